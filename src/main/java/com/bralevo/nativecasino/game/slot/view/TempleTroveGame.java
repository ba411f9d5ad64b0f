/*
 * Collects the Temple Trove slot game's media: it queues textures, bitmap fonts, music and sounds,
 * generates TrueType fonts at sizes from the dimens object, and then serves them to the game
 * screens. Each getter rebuilds the same path or font-name string that loadAssets queued and
 * passes it to the inherited getTexture or getFont, so a string has to match character for
 * character on both sides. The label-style getters pair a generated font with a colour. The path
 * mappers turn symbol and bonus-item enums into file paths. A single shared instance is created
 * lazily through getInstance.
 */
package com.bralevo.nativecasino.game.slot.view;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.TempleTroveDimens;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.bonus.flow.BonusItem;
import com.bralevo.nativecasino.game.bonus.flow.PyramidMultiplier;
import com.bralevo.nativecasino.game.slots.symbols.TempleTroveSymbol;
import java.util.Locale;

/**
 * Extends the shared asset loader, whose load, generateFont, getTexture, getFont and
 * getNumberChars are the only asset calls used here; it adds this game's file list and its lookup
 * helpers.
 */
public class TempleTroveGame extends GameAssetLoader {
    /**
     * The field is volatile so that the double-checked locking in getInstance never hands another
     * thread a reference to a half-built loader.
     */
    private static volatile TempleTroveGame instance;

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists. The
     * second test, inside the lock, stops two threads that both saw null from each building a
     * loader.
     */
    public static TempleTroveGame getInstance() {
        if (instance == null) {
            synchronized (TempleTroveGame.class) {
                if (instance == null) {
                    instance = new TempleTroveGame();
                }
            }
        }
        return instance;
    }

    public TempleTroveGame() {
        // Passes the game's folder name and the value of Services.getSoundAssets() to the base
        // loader. loadAssets makes the same call again later and reads it as the TempleTroveDimens
        // that supplies the font sizes.
        super("temple_trove", Services.getSoundAssets());
    }

    @Override
    protected void loadAssets() {
        // Queues the base loader's own assets first, then this game's list is added after them.
        super.loadAssets();
        load("temple_trove/main_bg.jpg", Texture.class);
        load("temple_trove/main_border.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_wild.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_pyramid.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_mask.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_jaguar.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_eagle.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_lama.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_a.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_k.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_q.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_j.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_10.png", Texture.class);
        load("temple_trove/symbols/reel_symbol_scatter.png", Texture.class);
        load("temple_trove/symbols/border_over_symbol.png", Texture.class);

        // Loads payline_1.png through payline_21.png; i runs 0..20 and the file number is i + 1.
        // getPaylineTexture applies the same shift, so both stay 0-based on the caller side.
        for (int i = 0; i < 21; i++) {
            load(String.format("temple_trove/lines/payline_%d.png", i + 1), Texture.class);
        }

        load("temple_trove/bonus/bonus_bg.jpg", Texture.class);
        load("temple_trove/bonus/bonus_center_bg.png", Texture.class);
        load("temple_trove/bonus/bonus_center_top_bg.png", Texture.class);
        load("temple_trove/bonus/bonus_btn_normal.png", Texture.class);
        load("temple_trove/bonus/bonus_btn_over.png", Texture.class);
        load("temple_trove/bonus/bonus_btn_disabled.png", Texture.class);
        load("temple_trove/bonus/bonus_label_bg.png", Texture.class);
        load("temple_trove/bonus/bonus_arrow.png", Texture.class);

        load("temple_trove/bonus/diamond/diamond_bonus_text_bg.png", Texture.class);
        load("temple_trove/bonus/diamond/bonus_left_bg.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_default.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_selected.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_bronze_mask.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_four_blue.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_four_green.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_four_red.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_gold_mask.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_one_blue.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_one_green.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_one_red.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_silver_mask.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_snake.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_three_blue.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_three_green.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_three_red.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_two_blue.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_two_green.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_two_red.png", Texture.class);
        load("temple_trove/bonus/diamond/diamond_bonus_mask.png", Texture.class);
        load("temple_trove/bonus/diamond/bonus_selected_cell.png", Texture.class);

        load("temple_trove/paytable/main_border_paytable.png", Texture.class);
        load("temple_trove/paytable/back_btn.png", Texture.class);
        load("temple_trove/paytable/back_btn_dis.png", Texture.class);
        load("temple_trove/paytable/back_btn_over.png", Texture.class);
        load("temple_trove/paytable/btn_left.png", Texture.class);
        load("temple_trove/paytable/btn_left_disabled.png", Texture.class);
        load("temple_trove/paytable/btn_left_pressed.png", Texture.class);
        load("temple_trove/paytable/btn_right.png", Texture.class);
        load("temple_trove/paytable/btn_right_disabled.png", Texture.class);
        load("temple_trove/paytable/btn_right_pressed.png", Texture.class);
        load("temple_trove/paytable/paytable_1.png", Texture.class);
        load("temple_trove/paytable/paytable_2.png", Texture.class);
        load("temple_trove/paytable/paytable_3.png", Texture.class);
        load("temple_trove/paytable/paytable_4.png", Texture.class);
        load("temple_trove/paytable/paytable_5.png", Texture.class);

        load("temple_trove/fonts/btn_bonus.fnt", BitmapFont.class);
        load("temple_trove/fonts/attempts_font.fnt", BitmapFont.class);
        load("temple_trove/fonts/number_money.fnt", BitmapFont.class);

        // For every multiplier constant, three textures are queued: pyramid, icon and icon_over.
        // The name comes from toString() lowercased with Locale.ROOT, so the path does not change
        // with the device language (for example, the dotless i of a Turkish locale). The three
        // bonus getters below must build the same strings.
        for (PyramidMultiplier mult : PyramidMultiplier.values()) {
            load(String.format("temple_trove/bonus/bonus_%s_pyramid.png", mult.toString().toLowerCase(Locale.ROOT)), Texture.class);
            load(String.format("temple_trove/bonus/bonus_%s_icon.png", mult.toString().toLowerCase(Locale.ROOT)), Texture.class);
            load(String.format("temple_trove/bonus/bonus_%s_icon_over.png", mult.toString().toLowerCase(Locale.ROOT)), Texture.class);
        }

        // Fonts are generated at the sizes given by the dimens, limited to the listed characters
        TempleTroveDimens troveDimens = Services.getSoundAssets();
        // Arguments are the source font, the generated font's name, its size from the dimens, and
        // the glyph set. The name is the key that the label-style getters later pass to getFont,
        // so renaming one side alone breaks the lookup.
        generateFont("fonts/Brandon_bld.otf", "bonus_pyramid_icon_font.ttf",
                troveDimens.bonusPyramidIconFontSize,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖØÙÚÛÜÝÞẞ1234567890");
        // This overload takes three extra numeric arguments after the size; they are passed
        // through to the inherited generateFont as given.
        generateFont("fonts/tahomabd.ttf", "bonus_tip_font.ttf",
                troveDimens.bonusTipFontSize, -10564869, -16777216, 2.0F,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZẞabcdefghijklmnopqrstuvwxyz" +
                        "ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñòóôõöøùúûüýþÿ\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*¿¡");
        generateFont("fonts/Brandon_bld.otf", "diamond_bonus_tip_font.ttf",
                troveDimens.diamondBonusTipFontSize,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZẞabcdefghijklmnopqrstuvwxyz" +
                        "ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñòóôõöøùúûüýþÿ!:1234567890");
        // The glyph set comes from the inherited getNumberChars(), so the win font covers whatever
        // characters that method returns.
        generateFont("fonts/Brandon_bld.otf", "diamond_bonus_win_font.ttf",
                troveDimens.diamondBonusWinFontSize, getNumberChars());
        // Only digits and the letters x and X are generated, so a label styled with this font can
        // show multiplier text such as 3x and nothing else.
        generateFont("fonts/Brandon_bld.otf", "diamond_bonus_multiplier_font.ttf",
                troveDimens.diamondBonusMultiplierFontSize,
                "1234567890xX");
        // This call and the next pass one extra int after the size, a different generateFont
        // overload from the four-argument calls.
        generateFont("fonts/Brandon_bld.otf", "paytable_title_font.ttf",
                troveDimens.paytableTitleFontSize, -8596993,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖØÙÚÛÜÝÞẞ");
        generateFont("fonts/Brandon_bld.otf", "paytable_font.ttf",
                troveDimens.paytableFontSize, -1,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZẞabcdefghijklmnopqrstuvwxyz" +
                        "ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñòóôõöøùúûüýþÿ\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*¿¡1234567890");
        // The glyph set is the concatenation of the current translations of three words, read once
        // when loadAssets runs. Text outside those letters, or translations that change after
        // loading, are not covered by this font.
        generateFont("fonts/Brandon_bld.otf", "paytable_features_font.ttf",
                troveDimens.paytableFeaturesFontSize,
                I18nManager.getInstance().translate("Wild") +
                        I18nManager.getInstance().translate("Bonus") +
                        I18nManager.getInstance().translate("Scatter"));

        // back.mp3 and Maya_Pyramid_Bonus.mp3 are queued as Music and the rest as Sound. Code that
        // fetches them has to ask for the same type the file was loaded as.
        load("temple_trove/Sounds/back.mp3", Music.class);
        load("temple_trove/Sounds/button.mp3", Sound.class);
        load("temple_trove/Sounds/reelSpin.mp3", Sound.class);
        load("temple_trove/Sounds/reelStop.mp3", Sound.class);
        load("temple_trove/Sounds/symbolCheap.mp3", Sound.class);
        load("temple_trove/Sounds/symbol7.mp3", Sound.class);
        load("temple_trove/Sounds/symbol8.mp3", Sound.class);
        load("temple_trove/Sounds/symbol9.mp3", Sound.class);
        load("temple_trove/Sounds/symbol10.mp3", Sound.class);
        load("temple_trove/Sounds/symbol1.mp3", Sound.class);
        load("temple_trove/Sounds/symbol12.mp3", Sound.class);
        load("temple_trove/Sounds/Maya_Pyramid_Bonus.mp3", Music.class);
        load("temple_trove/Sounds/MayaBG2Snake.mp3", Sound.class);
        load("temple_trove/Sounds/MayaBG2SymbolOpen.mp3", Sound.class);
        load("temple_trove/Sounds/win.mp3", Sound.class);
    }

    /**
     * Looks up the symbol's file through getSymbolPath, which gives one of the reel textures
     * queued in loadAssets.
     */
    public Texture getSymbolTexture(TempleTroveSymbol symbol) {
        return getTexture(getSymbolPath(symbol));
    }

    /**
     * Each named constant maps to its own file; LEOPARD uses the jaguar image. A null symbol makes
     * the enum switch throw NullPointerException before any case is tried.
     */
    private String getSymbolPath(TempleTroveSymbol symbol) {
        String path;
        switch (symbol) {
            case WILD:
                path = "temple_trove/symbols/reel_symbol_wild.png";
                break;
            case BONUS:
                path = "temple_trove/symbols/reel_symbol_pyramid.png";
                break;
            case MASK:
                path = "temple_trove/symbols/reel_symbol_mask.png";
                break;
            case LEOPARD:
                path = "temple_trove/symbols/reel_symbol_jaguar.png";
                break;
            case EAGLE:
                path = "temple_trove/symbols/reel_symbol_eagle.png";
                break;
            case LAMA:
                path = "temple_trove/symbols/reel_symbol_lama.png";
                break;
            case A:
                path = "temple_trove/symbols/reel_symbol_a.png";
                break;
            case K:
                path = "temple_trove/symbols/reel_symbol_k.png";
                break;
            case Q:
                path = "temple_trove/symbols/reel_symbol_q.png";
                break;
            case J:
                path = "temple_trove/symbols/reel_symbol_j.png";
                break;
            case TEN:
                path = "temple_trove/symbols/reel_symbol_10.png";
                break;
            default:
                // any remaining symbol uses the scatter image
                path = "temple_trove/symbols/reel_symbol_scatter.png";
                break;
        }
        // path is assigned on every branch, so a texture path is always returned for a non-null
        // symbol.
        return path;
    }

    /**
     * Index is 0-based, for example index 0 gives payline_1.png and index 20 gives payline_21.png.
     * Any index outside 0..20 builds a path that loadAssets never queued.
     */
    public Texture getPaylineTexture(int index) {
        return getTexture(String.format("temple_trove/lines/payline_%d.png", index + 1));
    }

    /**
     * Builds the same lowercased string as the loop in loadAssets, so each multiplier constant
     * resolves to its queued pyramid texture.
     */
    public Texture getBonusPyramidTexture(PyramidMultiplier multiplier) {
        return getTexture(String.format("temple_trove/bonus/bonus_%s_pyramid.png", multiplier.toString().toLowerCase(Locale.ROOT)));
    }

    /**
     * Same name rule as the pyramid getter, with the _icon suffix.
     */
    public Texture getBonusIconTexture(PyramidMultiplier multiplier) {
        return getTexture(String.format("temple_trove/bonus/bonus_%s_icon.png", multiplier.toString().toLowerCase(Locale.ROOT)));
    }

    /**
     * Same name rule, with the _icon_over suffix for the highlighted icon.
     */
    public Texture getBonusIconOverTexture(PyramidMultiplier multiplier) {
        return getTexture(String.format("temple_trove/bonus/bonus_%s_icon_over.png", multiplier.toString().toLowerCase(Locale.ROOT)));
    }

    /**
     * Every style getter builds a new LabelStyle on each call, so changing one returned style does
     * not affect styles from other calls. This one and the next share one font and differ only in
     * colour.
     */
    public Label.LabelStyle getBonusPyramidIconStyle() {
        return new Label.LabelStyle(getFont("bonus_pyramid_icon_font.ttf"),
                ColorUtils.fromArgb(-12177408L));
    }

    /**
     * Same pyramid-icon font as the style above, with a different ARGB colour.
     */
    public Label.LabelStyle getBonusPyramidIconAltStyle() {
        return new Label.LabelStyle(getFont("bonus_pyramid_icon_font.ttf"),
                ColorUtils.fromArgb(-16756897L));
    }

    /**
     * The style is given a null font colour, so it adds no tint of its own to the generated font.
     */
    public Label.LabelStyle getBonusTipStyle() {
        return new Label.LabelStyle(getFont("bonus_tip_font.ttf"), null);
    }

    /**
     * This and the next three styles share the diamond tip font and differ only in colour.
     */
    public Label.LabelStyle getDiamondBonusTipStyle() {
        return new Label.LabelStyle(getFont("diamond_bonus_tip_font.ttf"),
                ColorUtils.fromArgb(-10499585L));
    }

    /**
     * -2738 is the same ARGB value used by the diamond multiplier style and the alternate paytable
     * features style. Changing that shared colour takes an edit in each place.
     */
    public Label.LabelStyle getDiamondBonusTipAltStyle() {
        return new Label.LabelStyle(getFont("diamond_bonus_tip_font.ttf"),
                ColorUtils.fromArgb(-2738L));
    }

    /**
     * -1L is passed to fromArgb as the win text colour.
     */
    public Label.LabelStyle getDiamondBonusWinStyle() {
        return new Label.LabelStyle(getFont("diamond_bonus_win_font.ttf"),
                ColorUtils.fromArgb(-1L));
    }

    /**
     * Pairs the digits-and-x font with the ARGB value shared with the alternate tip style.
     */
    public Label.LabelStyle getDiamondBonusMultiplierStyle() {
        return new Label.LabelStyle(getFont("diamond_bonus_multiplier_font.ttf"),
                ColorUtils.fromArgb(-2738L));
    }

    /**
     * Null font colour, as in getBonusTipStyle.
     */
    public Label.LabelStyle getPaytableTitleStyle() {
        return new Label.LabelStyle(getFont("paytable_title_font.ttf"), null);
    }

    /**
     * Null font colour; the font is the paytable font generated with the widest glyph set in this
     * file.
     */
    public Label.LabelStyle getPaytableStyle() {
        return new Label.LabelStyle(getFont("paytable_font.ttf"), null);
    }

    /**
     * -28014 is also used by getDiamondBonusTipOrangeStyle, so the two labels share one colour.
     */
    public Label.LabelStyle getPaytableFeaturesStyle() {
        return new Label.LabelStyle(getFont("paytable_features_font.ttf"),
                ColorUtils.fromArgb(-28014L));
    }

    public Label.LabelStyle getPaytableFeaturesAltStyle() {
        return new Label.LabelStyle(getFont("paytable_features_font.ttf"),
                ColorUtils.fromArgb(-2738L));
    }

    /**
     * -9502884 is also used by getDiamondBonusTipDimStyle.
     */
    public Label.LabelStyle getPaytableFeaturesLightStyle() {
        return new Label.LabelStyle(getFont("paytable_features_font.ttf"),
                ColorUtils.fromArgb(-9502884L));
    }

    /**
     * Uses the library's Color.WHITE constant instead of an ARGB value.
     */
    public Label.LabelStyle getDiamondBonusTipWhiteStyle() {
        return new Label.LabelStyle(getFont("diamond_bonus_tip_font.ttf"), Color.WHITE);
    }

    /**
     * The diamond tip font again, with its own ARGB colour.
     */
    public Label.LabelStyle getDiamondBonusTipPinkStyle() {
        return new Label.LabelStyle(getFont("diamond_bonus_tip_font.ttf"),
                ColorUtils.fromArgb(-15458L));
    }

    public Label.LabelStyle getDiamondBonusTipOrangeStyle() {
        return new Label.LabelStyle(getFont("diamond_bonus_tip_font.ttf"),
                ColorUtils.fromArgb(-28014L));
    }

    public Label.LabelStyle getDiamondBonusTipDimStyle() {
        return new Label.LabelStyle(getFont("diamond_bonus_tip_font.ttf"),
                ColorUtils.fromArgb(-9502884L));
    }

    /**
     * Resolves the item's file through getDiamondBonusItemPath; every item it maps was queued in
     * the diamond block of loadAssets.
     */
    public Texture getDiamondBonusItemTexture(BonusItem bonusItem) {
        return getTexture(getDiamondBonusItemPath(bonusItem));
    }

    /**
     * The twelve numbered items from _10 to _35 map, in order, to one through four gems in green,
     * then blue, then red. _40, _50 and _235 map to the bronze, silver and gold masks. COLLECT
     * maps to the snake and OPEN_ALL to the plain mask.
     */
    private String getDiamondBonusItemPath(BonusItem bonusItem) {
        String path;
        switch (bonusItem) {
            case _10:
                path = "temple_trove/bonus/diamond/diamond_bonus_one_green.png";
                break;
            case _11:
                path = "temple_trove/bonus/diamond/diamond_bonus_two_green.png";
                break;
            case _12:
                path = "temple_trove/bonus/diamond/diamond_bonus_three_green.png";
                break;
            case _14:
                path = "temple_trove/bonus/diamond/diamond_bonus_four_green.png";
                break;
            case _15:
                path = "temple_trove/bonus/diamond/diamond_bonus_one_blue.png";
                break;
            case _17:
                path = "temple_trove/bonus/diamond/diamond_bonus_two_blue.png";
                break;
            case _20:
                path = "temple_trove/bonus/diamond/diamond_bonus_three_blue.png";
                break;
            case _23:
                path = "temple_trove/bonus/diamond/diamond_bonus_four_blue.png";
                break;
            case _25:
                path = "temple_trove/bonus/diamond/diamond_bonus_one_red.png";
                break;
            case _27:
                path = "temple_trove/bonus/diamond/diamond_bonus_two_red.png";
                break;
            case _30:
                path = "temple_trove/bonus/diamond/diamond_bonus_three_red.png";
                break;
            case _35:
                path = "temple_trove/bonus/diamond/diamond_bonus_four_red.png";
                break;
            case _40:
                path = "temple_trove/bonus/diamond/diamond_bonus_bronze_mask.png";
                break;
            case _50:
                path = "temple_trove/bonus/diamond/diamond_bonus_silver_mask.png";
                break;
            case _235:
                path = "temple_trove/bonus/diamond/diamond_bonus_gold_mask.png";
                break;
            case COLLECT:
                path = "temple_trove/bonus/diamond/diamond_bonus_snake.png";
                break;
            case OPEN_ALL:
                path = "temple_trove/bonus/diamond/diamond_bonus_mask.png";
                break;
            default:
                // Any other constant throws instead of falling back to a default, unlike
                // getSymbolPath. A new BonusItem needs a case here before it can be drawn.
                throw new IllegalArgumentException("Wrong bonus item");
        }
        return path;
    }

    /**
     * Takes the general Symbol type and casts it to TempleTroveSymbol, so a symbol of another type
     * throws ClassCastException and null throws NullPointerException. Only a path string is
     * returned; loadAssets queues none of these .mp4 files.
     */
    public String getAnimationPath(com.bralevo.nativecasino.game.model.Symbol symbol) {
        String path;
        // The cases follow getSymbolPath one for one: MASK maps to the TOP clip and LEOPARD, EAGLE
        // and LAMA to MV1, MV2 and MV3.
        switch ((TempleTroveSymbol) symbol) {
            case WILD:
                path = "temple_trove/animations/110802_MP_WILD.mp4";
                break;
            case BONUS:
                path = "temple_trove/animations/110802_MP_BONUS.mp4";
                break;
            case MASK:
                path = "temple_trove/animations/110802_MP_TOP.mp4";
                break;
            case LEOPARD:
                path = "temple_trove/animations/110802_MP_MV1.mp4";
                break;
            case EAGLE:
                path = "temple_trove/animations/110802_MP_MV2.mp4";
                break;
            case LAMA:
                path = "temple_trove/animations/110802_MP_MV3.mp4";
                break;
            case A:
                path = "temple_trove/animations/110802_MP_A.mp4";
                break;
            case K:
                path = "temple_trove/animations/110802_MP_K.mp4";
                break;
            case Q:
                path = "temple_trove/animations/110802_MP_Q.mp4";
                break;
            case J:
                path = "temple_trove/animations/110802_MP_J.mp4";
                break;
            case TEN:
                path = "temple_trove/animations/110802_MP_10.mp4";
                break;
            default:
                // any remaining symbol uses the scatter animation
                path = "temple_trove/animations/110802_MP_SCATTER.mp4";
                break;
        }
        // Every branch assigns path, so any TempleTroveSymbol gets a clip path.
        return path;
    }
}
