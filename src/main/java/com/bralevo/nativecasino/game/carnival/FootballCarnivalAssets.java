/*
 * Queues and serves the textures, sounds, music and fonts for the football carnival slot game, on
 * top of the shared GameAssetLoader. loadAssets first lets the base class queue its own assets,
 * then queues fixed files, per-symbol textures, numbered payline images and animation frames, and
 * generates the paytable and free-game fonts at sizes taken from the dimens object. The getters
 * rebuild the same path strings, so a path or frame count changed in loadAssets must change in its
 * getter too, or the getter asks for a file that was never queued. One shared instance is created
 * lazily through getInstance.
 */
package com.bralevo.nativecasino.game.carnival;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.football.model.FootballSymbol;

/**
 * Resources class for football game.
 */
public class FootballCarnivalAssets extends GameAssetLoader {

	/**
	 * Volatile so that a thread seeing a non-null value also sees a fully constructed loader,
	 * which the double-checked lock in getInstance depends on.
	 */
	private static volatile FootballCarnivalAssets instance;

	/**
	 * Avoid singleton creation overhead, create only on first request.
	 * @return football game assets loader instance
	 */
	public static FootballCarnivalAssets getInstance(){
		// The unsynchronised check skips locking once the instance exists; the second check inside
		// the lock stops two threads that both saw null from each building a loader.
		if(instance == null){
			synchronized (FootballCarnivalAssets.class){
				if(instance == null){
					instance = new FootballCarnivalAssets();
				}
			}
		}
		return instance;
	}

	public FootballCarnivalAssets() {
		// The dimens object from Services goes to the base loader and is read again in loadAssets
		// for every generated font size.
		super("football_carnival", Services.getIconAssets());
	}

	@Override
	protected void loadAssets(){
		// Base-class assets are queued first; without this call, whatever GameAssetLoader provides
		// is never loaded.
		super.loadAssets();

		load("football_carnival/BG1.jpg", Texture.class);
		load("football_carnival/BG2.jpg", Texture.class);
		load("football_carnival/green.png", Texture.class);
		load("football_carnival/logo.png", Texture.class);
		load("football_carnival/logo-2.png", Texture.class);

		// Queues one texture per enum value through the same helper that getSymbolTexture uses, so
		// lookups match a queued path; values without their own case share the scatter image path.
		for (FootballSymbol symbol : FootballSymbol.values()) {
			load(getSymbolPath(symbol), Texture.class);
		}

		load("football_carnival/paytable/button-01-1.png", Texture.class);
		load("football_carnival/paytable/button-01-1-2.png", Texture.class);
		load("football_carnival/paytable/button-01-3.png", Texture.class);
		load("football_carnival/paytable/button-01-3-1.png", Texture.class);
		load("football_carnival/paytable/button-01-2.png", Texture.class);
		load("football_carnival/paytable/button-02.png", Texture.class);
		load("football_carnival/paytable/button-02-1.png", Texture.class);

		load("football_carnival/paytable/Paylines.png", Texture.class);
		load("football_carnival/paytable/Paytable-01.png", Texture.class);
		load("football_carnival/paytable/Paytable-02.png", Texture.class);
		load("football_carnival/paytable/Paytable-03.png", Texture.class);
		load("football_carnival/paytable/underline.png", Texture.class);
		load("football_carnival/paytable/exclamation.png", Texture.class);

		load("football_carnival/int-01.png", Texture.class);
		load("football_carnival/out-01.png", Texture.class);
		load("football_carnival/out-01-bt1.png", Texture.class);
		load("football_carnival/out-01-bt2.png", Texture.class);
		load("football_carnival/int-ico.png", Texture.class);

		// Payline files are numbered from 1, so i + 1 queues 1.png through 50.png; getLineTexture
		// applies the same offset.
		for (int i = 0; i < 50; i++) {
			load(String.format("football_carnival/lines/%d.png", i + 1), Texture.class);
		}

		// Queues frames 0 to 14, with the index zero-padded to two digits after 000, so frame 7
		// becomes Symbols-mid-03_00007.png; getExtraWildIdleFrames relies on this count of 15 and
		// this pattern.
		for (int i = 0; i < 15; i++) {
			load(String.format("football_carnival/animations/extra_wild_idle/Symbols-mid-03_000%02d.png", i), Texture.class);
		}

		// Same scheme for 53 win frames, 0 to 52, for example frame 52 becomes
		// Symbols-mid-01_00052.png; getExtraWildWinFrames reads back exactly this range.
		for (int i = 0; i < 53; i++) {
			load(String.format("football_carnival/animations/extra_wild_win/Symbols-mid-01_000%02d.png", i), Texture.class);
		}


		// Sound support

		load("football_carnival/sounds/FC_Game_ambiance5.mp3", Music.class);
		// Music and sound clips are queued under different types, and FootballCarnivalSounds
		// fetches each by this exact path, spaces included, using the getter for its type.
		load("football_carnival/sounds/button.mp3", Sound.class);
		load("football_carnival/sounds/FC_reelspin.mp3", Sound.class);
		load("football_carnival/sounds/FC_Reelstop.mp3", Sound.class);
		load("football_carnival/sounds/FC_scatter win.mp3", Sound.class);
		load("football_carnival/sounds/FC_themed1.mp3", Sound.class);
		load("football_carnival/sounds/FC_themed2.mp3", Sound.class);
		load("football_carnival/sounds/FC_themed3.mp3", Sound.class);
		load("football_carnival/sounds/FC_themed4.mp3", Sound.class);
		load("football_carnival/sounds/FC_themed5.mp3", Sound.class);
		load("football_carnival/sounds/FC_Wild_win.mp3", Sound.class);
		load("football_carnival/sounds/FC_custom win_1.mp3", Sound.class);
		load("football_carnival/sounds/FC_freespin_outro.mp3", Sound.class);
		load("football_carnival/sounds/FC_Continue button.mp3", Sound.class);

		// Fonts support

		load("football_carnival/fonts/continue_font.fnt", BitmapFont.class);
		load("football_carnival/fonts/congratulations_font.fnt", BitmapFont.class);
		load("football_carnival/fonts/_10_free_spins_font.fnt", BitmapFont.class);
		load("football_carnival/fonts/you_win_font.fnt", BitmapFont.class);
		load("football_carnival/fonts/total_win_font.fnt", BitmapFont.class);
		load("football_carnival/fonts/win_title_font.fnt", BitmapFont.class);

		// Every size passed to generateFont below comes from this object.
		final FootballCarnivalDimens dimens = Services.getIconAssets();

		// Each generated font is stored under the .ttf name given second, and the LabelStyle
		// getters fetch it by that exact name, so renaming one side breaks the lookup; here the
		// text argument is the single string that translateAll returns for several keys.
		generateFont("fonts/MyriadHebrew-Bold.otf", "paytable_title_font.ttf", dimens.paytableTitleFontSize, 0xffffea00, 0xff1a5d00, 0xfffffffe, 0, I18nManager.getInstance().translateAll(new String[] {"Free_games", "Paylines", "Paytable", "Stacked_symbols"}));

		// The text argument here is only the ten digit characters rather than a translation.
		generateFont("fonts/GOTHICB.TTF", "paytable_page_number.ttf", dimens.paytablePageNumberFontSize, 0xff32b101, "1234567890");

		generateFont("fonts/Arial-Bold.ttf", "paytable_back_button.ttf", dimens.paytableBackButtonFontSize, 0xff125f01, I18nManager.getInstance().translate("Back"));

		//normal small font
		generateFont("fonts/MyriadPro-Regular.otf", "paytable_small_font.ttf", dimens.paytableSmallFontSize, 0xffffffff, 0x7f000000, dimens.paytableSmallFontShadowSize, 0, "ABCDEFGHIJKLMNOPQRSTUVWXYZẞabcdefghijklmnopqrstuvwxyzÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñòóôõöøùúûüýþÿ\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*¿¡1234567890");

		// Page fonts 1 to 3 share the font file and colour arguments and differ in size and text;
		// font 3 reuses the small-font size and upper-cases its combined translation.
		generateFont("fonts/MyriadHebrew-Bold.otf", "paytable_page_font_1.ttf", dimens.paytablePageFont1Size, 0xffffea00, 0xff1a5d00, 0xfffffffe, 0, I18nManager.getInstance().translate("10_Football"));
		generateFont("fonts/MyriadHebrew-Bold.otf", "paytable_page_font_2.ttf", dimens.paytablePageFont2Size, 0xffffea00, 0xff1a5d00, 0xfffffffe, 0, I18nManager.getInstance().translate("FREE_GAMES"));
		generateFont("fonts/MyriadHebrew-Bold.otf", "paytable_page_font_3.ttf", dimens.paytableSmallFontSize, 0xffffea00, 0xff1a5d00, 0xfffffffe, 0, I18nManager.getInstance().translateAll(new String[] {"or_more", "WITH_INCREASING_", "MULTIPLIER_", "EXTRA_WILD"}).toUpperCase());

		generateFont("fonts/MyriadHebrew-Bold.otf", "paytable_stacked_symbols_font_1.ttf", dimens.paytableStackedSymbolsFont1Size, 0xffffea00, 0xff1a5d00, 0xfffffffe, 0, I18nManager.getInstance().translateAll(new String[] {"FREE_GAMES", "EXTRA_WILD", "FC_STACKED_SYMBOLS_EXPLANATION_1"}));

		// Reuses the stacked-symbols size with different colour arguments, and upper-cases the
		// translated text.
		generateFont("fonts/MyriadHebrew-Bold.otf", "paytable_free_games_font1.ttf", dimens.paytableStackedSymbolsFont1Size, 0xffffffff, 0x7f000000, 0xfffffffe, 0, I18nManager.getInstance().translate("10_Football").toUpperCase());

		generateFont("fonts/MyriadPro-Bold.otf", "free_game_title_font.ttf", dimens.freeGameTitleFontSize, 0xffffffff, 0xff000000, 0xffffffff, 0, I18nManager.getInstance().translateAll(new String[]{"Spins_Left", "Free_Games_Win", "Multiplier"}));
		// The text is an X followed by the characters that getNumberChars returns.
		generateFont("fonts/MyriadPro-Bold.otf", "free_game_value_font.ttf", dimens.freeGameValueFontSize, 0xfff6e001, 0xff000000, 0xffffffff, 0, "X" + getNumberChars());

		// These two calls pass a float 1f and use a different generateFont signature from the
		// calls above.
		generateFont("fonts/MyriadPro-Regular.otf", "game_win_font.ttf", dimens.gameWinFontSize, 0xfff6ff00, 0xff000000, 1f, getNumberChars());
		generateFont("fonts/MyriadPro-Regular.otf", "total_win_value_font.ttf", dimens.totalWinFontSize, 0xfff6ff00, 0xff000000, 1f, getNumberChars());

		// Both intro fonts take their size and a separate shadow size from dimens.
		generateFont("fonts/MyriadHebrew-Bold.otf", "extra_wild_font.ttf", dimens.introExtraWildFontSize, 0xffffff00, 0xff278b08, 0, dimens.introExtraWildFontShadowSize, I18nManager.getInstance().translate("EXTRA_WILD"));
		generateFont("fonts/MyriadHebrew-Bold.otf", "with_font.ttf", dimens.introWithFontSize, 0xff49dd0a, 0xff1d6707, 0, dimens.introWithFontShadowSize, I18nManager.getInstance().translateAll(new String[] {"WITH","INCREASING_MULTIPLIER","AND","AS"}));

	}

	public Texture getLineTexture(int lineNumber) {
		return getTexture(String.format("football_carnival/lines/%d.png", lineNumber + 1));
	}

	public Texture getSymbolTexture(FootballSymbol symbol) {
		return getTexture(getSymbolPath(symbol));
	}

	/**
	 * Used for both loading and lookup, so the two always agree on one path per symbol; any value
	 * without a case falls through to the final path, a png where the others are jpg.
	 */
	private String getSymbolPath(FootballSymbol symbol) {
		switch (symbol) {
			case WILD:
				return "football_carnival/symbols/Symbols-sm-03.jpg";
			case BRAZILIAN_FLAG:
				return "football_carnival/symbols/Symbols-sm-01.jpg";
			case FOOTBALL_FAN_GIRL:
				return "football_carnival/symbols/Symbols-sm-02.jpg";
			case CARNIVAL_GIRL:
				return "football_carnival/symbols/Symbols-sm-06.jpg";
			case REDEEMER_STATUE:
				return "football_carnival/symbols/Symbols-big-06.jpg";
			case FOOTBALL_STADIUM:
				return "football_carnival/symbols/Symbols-big-02.jpg";
			case FOOTBALL_PLAYER_1:
				return "football_carnival/symbols/Symbols-big-03.jpg";
			case FOOTBALL_PLAYER_2:
				return "football_carnival/symbols/Symbols-big-04.jpg";
			case FOOTBALL_PLAYER_3:
				return "football_carnival/symbols/Symbols-big-05.jpg";
			case FOOTBALL_PLAYER_4:
				return "football_carnival/symbols/Symbols-big-01.jpg";
		}
		// Scatter symbol
		return "football_carnival/symbols/Symbols-mid-08.png";
	}

	/**
	 * Obtains resource path of symbol animation.
	 *
	 * @param symbol the symbols to get path for
	 * @return resource path
	 */
	public String getAnimationPath(FootballSymbol symbol) {
		// Maps each symbol to a video file path; this class's loadAssets queues none of these
		// paths, so they cannot be fetched through getTexture.
		switch (symbol) {
			case WILD:
				return "football_carnival/animations/wild_win.mp4";
			case BRAZILIAN_FLAG:
				return "football_carnival/animations/theme1.mp4";
			case FOOTBALL_FAN_GIRL:
				return "football_carnival/animations/theme2.mp4";
			case CARNIVAL_GIRL:
				return "football_carnival/animations/theme3.mp4";
			case REDEEMER_STATUE:
				return "football_carnival/animations/theme4.mp4";
			case FOOTBALL_STADIUM:
				return "football_carnival/animations/theme5.mp4";
			case FOOTBALL_PLAYER_1:
				return "football_carnival/animations/royals1.mp4";
			case FOOTBALL_PLAYER_2:
				return "football_carnival/animations/royals2.mp4";
			case FOOTBALL_PLAYER_3:
				return "football_carnival/animations/royals3.mp4";
			case FOOTBALL_PLAYER_4:
				return "football_carnival/animations/royals4.mp4";
		}
		// Scatter symbol
		return "football_carnival/animations/scatter trigger+scatterwintextt.mp4";
	}

	/**
	 * @return extra wild symbol idle animation frames array
	 */
	public TextureRegion[] getExtraWildIdleFrames(){
		// Builds a new array and new regions on every call over textures that are already loaded;
		// the length of 15 must equal the idle frame count queued in loadAssets.
		final TextureRegion[] frameTextures = new TextureRegion[15];
		for (int i = 0; i < frameTextures.length; i++) {
			frameTextures[i] = new TextureRegion(getTexture(String.format("football_carnival/animations/extra_wild_idle/Symbols-mid-03_000%02d.png", i)));
		}
		return frameTextures;
	}

	/**
	 * @return extra wild symbol win animation frames array
	 */
	public TextureRegion[] getExtraWildWinFrames(){
		// Works like the idle frames, with 53 entries for frames 0 to 52.
		final TextureRegion[] frameTextures = new TextureRegion[53];
		for (int i = 0; i < frameTextures.length; i++) {
			frameTextures[i] = new TextureRegion(getTexture(String.format("football_carnival/animations/extra_wild_win/Symbols-mid-01_000%02d.png", i)));
		}
		return frameTextures;
	}

	/**
	 * @return label style for paytable header font
	 */
	public LabelStyle getPaytableTitleStyle(){
		// A null font colour leaves the label untinted, so the generated font's own colours show.
		return new LabelStyle(getFont("paytable_title_font.ttf"), null);
	}

	/**
	 * @return label style for free game title font
	 */
	public LabelStyle getFreeGameTitleStyle(){
		return new LabelStyle(getFont("free_game_title_font.ttf"), null);
	}

	/**
	 * @return label style for free game value font
	 */
	public LabelStyle getFreeGameValueStyle(){
		return new LabelStyle(getFont("free_game_value_font.ttf"), null);
	}

	/**
	 * @return label style for paytable page number text
	 */
	public LabelStyle getPaytablePageNumberStyle(){
		return new LabelStyle(getFont("paytable_page_number.ttf"), null);
	}

	/**
	 * @return label style for paytable back button text
	 */
	public LabelStyle getPaytableBackButtonStyle(){
		return new LabelStyle(getFont("paytable_back_button.ttf"), null);
	}

	/**
	 * @return label style for paytable small text
	 */
	public LabelStyle getPaytableSmallStyle(){
		final BitmapFont font = getFont("paytable_small_font.ttf");
		// Sets linear filtering on the font's texture each time a style is built; the highlight
		// style fetches the same font name, so the filter is set on the same font's texture.
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The text colour is passed explicitly; this style and the highlight style differ only in
		// the ARGB value given to ColorUtils.fromArgb.
		return new LabelStyle(font, ColorUtils.fromArgb(0xffffffff));
	}

	/**
	 * @return label style for paytable small text colour-highlighted parts
	 */
	public LabelStyle getPaytableSmallHighlightStyle(){
		final BitmapFont font = getFont("paytable_small_font.ttf");
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return new LabelStyle(font, ColorUtils.fromArgb(0xffffea00));
	}

	/**
	 * @return label style for paytable page font
	 */
	public LabelStyle getPaytablePageFont1Style(){
		return new LabelStyle(getFont("paytable_page_font_1.ttf"), null);
	}

	/**
	 * @return label style for paytable page font
	 */
	public LabelStyle getPaytablePageFont2Style(){
		return new LabelStyle(getFont("paytable_page_font_2.ttf"), null);
	}

	/**
	 * @return label style for paytable page font
	 */
	public LabelStyle getPaytablePageFont3Style(){
		return new LabelStyle(getFont("paytable_page_font_3.ttf"), null);
	}

	/**
	 * @return label style
	 */
	public LabelStyle getStackedSymbolsFont1Style(){
		return new LabelStyle(getFont("paytable_stacked_symbols_font_1.ttf"), null);
	}

	/**
	 * @return label style
	 */
	public LabelStyle getFreeGamesFont1Style(){
		return new LabelStyle(getFont("paytable_free_games_font1.ttf"), null);
	}

}
