/*
 * Holds fourteen lazily built layout-dimension objects, one per getter, each constructed from
 * AssetResolver.getBucket() on its first request. Every getter uses the same double-checked
 * pattern: it reads a volatile field without locking, then rechecks inside a lock on
 * Services.class that all getters share. The bucket is read only at construction, so each object
 * keeps the sizes of the bucket current at its first request.
 */
package com.bralevo.nativecasino.common.format;

import com.bralevo.nativecasino.common.dimens.BaccaratDimens;
import com.bralevo.nativecasino.common.dimens.BlackjackDimens;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.dimens.CasinoHoldemDimens;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.common.dimens.CommonDimens;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.common.dimens.TempleTroveDimens;

public class Services {
	
	/**
	 * volatile makes a fully built object visible to threads that read the field outside the lock.
	 */
	private static volatile CommonDimens tipLayout;

	/**
	 * PriceTip reads its nine-patch margin and text offset from this CommonDimens.
	 */
	public static CommonDimens getTipLayout() {
		if (tipLayout == null) {
			synchronized (Services.class) {
				// Rechecks because another thread may have built the object while this one waited
				// for the lock.
				if (tipLayout == null) {
					tipLayout = new CommonDimens(AssetResolver.getBucket());
				}
			}
		}
		return tipLayout;
	}
	
	private static volatile RouletteDimens textureSet;
	
	public static RouletteDimens getTextureSet() {
		if (textureSet == null) {
			// Building any one of these objects holds the shared lock, so a slow constructor
			// briefly blocks first calls to every other getter here.
			synchronized (Services.class) {
				if (textureSet == null) {
					textureSet = new RouletteDimens(AssetResolver.getBucket());
				}
			}
		}
		return textureSet;
	}
	
	private static volatile BaccaratDimens screenAssets;

	/**
	 * Returns the single BaccaratDimens, built from the bucket on its first call.
	 */
	public static BaccaratDimens getScreenAssets() {
		if (screenAssets == null) {
			synchronized (Services.class) {
				if (screenAssets == null) {
					screenAssets = new BaccaratDimens(AssetResolver.getBucket());
				}
			}
		}
		return screenAssets;
	}

	private static volatile BlackjackDimens lobbyAssets;

	/**
	 * Returns the single BlackjackDimens, built from the bucket on its first call.
	 */
	public static BlackjackDimens getLobbyAssets() {
		if (lobbyAssets == null) {
			synchronized (Services.class) {
				if (lobbyAssets == null) {
					lobbyAssets = new BlackjackDimens(AssetResolver.getBucket());
				}
			}
		}
		return lobbyAssets;
	}

	private static volatile BurningCherryDimens buttonAssets;

	/**
	 * Returns the single BurningCherryDimens, built from the bucket on its first call.
	 */
	public static BurningCherryDimens getButtonAssets() {
		if (buttonAssets == null) {
			synchronized (Services.class) {
				if (buttonAssets == null) {
					buttonAssets = new BurningCherryDimens(AssetResolver.getBucket());
				}
			}
		}
		return buttonAssets;
	}

	private static volatile CasinoHoldemDimens cardAssets;

	/**
	 * Returns the single CasinoHoldemDimens, built from the bucket on its first call.
	 */
	public static CasinoHoldemDimens getCardAssets() {
		if (cardAssets == null) {
			synchronized (Services.class) {
				if (cardAssets == null) {
					cardAssets = new CasinoHoldemDimens(AssetResolver.getBucket());
				}
			}
		}
		return cardAssets;
	}

	private static volatile JacksOrBetterDimens chipAssets;

	/**
	 * Returns the single JacksOrBetterDimens, built from the bucket on its first call.
	 */
	public static JacksOrBetterDimens getChipAssets() {
		if (chipAssets == null) {
			synchronized (Services.class) {
				if (chipAssets == null) {
					chipAssets = new JacksOrBetterDimens(AssetResolver.getBucket());
				}
			}
		}
		return chipAssets;
	}

	private static volatile IronMan2Dimens tableAssets;

	/**
	 * Returns the single IronMan2Dimens, built from the bucket on its first call.
	 */
	public static IronMan2Dimens getTableAssets() {
		if (tableAssets == null) {
			synchronized (Services.class) {
				if (tableAssets == null) {
					tableAssets = new IronMan2Dimens(AssetResolver.getBucket());
				}
			}
		}
		return tableAssets;
	}

	private static volatile FrankieDettoriDimens dialogAssets;

	/**
	 * Returns the single FrankieDettoriDimens, built from the bucket on its first call.
	 */
	public static FrankieDettoriDimens getDialogAssets() {
		if (dialogAssets == null) {
			synchronized (Services.class) {
				if (dialogAssets == null) {
					dialogAssets = new FrankieDettoriDimens(AssetResolver.getBucket());
				}
			}
		}
		return dialogAssets;
	}

	private static volatile CloverGoldDimens fontAssets;

	/**
	 * Returns the single CloverGoldDimens, built from the bucket on its first call.
	 */
	public static CloverGoldDimens getFontAssets() {
		if (fontAssets == null) {
			synchronized (Services.class) {
				if (fontAssets == null) {
					fontAssets = new CloverGoldDimens(AssetResolver.getBucket());
				}
			}
		}
		return fontAssets;
	}

	private static volatile TempleTroveDimens soundAssets;

	/**
	 * Returns the single TempleTroveDimens, built from the bucket on its first call.
	 */
	public static TempleTroveDimens getSoundAssets() {
		if (soundAssets == null) {
			synchronized (Services.class) {
				if (soundAssets == null) {
					soundAssets = new TempleTroveDimens(AssetResolver.getBucket());
				}
			}
		}
		return soundAssets;
	}

	private static volatile FootballCarnivalDimens iconAssets;

	/**
	 * Returns the single FootballCarnivalDimens, built from the bucket on its first call.
	 */
	public static FootballCarnivalDimens getIconAssets() {
		if (iconAssets == null) {
			synchronized (Services.class) {
				if (iconAssets == null) {
					iconAssets = new FootballCarnivalDimens(AssetResolver.getBucket());
				}
			}
		}
		return iconAssets;
	}

	private static volatile HotelOfHorrorDimens avatarAssets;

	/**
	 * Returns the single HotelOfHorrorDimens, built from the bucket on its first call.
	 */
	public static HotelOfHorrorDimens getAvatarAssets() {
		if (avatarAssets == null) {
			synchronized (Services.class) {
				if (avatarAssets == null) {
					avatarAssets = new HotelOfHorrorDimens(AssetResolver.getBucket());
				}
			}
		}
		return avatarAssets;
	}
	
	private static volatile GladiatorDimens backgroundAssets;

	/**
	 * Returns the single GladiatorDimens, built from the bucket on its first call.
	 */
	public static GladiatorDimens getBackgroundAssets() {
		if (backgroundAssets == null) {
			synchronized (Services.class) {
				if (backgroundAssets == null) {
					backgroundAssets = new GladiatorDimens(AssetResolver.getBucket());
				}
			}
		}
		return backgroundAssets;
	}


}
