/*
 * Manages the Casino Hold'em table assets through one shared manager. The constructor maps each
 * chip colour to a texture path for four sizes. loadAssets queues the table, control, chip, sound,
 * card-model and font assets, and the getters turn chips and cards into textures. Card face
 * textures other than the dummy are not queued here; preloadCards loads them on demand. The chip
 * paths in the maps and the sound paths read by HoldemSounds are the same paths queued in
 * loadAssets, so a path change must be made in each place.
 */
package com.bralevo.nativecasino.game.holdem.table;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g3d.Model;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipSize;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardSuitType;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardValueType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TableAssets extends BaseAssetManager {

	/**
	 * Holds five colours for the default size; PURPLE and ORANGE appear only in the three sized
	 * maps.
	 */
	private HashMap chipTextures = new HashMap();
	private HashMap smallChipTextures = new HashMap();
	private HashMap mediumChipTextures = new HashMap();
	private HashMap bigChipTextures = new HashMap();

	/**
	 * volatile lets a thread that passes the first null check in getInstance see a fully built
	 * manager.
	 */
	private static volatile TableAssets instance;

	public static TableAssets getInstance() {
		// The outer check skips the lock once the manager exists. The inner check, under the class
		// lock, stops two threads that both saw null from each building a manager.
		if (instance == null) {
			synchronized (TableAssets.class) {
				if (instance == null) {
					instance = new TableAssets();
				}
			}
		}
		return instance;
	}

	public TableAssets() {
		super("casino_holdem");

		chipTextures.put(Chip.WHITE, "casino_holdem/chips/chip_1.png");
		chipTextures.put(Chip.RED, "casino_holdem/chips/chip_5.png");
		chipTextures.put(Chip.BLUE, "casino_holdem/chips/chip_10.png");
		chipTextures.put(Chip.GREEN, "casino_holdem/chips/chip_25.png");
		chipTextures.put(Chip.BLACK, "casino_holdem/chips/chip_100.png");

		smallChipTextures.put(Chip.PURPLE, "casino_holdem/chips/chip_050_small.png");
		smallChipTextures.put(Chip.WHITE, "casino_holdem/chips/chip_1_small.png");
		smallChipTextures.put(Chip.RED, "casino_holdem/chips/chip_5_small.png");
		smallChipTextures.put(Chip.BLUE, "casino_holdem/chips/chip_10_small.png");
		smallChipTextures.put(Chip.GREEN, "casino_holdem/chips/chip_25_small.png");
		smallChipTextures.put(Chip.BLACK, "casino_holdem/chips/chip_100_small.png");
		smallChipTextures.put(Chip.ORANGE, "casino_holdem/chips/chip_500_small.png");
		
		mediumChipTextures.put(Chip.PURPLE, "casino_holdem/chips/chip_050_medium.png");
		mediumChipTextures.put(Chip.WHITE, "casino_holdem/chips/chip_1_medium.png");
		mediumChipTextures.put(Chip.RED, "casino_holdem/chips/chip_5_medium.png");
		mediumChipTextures.put(Chip.BLUE, "casino_holdem/chips/chip_10_medium.png");
		mediumChipTextures.put(Chip.GREEN, "casino_holdem/chips/chip_25_medium.png");
		mediumChipTextures.put(Chip.BLACK, "casino_holdem/chips/chip_100_medium.png");
		mediumChipTextures.put(Chip.ORANGE, "casino_holdem/chips/chip_500_medium.png");
		
		bigChipTextures.put(Chip.PURPLE, "casino_holdem/chips/chip_050_big.png");
		bigChipTextures.put(Chip.WHITE, "casino_holdem/chips/chip_1_big.png");
		bigChipTextures.put(Chip.RED, "casino_holdem/chips/chip_5_big.png");
		bigChipTextures.put(Chip.BLUE, "casino_holdem/chips/chip_10_big.png");
		bigChipTextures.put(Chip.GREEN, "casino_holdem/chips/chip_25_big.png");
		bigChipTextures.put(Chip.BLACK, "casino_holdem/chips/chip_100_big.png");
		bigChipTextures.put(Chip.ORANGE, "casino_holdem/chips/chip_500_big.png");
	
	}

	@Override
	protected void loadAssets() {
		// Base assets are queued before the table's own.
		super.loadAssets();

		load("casino_holdem/table_bg.jpg", Texture.class);

		load("casino_holdem/controls/bottom_bar.png",Texture.class);
		load("casino_holdem/controls/btn.png", Texture.class);
		load("casino_holdem/controls/btn_disabled.png",Texture.class);
		load("casino_holdem/controls/btn_pressed.png",Texture.class);
		load("casino_holdem/controls/ic_clear.png", Texture.class);
		load("casino_holdem/controls/ic_deal.png", Texture.class);
		load("casino_holdem/controls/ic_fold.png", Texture.class);
		load("casino_holdem/controls/ic_new_game.png", Texture.class);
		load("casino_holdem/controls/ic_raise.png", Texture.class);
		load("casino_holdem/controls/ic_rebet.png", Texture.class);
		load("casino_holdem/controls/ic_rebet_2x.png", Texture.class);
		load("casino_holdem/controls/ic_undo.png", Texture.class);

		load("casino_holdem/chipspanel/glass_chips_bg.png", Texture.class);

		// Every path used by the four chip maps is queued in this block, so chip textures load
		// with the rest of the table. A path added to a map needs a matching load here.
		load("casino_holdem/chips/chip_050_big.png", Texture.class);
		load("casino_holdem/chips/chip_050_medium.png", Texture.class);
		load("casino_holdem/chips/chip_050_small.png", Texture.class);
		load("casino_holdem/chips/chip_1.png", Texture.class);
		load("casino_holdem/chips/chip_1_big.png", Texture.class);
		load("casino_holdem/chips/chip_1_medium.png", Texture.class);
		load("casino_holdem/chips/chip_1_small.png", Texture.class);
		load("casino_holdem/chips/chip_10.png", Texture.class);
		load("casino_holdem/chips/chip_10_big.png", Texture.class);
		load("casino_holdem/chips/chip_10_medium.png", Texture.class);
		load("casino_holdem/chips/chip_10_small.png", Texture.class);
		load("casino_holdem/chips/chip_100.png", Texture.class);
		load("casino_holdem/chips/chip_100_big.png", Texture.class);
		load("casino_holdem/chips/chip_100_medium.png", Texture.class);
		load("casino_holdem/chips/chip_100_small.png", Texture.class);
		load("casino_holdem/chips/chip_500_big.png", Texture.class);
		load("casino_holdem/chips/chip_500_medium.png", Texture.class);
		load("casino_holdem/chips/chip_500_small.png", Texture.class);
		load("casino_holdem/chips/chip_25.png", Texture.class);
		load("casino_holdem/chips/chip_25_big.png", Texture.class);
		load("casino_holdem/chips/chip_25_medium.png", Texture.class);
		load("casino_holdem/chips/chip_25_small.png", Texture.class);
		load("casino_holdem/chips/chip_5.png", Texture.class);
		load("casino_holdem/chips/chip_5_big.png", Texture.class);
		load("casino_holdem/chips/chip_5_medium.png", Texture.class);
		load("casino_holdem/chips/chip_5_small.png", Texture.class);
		load("casino_holdem/chipspanel/selected_chip_bg.png", Texture.class);
		
		// These are the exact paths HoldemSounds.loadSounds reads from this manager.
		load("casino_holdem/Sounds/dealer_does_not_qualify.mp3", Sound.class);
		load("casino_holdem/Sounds/dealers_hand_won.mp3", Sound.class);
		load("casino_holdem/Sounds/flush.mp3", Sound.class);
		load("casino_holdem/Sounds/four_of_a_kind.mp3", Sound.class);
		load("casino_holdem/Sounds/full_house.mp3", Sound.class);
		load("casino_holdem/Sounds/high_card.mp3", Sound.class);
		load("casino_holdem/Sounds/one_pair.mp3", Sound.class);
		load("casino_holdem/Sounds/players_hand_won.mp3", Sound.class);
		load("casino_holdem/Sounds/royal_flush.mp3", Sound.class);
		load("casino_holdem/Sounds/straight.mp3", Sound.class);
		load("casino_holdem/Sounds/straight_flush.mp3", Sound.class);
		load("casino_holdem/Sounds/three_of_a_kind.mp3", Sound.class);
		load("casino_holdem/Sounds/two_pair.mp3", Sound.class);
		load("casino_holdem/Sounds/tie.mp3", Sound.class);
		
		// dummy.png is the texture getCardTexture returns for a null card.
		load("common/cards/Card_04.obj", Model.class);
		load("common/cards/dummy.png", Texture.class);

		// The font is registered under chip_font.ttf, the name getFont reads back. Its size comes
		// from the card dimension service.
		generateFont("fonts/Brandon_bld.otf", "chip_font.ttf",
				Services.getCardAssets().chipFontSize, 0xff344a54, 0xffffffff,
				-1, 1, getFontCharacters());

	}
	
	/**
	 * The font of the action-bar button captions: the chip font queued above.
	 */
	public BitmapFont getFont() {
		return getFont("chip_font.ttf");
	}

	public Texture getChipTexture(ChipSize size, Chip value) {
		// Each size reads its own map. A colour missing from that map, such as PURPLE or ORANGE at
		// DEFAULT, yields a null path.
		switch (size) {
		case DEFAULT: return getTexture((String) chipTextures.get(value));
		case SMALL: return getTexture((String) smallChipTextures.get(value));
		case MIDDLE: return getTexture((String) mediumChipTextures.get(value));
		case LARGE: return getTexture((String) bigChipTextures.get(value));
		}
		// Reached only for a size that none of the four cases covers.
		throw new IllegalArgumentException("Cant find chip texture");
	}

	public Texture getCardTexture(PTCCard card) {
		// A null card takes the dummy path queued in loadAssets; any other card builds its path
		// from suit and face.
		return getTexture(card == null ? "common/cards/dummy.png" : getCardPath(card));
	}

	private String getCardPath(PTCCard mappedCard) {
		return buildCardPath(mappedCard.getPtcCardSuitType(),
				mappedCard.getPtcCardValueType());
	}

	private String buildCardPath(PTCCardSuitType suit, PTCCardValueType face) {
		StringBuilder path = new StringBuilder("common/cards/");
		// Paths have the form common/cards/<face>_<suit letter>.png. A face whose value is below 9
		// uses its whole name, and a face of value 9 or more, such as 12, keeps only its first
		// character. The suit adds an underscore and the first letter of its name in lower case.
		if (face.getValue() < 9) {
			path.append(String.valueOf(face.toString()));
		} else {
			path.append(face.toString().charAt(0));
		}
		path.append("_").append(suit.toString().toLowerCase().charAt(0));
		path.append(".png");
		return path.toString();
	}

	public void preloadCards(List cards) {
		// Each card is checked on its own, so a card repeated in the list, or already loaded by an
		// earlier call, is not queued again. finishLoading waits after each queued card, so every
		// listed texture is loaded when the method returns.
		for (Iterator iter = cards.iterator(); iter.hasNext();) {
			PTCCard card = (PTCCard) iter.next();
			String path = getCardPath(card);
			if (!isLoaded(path)) {
				load(path, Texture.class);
				finishLoading();
			}
		}
	}

	@Override
	public void dispose() {
		// Dropping the shared reference makes the next getInstance build a new manager and queue
		// every asset again.
		super.dispose();
		instance = null;
	}
}
