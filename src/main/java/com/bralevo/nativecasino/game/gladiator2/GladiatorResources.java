/*
 * Queues and hands out the assets of the gladiator slot game: textures for the background, reels,
 * paylines, paytable and coliseum bonus, a bitmap font, generated fonts and sounds. loadAssets
 * overrides the base loader's hook and registers every asset by path and type. The getters later
 * rebuild the same path strings and look the asset up through getTexture or getFont, so a path
 * changed in one place must be changed in the other. Symbol paths come from two switch methods
 * over GladiatorSymbol. The glow texture is cut into frames using sizes from the dimens object
 * that the constructor also hands to the base class.
 */
package com.bralevo.nativecasino.game.gladiator2;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;

public class GladiatorResources extends GameAssetLoader {
    /**
     * Held volatile so that the double-checked read in getInstance sees a fully constructed object
     * once another thread has published it.
     */
    private static volatile GladiatorResources instance;

    public static GladiatorResources getInstance() {
        // The first unlocked check skips synchronisation on every call after creation. The second
        // check inside the lock stops two threads that both saw null from each building an
        // instance.
        if (instance == null) {
            synchronized (GladiatorResources.class) {
                if (instance == null) {
                    instance = new GladiatorResources();
                }
            }
        }

        return instance;
    }

    /**
     * Passes the asset group name and the dimens object from Services to the base loader.
     */
    public GladiatorResources() {
        super("gladiator", Services.getBackgroundAssets());
    }

    @Override
    protected void loadAssets() {
        // The base loader's own assets are queued before the gladiator-specific ones.
        super.loadAssets();
        // Background
        load("gladiator/BG1.png", Texture.class);
        load("gladiator/frame_back.png", Texture.class);
        load("gladiator/frame.png", Texture.class);
        load("gladiator/Logo.png", Texture.class);

        // Jackpot
        load("gladiator/jackpot.png", Texture.class);
        load("gladiator/peak-01.png", Texture.class);

        // Symbols
        load("gladiator/symbols/scatter_border.png", Texture.class);
        load("gladiator/symbols/wild_border.png", Texture.class);
        // Reel symbol images are queued through the same symbolImagePath that getSymbolTexture
        // uses, so both sides agree on the file for a symbol.
        for (GladiatorSymbol symbol : GladiatorSymbol.values()) {
            load(symbolImagePath(symbol), Texture.class);
        }

        // Lines
        for (int i = 0; i < 25; i++) {
            // File names run from 1 to 25 while the loop index starts at 0. getLineTexture applies
            // the same plus one, so line index 0 maps to lines/1.png and index 24 to lines/25.png.
            load(String.format("gladiator/lines/%d.png", i + 1), Texture.class);
        }

        // Paytable
        load("gladiator/paytable/bt_back.png", Texture.class);
        load("gladiator/paytable/bt-r.png", Texture.class);
        load("gladiator/paytable/bt_l.png", Texture.class);
        load("gladiator/paytable/Paylines.png", Texture.class);
        load("gladiator/paytable/Paytable-01.png", Texture.class);
        load("gladiator/paytable/Paytable-02.png", Texture.class);
        load("gladiator/paytable/Paytable-03.png", Texture.class);

        // Coliseum Bonus
        load("gladiator/BG2.png", Texture.class);
        load("gladiator/coliseumbonus/row-01.png", Texture.class);
        load("gladiator/coliseumbonus/row.png", Texture.class);
        load("gladiator/coliseumbonus/row-02.png", Texture.class);
        load("gladiator/coliseumbonus/bt.png", Texture.class);
        load("gladiator/coliseumbonus/bt_norm.png", Texture.class);
        load("gladiator/coliseumbonus/bt-pr.png", Texture.class);
        load("gladiator/coliseumbonus/frame.png", Texture.class);
        // Each digit 0 to 9 is queued in three styles that the min, regular and gray number
        // getters read back. The x image in each style is queued separately below, outside the
        // loop.
        for (int i = 0; i < 10; i++) {
            load(String.format("gladiator/coliseumbonus/min_numbers/%d.png", i), Texture.class);
            load(String.format("gladiator/coliseumbonus/numbers/%d.png", i), Texture.class);
            load(String.format("gladiator/coliseumbonus/gray_numbers/%d.png", i), Texture.class);
        }
        // Coliseum symbol file names come from toString() of each constant, unlike the reel
        // images, which go through the symbolImagePath switch. getColiseumSymbolTexture and
        // getGraySymbolTexture format the same names.
        for (GladiatorSymbol symbol : GladiatorSymbol.values()) {
            load(String.format("gladiator/coliseumbonus/symbols/%s.png", symbol.toString()), Texture.class);
            load(String.format("gladiator/coliseumbonus/gray_symbols/%s.png", symbol.toString()), Texture.class);
        }
        load("gladiator/coliseumbonus/min_numbers/x.png", Texture.class);
        load("gladiator/coliseumbonus/numbers/x.png", Texture.class);
        load("gladiator/coliseumbonus/gray_numbers/x.png", Texture.class);
        load("gladiator/coliseumbonus/symbols/scatter_border.png", Texture.class);
        load("gladiator/coliseumbonus/symbols/wild_border.png", Texture.class);
        load("gladiator/coliseumbonus/colum_up.png", Texture.class);
        load("gladiator/coliseumbonus/extra_pick.png", Texture.class);
        load("gladiator/coliseumbonus/multiplier.png", Texture.class);
        load("gladiator/coliseumbonus/Glow.png", Texture.class);
        load("gladiator/jackpot/frame-win.png", Texture.class);

        // Collect font
        load("gladiator/collect_font.fnt", BitmapFont.class);

        // Font sizes are read from the same dimens object the constructor passed to the base
        // class. Each generateFont call takes the source font file, then the name the result is
        // later fetched by through getFont, then a size, further numeric arguments, and finally
        // the text to build the font for. That text is translated here, at load time, so it
        // reflects whatever language I18nManager holds when loadAssets runs.
        GladiatorDimens dimens = Services.getBackgroundAssets();
        generateFont("fonts/timesbd.ttf", "paytableBackButtonFont.ttf", dimens.paytableBackButtonFontSize,
                -14150653, -1, 0, 2, I18nManager.getInstance().translate("BACK"));
        // translateAll gathers several keys into one string, so this single title font covers
        // every paytable page heading.
        generateFont("fonts/timesbd.ttf", "paytableTitleFont.ttf", dimens.paytableTitleFontSize,
                -198724, -16777216, 0, 2,
                I18nManager.getInstance().translateAll(new String[]{"COLISEUM_BONUS", "GLADIATOR_BONUS", "PAYLINES", "PAYTABLE"}));
        // Instead of translated text, this font gets a fixed set of Latin letters, accented
        // letters and punctuation, so getPaylinesStyle can render any text made from those
        // characters.
        generateFont("fonts/timesbd.ttf", "paytablePaylinesFont.ttf", dimens.paytablePaylinesFontSize,
                -198724, -16777216, 0, 2,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u1e9eabcdefghijklmnopqrstuvwxyz\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00dd\u00de\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u00f9\u00fa\u00fb\u00fc\u00fd\u00fe\u00ff\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*\u00bf\u00a1");
        generateFont("fonts/timesbd.ttf", "paytableFont1.ttf", dimens.paytableFont1Size,
                -331075, -14546165, 0, 2, I18nManager.getInstance().translate("STARTS_THE"));
        generateFont("fonts/timesbd.ttf", "paytableFont2.ttf", dimens.paytableFont2Size,
                -1405, -14546165, 0, 2, I18nManager.getInstance().translate("GLADIATOR"));
        generateFont("fonts/timesbd.ttf", "paytableFont3.ttf", dimens.paytableFont3Size,
                -1405, -14546165, 0, 2, I18nManager.getInstance().translate("BONUS"));
        generateFont("fonts/timesbd.ttf", "paytableFont4.ttf", dimens.paytableFont4Size,
                -1405, -14546165, 0, 2, I18nManager.getInstance().translate("COLISEUM"));
        generateFont("fonts/timesbd.ttf", "paytableFont5.ttf", dimens.paytableFont5Size,
                -1405, -14546165, 0, 2, I18nManager.getInstance().translate("BONUS"));
        generateFont("fonts/timesbd.ttf", "paytableFont6.ttf", dimens.paytableFont6Size,
                -331075, -14546165, 0, 2, I18nManager.getInstance().translate("APPEARS_ON_REELS_2_3_AND_4"));
        // Reuses the size field of paytableFont6 rather than a size of its own.
        generateFont("fonts/timesbd.ttf", "paytableFont7.ttf", dimens.paytableFont6Size,
                -1405, -14546165, 0, 2, I18nManager.getInstance().translate("SUBSTITUTES_FOR_ALL_SYMBOLS_EXCEPT_SCATTER"));
        generateFont("fonts/timesbd.ttf", "paytableGladiatorFont1.ttf", dimens.paytableGladiatorFontSize,
                -67904, -16777216, 1, 1,
                I18nManager.getInstance().translateAll(new String[]{"GLADIATOR_BONUS_PAYTABLE_TEXT_1", "GLADIATOR_BONUS_PAYTABLE_TEXT_3"}));
        generateFont("fonts/timesbd.ttf", "paytableGladiatorFont2.ttf", dimens.paytableGladiatorFontSize,
                -1054834, -16777216, 1, 1,
                I18nManager.getInstance().translateAll(new String[]{"GLADIATOR_BONUS_PAYTABLE_TEXT_0", "GLADIATOR_BONUS_PAYTABLE_TEXT_2", "GLADIATOR_BONUS_PAYTABLE_TEXT_4"}));
        generateFont("fonts/timesbd.ttf", "paytableColiseumFont1.ttf", dimens.paytableColiseumFont1Size,
                -1054834, -16777216, 0, 1,
                I18nManager.getInstance().translateAll(new String[]{"COLISEUM_BONUS_TEXT_1", "COLISEUM_BONUS_TEXT_13", "COLISEUM_BONUS_TEXT_14"}));
        // Shares its size with paytableColiseumFont1. Fonts 4 and 5 below likewise both use
        // paytableColiseumFont3Size.
        generateFont("fonts/timesbd.ttf", "paytableColiseumFont2.ttf", dimens.paytableColiseumFont1Size,
                -1842, -16777216, 0, 1,
                I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_2"));
        generateFont("fonts/timesbd.ttf", "paytableColiseumFont3.ttf", dimens.paytableColiseumFont3Size,
                -1054834, -16777216, 0, 1,
                I18nManager.getInstance().translateAll(new String[]{"COLISEUM_BONUS_TEXT_3", "COLISEUM_BONUS_TEXT_8", "COLISEUM_BONUS_TEXT_13"}));
        // Like the paylines font, this one is built from a fixed character set rather than from
        // translated keys.
        generateFont("fonts/timesbd.ttf", "paytableColiseumFont4.ttf", dimens.paytableColiseumFont3Size,
                -1842, -16777216, 0, 1,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u1e9eabcdefghijklmnopqrstuvwxyz\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00dd\u00de\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u00f9\u00fa\u00fb\u00fc\u00fd\u00fe\u00ff\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*\u00bf\u00a1");
        generateFont("fonts/timesbd.ttf", "paytableColiseumFont5.ttf", dimens.paytableColiseumFont3Size,
                -16514558, -1405, 0, 1, I18nManager.getInstance().translate("OR_MORE"));

        // The appended exclamation mark puts that character into the text alongside the letters of
        // the three translated phrases.
        generateFont("fonts/timesbd.ttf", "coliseumIntroTitleFont.ttf", dimens.coliseumIntroTitleFontSize,
                -67904, -16777216, 0, 1,
                I18nManager.getInstance().translateAll(new String[]{"COLISEUM_BONUS", "YOU_WIN", "CONGRATULATIONS"}) + "!");
        // Its fixed set ends with a colon rather than the longer punctuation list used by the
        // paytable fonts.
        generateFont("fonts/timesbd.ttf", "coliseumIntroFont1.ttf", dimens.coliseumIntroFont1Size,
                -264811, -16777216, 0, 1,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u1e9eabcdefghijklmnopqrstuvwxyz\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00dd\u00de\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u00f9\u00fa\u00fb\u00fc\u00fd\u00fe\u00ff:");
        generateFont("fonts/timesbd.ttf", "coliseumIntroFont2.ttf", dimens.coliseumIntroFont1Size,
                -22528, -16777216, 0, 1,
                I18nManager.getInstance().translateAll(new String[]{"FIRST_ROW", "SECOND_ROW", "THIRD_ROW", "FOURTH_ROW",
                        "EXTRA_SCATTER", "EXTRA_WILD"}));
        generateFont("fonts/timesbd.ttf", "coliseumIntroFont3.ttf", dimens.coliseumIntroFont3Size,
                -264811, -16777216, 0, 1,
                I18nManager.getInstance().translateAll(new String[]{"GOOD_LUCK", "GAME_WIN", "FEATURE_WIN", "TOTAL_WIN"}));

        generateFont("fonts/timesbd.ttf", "continueButtonFont.ttf", dimens.bonusContinueFont,
                -14150653, -1, 0, 1, I18nManager.getInstance().translate("CONTINUE"));
        generateFont("fonts/timesbd.ttf", "coliseumResultFont.ttf", dimens.coliseumResultFontSize,
                -22528, -16777216, 0, 1, I18nManager.getInstance().translateAll(new String[]{"FREE_GAMES", "MULTIPLIER"}));
        // Value fonts are built from getNumberChars() of the base class rather than from a
        // translated key.
        generateFont("fonts/timesbd.ttf", "freeGamesResultValueFont.ttf", dimens.freeGamesResultValueFontSize,
                -22528, -16777216, 0, 1, getNumberChars());
        generateFont("fonts/timesbd.ttf", "freeGamesResultTotalValueFont.ttf", dimens.freeGamesResultTotalValueFontSize,
                -22528, -16777216, 0, 1, getNumberChars());
        // This shorter call passes only a size, one numeric argument and the text. The same four
        // keys feed both the normal and the selected title fonts, so either can draw any of those
        // titles.
        generateFont("fonts/timesbd.ttf", "coliseumBonusTitle.ttf", dimens.coliseumBonusTitleFontSize,
                -72553, I18nManager.getInstance().translateAll(new String[]{"FREE_GAMES", "MULTIPLIER", "EXTRA_SCATTER", "EXTRA_WILD"}));
        generateFont("fonts/timesbd.ttf", "coliseumBonusTitleSelected.ttf", dimens.coliseumBonusTitleFontSize,
                -14146542, I18nManager.getInstance().translateAll(new String[]{"FREE_GAMES", "MULTIPLIER", "EXTRA_SCATTER", "EXTRA_WILD"}));
        generateFont("fonts/timesbd.ttf", "coliseumExtraPickFont.ttf", dimens.coliseumExtraPickFontSize,
                -5305589, I18nManager.getInstance().translateAll(new String[]{"EXTRA_PICK", "COLUMN_UP"}));
        generateFont("fonts/timesbd.ttf", "coliseumTipFont.ttf", dimens.coliseumTipFontSize,
                -68184, -16777216, 0, 1, I18nManager.getInstance().translateAll(new String[]{"COLISEUM_TIP_1", "COLISEUM_TIP_2", "COLISEUM_TIP_3", "COLISEUM_TIP_4", "COLISEUM_TIP_5"}));
        // Digits are prepended so a count can be drawn next to the translated title with one font.
        generateFont("fonts/timesbd.ttf", "freeGamesTitleFont.ttf", dimens.freeGamesTitleFontSize,
                -7293, -16777216, 0, 2, "1234567890" + I18nManager.getInstance().translate("FREE_GAMES"));
        // The leading X adds that letter to the number characters, so a multiplier label can be
        // drawn with this font alone.
        generateFont("fonts/timesbd.ttf", "freeGamesMultiplierValueFont.ttf", dimens.freeGamesMultiplierValueFontSize,
                -200264, -12316916, 0, 2, "X" + getNumberChars());
        generateFont("fonts/timesbd.ttf", "freeGamesMultiplierTitleFont.ttf", dimens.freeGamesMultiplierTitleFontSize,
                -11988209, -3133, 0, 2, I18nManager.getInstance().translateAll(new String[]{"MULTIPLIER", "CREDITS_WON"}));

        // Covers both the translated total-win text and the number characters, so the label and
        // the amount can share one font.
        generateFont("fonts/timesbd.ttf", "jackpotFont.ttf", dimens.jackpotFontSize, -16091, I18nManager.getInstance().translate("TOTAL_WIN") + getNumberChars());
        generateFont("fonts/timesbd.ttf", "jackpotValueFont.ttf", dimens.jackpotValueFontSize,
                -16091, getNumberChars());

        // Sounds
        load("gladiator/sounds/SB_Help_ambient.mp3", Music.class);

        // The ambient track above is loaded as Music, which libGDX streams. The effects from here
        // on are loaded as Sound, which libGDX keeps fully in memory for short repeated playback.
        load("gladiator/sounds/reelspin.mp3", Sound.class);
        load("gladiator/sounds/reelstop.mp3", Sound.class);

        // Each character symbol has a plain clip and a _custom clip.
        load("gladiator/sounds/commodus.mp3", Sound.class);
        load("gladiator/sounds/commodus_custom.mp3", Sound.class);

        load("gladiator/sounds/gracchus.mp3", Sound.class);
        load("gladiator/sounds/gracchus_custom.mp3", Sound.class);

        load("gladiator/sounds/juba.mp3", Sound.class);
        load("gladiator/sounds/juba_custom.mp3", Sound.class);

        load("gladiator/sounds/lucilla.mp3", Sound.class);
        load("gladiator/sounds/lucilla_custom.mp3", Sound.class);

        load("gladiator/sounds/proximo.mp3", Sound.class);
        load("gladiator/sounds/proximo_custom.mp3", Sound.class);

        load("gladiator/sounds/scatter_bonus.mp3", Sound.class);
        load("gladiator/sounds/scatter.mp3", Sound.class);

        load("gladiator/sounds/win.mp3", Sound.class);
        load("gladiator/sounds/wild.mp3", Sound.class);

        load("gladiator/sounds/jackpot/intro.mp3", Sound.class);
        load("gladiator/sounds/jackpot/turn.mp3", Sound.class);
        load("gladiator/sounds/jackpot/outro.mp3", Sound.class);

        load("gladiator/sounds/coliseum/brick_turn.mp3", Sound.class);
        load("gladiator/sounds/coliseum/collect.mp3", Sound.class);
        load("gladiator/sounds/coliseum/column_up.mp3", Sound.class);
        load("gladiator/sounds/coliseum/extrapick.mp3", Sound.class);
        load("gladiator/sounds/coliseum/intro.mp3", Sound.class);
        load("gladiator/sounds/coliseum/line_up.mp3", Sound.class);
        load("gladiator/sounds/coliseum/outro.mp3", Sound.class);
    }

    /**
     * Looks up the texture queued by the symbol loop in loadAssets. The path must come from
     * symbolImagePath for the lookup to match.
     */
    public Texture getSymbolTexture(GladiatorSymbol symbol) {
        return getTexture(symbolImagePath(symbol));
    }

    private String symbolImagePath(GladiatorSymbol symbol) {
        // Each listed constant maps to its own file. Any constant not listed falls out of the
        // switch to the scatter image, and a null symbol makes the enum switch throw
        // NullPointerException. GRACCHUS uses the file name Cracchus.png, so a renamed asset must
        // be updated here.
        switch (symbol) {
            case WILD:
                return ("gladiator/symbols/Helmet.png");
            case COMMODUS:
                return ("gladiator/symbols/Commodus.png");
            case LUCILLA:
                return ("gladiator/symbols/Lucilla.png");
            case GRACCHUS:
                return ("gladiator/symbols/Cracchus.png");
            case PROXIMO:
                return ("gladiator/symbols/Proximo.png");
            case JUBA:
                return ("gladiator/symbols/Juba.png");
            case A:
                return ("gladiator/symbols/A.png");
            case K:
                return ("gladiator/symbols/K.png");
            case Q:
                return ("gladiator/symbols/Q.png");
            case J:
                return ("gladiator/symbols/J.png");
            case _10:
                return ("gladiator/symbols/10.png");
            case _9:
                return ("gladiator/symbols/9.png");
        }

        return ("gladiator/symbols/Scatter.png");
    }

    /**
     * Returns an mp4 path rather than a loaded asset. Only the five character symbols honour the
     * two flags, through animationPathFor; the wild, the card ranks and any unlisted constant
     * ignore them. For example, PROXIMO with isWinningAnimation true and isBigAnimation true gives
     * gladiator/animations/symbols/regular_big_win/Proximo.mp4.
     */
    public String getSymbolAnimationPath(GladiatorSymbol symbol, boolean isWinningAnimation, boolean isBigAnimation) {
        switch (symbol) {
            case WILD:
                return (animationPath("Helmet"));
            case COMMODUS:
                return (animationPathFor("Commodus", isWinningAnimation, isBigAnimation));
            case LUCILLA:
                return (animationPathFor("Lucilla", isWinningAnimation, isBigAnimation));
            case GRACCHUS:
                return (animationPathFor("Cracchus", isWinningAnimation, isBigAnimation));
            case PROXIMO:
                return (animationPathFor("Proximo", isWinningAnimation, isBigAnimation));
            case JUBA:
                return (animationPathFor("Juba", isWinningAnimation, isBigAnimation));
            case A:
                return (animationPath("A"));
            case K:
                return (animationPath("K"));
            case Q:
                return (animationPath("Q"));
            case J:
                return (animationPath("J"));
            case _10:
                return (animationPath("10"));
            case _9:
                return (animationPath("9"));
        }

        // Reached by any constant not matched above, and the flags are ignored here too.
        return ("gladiator/animations/symbols/Scatter.mp4");
    }

    private String animationPathFor(String symbolName, boolean isWinningAnimation, boolean isBigAnimation) {
        // isBigAnimation only matters when isWinningAnimation is true. A non-winning request
        // returns the plain path, so Juba with false and true gives
        // gladiator/animations/symbols/Juba.mp4.
        return isWinningAnimation ?
                (isBigAnimation ? bigWinAnimationPath(symbolName) : smallWinAnimationPath(symbolName)) :
                animationPath(symbolName);
    }

    private String animationPath(String symbolName) {
        return String.format("gladiator/animations/symbols/%s.mp4", symbolName);
    }

    private String smallWinAnimationPath(String symbolName) {
        return String.format("gladiator/animations/symbols/regular_small_win/%s.mp4", symbolName);
    }

    private String bigWinAnimationPath(String symbolName) {
        return String.format("gladiator/animations/symbols/regular_big_win/%s.mp4", symbolName);
    }

    /**
     * lineIndex is zero-based and must lie in 0 to 24 to match a file queued in loadAssets. For
     * example, index 3 reads lines/4.png.
     */
    public Texture getLineTexture(int lineIndex) {
        return getTexture(String.format("gladiator/lines/%d.png", lineIndex + 1));
    }

    /**
     * Each call builds a new LabelStyle around the font generated under that name, with a null
     * font colour. The caller may alter the returned style without touching the styles other
     * callers hold.
     */
    public LabelStyle getPaytableTitleStyle() {
        return new LabelStyle(getFont("paytableTitleFont.ttf"), null);
    }

    public LabelStyle getPaylinesStyle() {
        return new LabelStyle(getFont("paytablePaylinesFont.ttf"), null);
    }

    public LabelStyle getBackButtonStyle() {
        return new LabelStyle(getFont("paytableBackButtonFont.ttf"), null);
    }

    /**
     * digit must be 0 to 9 to build a path the loader queued. For example, 7 reads
     * min_numbers/7.png, and the two getters below follow the same rule for their own folders.
     */
    public Texture getMinNumberTexture(int digit) {
        return getTexture(String.format("gladiator/coliseumbonus/min_numbers/%d.png", digit));
    }

    public Texture getNumberTexture(int digit) {
        return getTexture(String.format("gladiator/coliseumbonus/numbers/%d.png", digit));
    }

    public Texture getGrayNumberTexture(int digit) {
        return getTexture(String.format("gladiator/coliseumbonus/gray_numbers/%d.png", digit));
    }

    /**
     * The symbol's toString() must match the name used when the coliseum images were queued. The
     * gray variant below uses the same name in another folder.
     */
    public Texture getColiseumSymbolTexture(GladiatorSymbol symbol) {
        return getTexture(String.format("gladiator/coliseumbonus/symbols/%s.png", symbol.toString()));
    }

    public Texture getGraySymbolTexture(GladiatorSymbol symbol) {
        return getTexture(String.format("gladiator/coliseumbonus/gray_symbols/%s.png", symbol.toString()));
    }

    /**
     * Cuts the single glow texture into 22 equally sized frames whose width and height come from
     * the dimens object. A new array and new regions are built on each call, all pointing into the
     * one texture.
     */
    public TextureRegion[] createGlowRegions() {
        final GladiatorDimens dimens = Services.getBackgroundAssets();
        TextureRegion[] regions = new TextureRegion[22];
        final Texture glowTexture = getTexture("gladiator/coliseumbonus/Glow.png");

        // Frames are laid out in columns of four
        int xStart;
        int yStart;
        for (int i = 0; i < regions.length; i++) {
            // The frame index divided by four picks the column and the remainder picks the row, so
            // frames run down a column before moving right. For example, i = 9 starts two frame
            // widths across and one frame height down. The last frame, i = 21, sits in column 5,
            // row 1, counting from zero, so the texture must hold at least six columns of four
            // frames.
            xStart = (i / 4) * dimens.glowAnimWidth;
            yStart = (i % 4) * dimens.glowAnimHeight;
            regions[i] = new TextureRegion(glowTexture, xStart, yStart, dimens.glowAnimWidth, dimens.glowAnimHeight);
        }

        return regions;
    }
}
