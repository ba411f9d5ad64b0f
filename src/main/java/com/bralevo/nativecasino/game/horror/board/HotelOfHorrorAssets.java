/*
 * Queues every texture, bitmap font, generated font, music track and sound the Hotel of Horror
 * slot uses, then returns them by the same path or font name. loadAssets registers each file. Each
 * getter later rebuilds the same path (symbol icons, payline numbers, animation frame numbers) or
 * font name to look the asset up, so the path patterns and counts in both places must stay in
 * step. getInstance keeps one lazily created loader, and HotelOfHorrorSounds also fetches its
 * sounds from it. Label style getters wrap a generated or loaded font in a new LabelStyle on every
 * call.
 */
package com.bralevo.nativecasino.game.horror.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.hotelofhorror.model.Symbol;

/**
 * Asset loader for Hotel of Horror game
 *
 */
public class HotelOfHorrorAssets extends GameAssetLoader {

    /**
     * Shared instance. It is volatile so that a thread skipping the lock in getInstance still sees
     * a fully constructed object once another thread has published it.
     */
    private static volatile HotelOfHorrorAssets instance = null;

    /** Returns singleton instance */
    public static HotelOfHorrorAssets getInstance() {
        // Double-checked locking: the unlocked check avoids synchronizing after the first
        // creation, and the second check inside the lock stops two threads that both saw null from
        // each constructing an instance.
        if (instance == null) {
            synchronized (HotelOfHorrorAssets.class) {
                if (instance == null) {
                    instance = new HotelOfHorrorAssets();
                }
            }
        }
        return instance;
    }

    /**
     * Passes the same string that prefixes every asset path in this class, plus the dimension set
     * from Services.getAvatarAssets(), to GameAssetLoader.
     */
    public HotelOfHorrorAssets() {
        super("hotel_of_horror", Services.getAvatarAssets());
    }

    @Override
    protected void loadAssets() {
        // The base loader's work runs before any of this game's files are registered.
        super.loadAssets();

        // Board textures
        load("hotel_of_horror/bg_main.jpg", Texture.class);

        load("hotel_of_horror/bg_main_hover.png", Texture.class);

        // Symbol textures
        for (Symbol symbol : Symbol.values()) {
            // The path comes from getSymbolImagePath, the same helper getSymbolTexture uses, so
            // the key loaded here is the key looked up later. Symbols that reach that helper's
            // default branch all share the woodoo icon path.
            String path = getSymbolImagePath(symbol);
            load(path, Texture.class);
        }

        // Paytable screen assets
        load("hotel_of_horror/paytable/arr_left_normal.png", Texture.class);
        load("hotel_of_horror/paytable/arr_left_pressed.png", Texture.class);
        load("hotel_of_horror/paytable/arr_right_normal.png", Texture.class);
        load("hotel_of_horror/paytable/arr_right_pressed.png", Texture.class);
        load("hotel_of_horror/paytable/btn_back_normal.png", Texture.class);
        load("hotel_of_horror/paytable/btn_back_pressed.png", Texture.class);
        load("hotel_of_horror/paytable/features.png", Texture.class);
        load("hotel_of_horror/paytable/paylines.png", Texture.class);
        load("hotel_of_horror/paytable/paytable.png", Texture.class);
        load("hotel_of_horror/paytable/bonus.png", Texture.class);

        // Bonus game assets
        load("hotel_of_horror/bonus/bonus_start_bg.jpg", Texture.class);
        load("hotel_of_horror/bonus/bonus_start_flash_bg.jpg", Texture.class);
        load("hotel_of_horror/bonus/bonus_start_title_bg.png", Texture.class);
        load("hotel_of_horror/bonus/bonus_final_bg.jpg", Texture.class);
        load("hotel_of_horror/bonus/bonus_final_trans_bg.png", Texture.class);
        load("hotel_of_horror/bonus/bonus_total_line.png", Texture.class);
        load("hotel_of_horror/bonus/btn_continue_bonus.png", Texture.class);
        load("hotel_of_horror/bonus/btn_continue_bonus_press.png", Texture.class);
        load("hotel_of_horror/bonus/chest_bonus_result.png", Texture.class);
        load("hotel_of_horror/bonus/key_bonus_result.png", Texture.class);
        load("hotel_of_horror/bonus/congrats_bonus_bg.png", Texture.class);
        load("hotel_of_horror/bonus/bonus_bang.png", Texture.class);
        load("hotel_of_horror/bonus/bonus_first_bg.jpg", Texture.class);
        load("hotel_of_horror/bonus/bonus_second_bg.jpg", Texture.class);
        load("hotel_of_horror/bonus/bonus_third_bg.jpg", Texture.class);
        load("hotel_of_horror/bonus/bonus_fourth_bg.jpg", Texture.class);
        load("hotel_of_horror/bonus/fog_bonus.png", Texture.class);
        load("hotel_of_horror/bonus/train.png", Texture.class);
        load("hotel_of_horror/bonus/direction_straight.png", Texture.class);
        load("hotel_of_horror/bonus/prize_panel_bonus.png", Texture.class);
        load("hotel_of_horror/bonus/stage_empty.png", Texture.class);
        load("hotel_of_horror/bonus/tilt_bg_bonus.png", Texture.class);
        load("hotel_of_horror/bonus/ghost.png", Texture.class);
        load("hotel_of_horror/bonus/chest_opened.png", Texture.class);
        load("hotel_of_horror/bonus/chest_closed.png", Texture.class);
        load("hotel_of_horror/bonus/key_bonus.png", Texture.class);
        load("hotel_of_horror/bonus/bad_place_railway.png", Texture.class);
        load("hotel_of_horror/bonus/game_over.jpg", Texture.class);
        load("hotel_of_horror/bonus/chest_winning_result.png", Texture.class);
        load("hotel_of_horror/bonus/key_winning_result.png", Texture.class);
        // Bonus stage assets (5 stages)
        load("hotel_of_horror/bonus/stage/stage.png", Texture.class);
        // Five stages, each with a plain image and a passed image. i runs from 0 to 4 but file
        // numbers are i + 1, giving stage_1 to stage_5 and stage_1_passed to stage_5_passed.
        for (int i = 0; i < 5; i++) {
            load(String.format("hotel_of_horror/bonus/stage/stage_%d.png", i + 1), Texture.class);
            load(String.format("hotel_of_horror/bonus/stage/stage_%d_passed.png", i + 1), Texture.class);

        }
        // Zombie animation frames
        for (int i = 1; i <= 19; i++) {
            // %02d zero-pads to two digits, so i = 1 gives zombianimation_01.png and i = 19 gives
            // zombianimation_19.png. getZombieFrames rebuilds these exact names, so the count 19
            // must match there.
            load(String.format("hotel_of_horror/bonus/zombie/zombianimation_%02d.png", i), Texture.class);
        }
        // All 14 pumpkin frames are loaded here. getPumpkinFrames reads frames 01 to 07 and
        // getPumpkinLateFrames reads frames 08 to 14.
        for (int i = 1; i <= 14; i++) {
            load(String.format("hotel_of_horror/bonus/pumpkin/pumpkin_%02d.png", i), Texture.class);
        }
        load("hotel_of_horror/bonus/pumpkin/pumpkin_bottom.png", Texture.class);

        // Payline textures (25 paylines)
        for (int i = 0; i < 25; i++) {
            // Payline files are numbered 1 to 25, while getPaylineTexture takes 0 to 24. The + 1
            // here and the + 1 there keep the two aligned.
            load(String.format("hotel_of_horror/lines/payline_%d.png", i + 1), Texture.class);
        }

        // Bonus game start screen BitmapFont
        load("hotel_of_horror/fonts/bonus_start.fnt", BitmapFont.class);

        // Font assets for paytable screen
        HotelOfHorrorDimens dims = Services.getAvatarAssets();
        // Each generated font is registered under its second argument, and that name is exactly
        // what the style getters pass to getFont, so both strings must change together. The
        // translations are taken when loadAssets runs, not when the labels are later shown.
        generateFont("fonts/georgiab.ttf", "paytableBackButton.ttf",
                dims.paytableBackButtonFontSize, -6239788,
                I18nManager.getInstance().translate("Back"));
        // The four paytable title keys are translated together in one translateAll call and passed
        // as a single array.
        generateFont("fonts/georgiab.ttf", "paytableTitle.ttf",
                dims.paytableTitleFontSize, -6684789,
                I18nManager.getInstance().translateAll(
                    new String[]{"PAYLINES", "FEATURES", "PAYTABLE", "BONUS_GAME"}));
        // Unlike its neighbours, this font is given only a size and the value -1, with no
        // translated text.
        generateFont("fonts/georgiab.ttf", "paytableFont.ttf",
                dims.paytableFontSize, -1);
        generateFont("fonts/georgiab.ttf", "paytableTotalBet.ttf",
                dims.paytableTotalBetFontSize, -6954508,
                I18nManager.getInstance().translate("Total_Bet"));

        // Font assets for bonus game screens
        generateFont("fonts/Brandon_med.otf", "bonusIntroFont.ttf",
                dims.bonusIntroFontSize, -13828297,
                -16777216, 0, 3);
        // The value -13828297 recurs across several of these Brandon fonts and is also the value
        // getBonusPrizeValueStyle passes to ColorUtils.fromArgb.
        generateFont("fonts/Brandon_blk.otf", "bonusResultTitle.ttf",
                dims.bonusTitleFontSize, -13828297);
        generateFont("fonts/Brandon_bld.otf", "bonusResultValue.ttf",
                dims.bonusTitleFontSize, -539904,
                -16777216, 0, 2);
        generateFont("fonts/Brandon_blk.otf", "bonusContinueBtn.ttf",
                dims.bonusContinueBtnFontSize, -1,
                -16777216, 0, -2);
        generateFont("fonts/Brandon_blk.otf", "bonusResultCongratsFont1.ttf",
                dims.bonusResultCongratsFont1Size, -13828297);
        generateFont("fonts/Brandon_med.otf", "bonusResultCongratsFont2.ttf",
                dims.bonusResultCongratsFont2Size, -13828297);
        generateFont("fonts/Brandon_med.otf", "bonusTipFont.ttf",
                dims.bonusTipFontSize, -13828297);
        // Created with only a size. getBonusPrizeValueStyle and getBonusPrizeValueAltStyle both
        // use this one font and differ just in the colour set on their LabelStyle.
        generateFont("fonts/Brandon_bld.otf", "bonusPrizeValueFont.ttf",
                dims.bonusPrizeValueFontSize);

        // Sound assets
        load("hotel_of_horror/sounds/back.mp3", com.badlogic.gdx.audio.Music.class);
        load("hotel_of_horror/sounds/reelSpining.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/bump.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/click2.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/holePrize.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/pamkinPrize.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/zombiePrize.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/lightning.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/cartBackground.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/chestOpen.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/chestInBag.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/gameOver.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/failPrize.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/keyPrize.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/finalCompleteWin.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/BonusWin.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/Win1.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/Win2.mp3", com.badlogic.gdx.audio.Sound.class);
        load("hotel_of_horror/sounds/Win3.mp3", com.badlogic.gdx.audio.Sound.class);
    }

    /**
     * Returns payline texture
     *
     * @param paylineNo payline number (0-24)
     * @return payline texture
     */
    public Texture getPaylineTexture(int paylineNo) {
        // paylineNo is 0-based while the file names are 1-based: 0 gives payline_1.png and 24
        // gives payline_25.png. Any other value builds a path that loadAssets never queued.
        return getTexture(String.format("hotel_of_horror/lines/payline_%d.png", paylineNo + 1));
    }

    /**
     * Resolves the icon through the same path helper used at load time, so it returns the texture
     * registered for that symbol.
     */
    public Texture getSymbolTexture(Symbol symbol) {
        return getTexture(getSymbolImagePath(symbol));
    }

    /**
     * Maps each listed symbol to its icon file. Every enum value without a case falls to the
     * default woodoo icon instead of failing, while a null symbol throws NullPointerException at
     * the switch.
     */
    private String getSymbolImagePath(Symbol symbol) {
        String path;
        switch (symbol) {
            case WILD:
                path = "hotel_of_horror/symbols/icon_wild.png";
                break;
            case BONUS:
                path = "hotel_of_horror/symbols/icon_bonus.png";
                break;
            case BOTTLE:
                path = "hotel_of_horror/symbols/icon_bottle.png";
                break;
            case CLOCK:
                path = "hotel_of_horror/symbols/icon_clock.png";
                break;
            case GHOST:
                path = "hotel_of_horror/symbols/icon_ghost.png";
                break;
            case PILLOW:
                path = "hotel_of_horror/symbols/icon_pillow.png";
                break;
            case PUMPKIN:
                path = "hotel_of_horror/symbols/icon_pumpkin.png";
                break;
            case SERVANT:
                path = "hotel_of_horror/symbols/icon_servant.png";
                break;
            case VAMP:
                path = "hotel_of_horror/symbols/icon_vamp.png";
                break;
            case ZOMBY:
                path = "hotel_of_horror/symbols/icon_zomby.png";
                break;
            case SCARETTER:
                path = "hotel_of_horror/symbols/icon_scaretter.png";
                break;
            default:
                path = "hotel_of_horror/symbols/icon_woodoo.png";
                break;
        }
        return path;
    }

    /**
     * Mirrors getSymbolImagePath but returns .mp4 files under animations. These paths are not
     * queued in loadAssets, so the method only builds the string.
     */
    public String getSymbolAnimationPath(Symbol symbol) {
        switch (symbol) {
            case WILD:
                return "hotel_of_horror/animations/icon_wild.mp4";
            case BONUS:
                return "hotel_of_horror/animations/icon_bonus.mp4";
            case BOTTLE:
                return "hotel_of_horror/animations/icon_bottle.mp4";
            case CLOCK:
                return "hotel_of_horror/animations/icon_clock.mp4";
            case GHOST:
                return "hotel_of_horror/animations/icon_ghost.mp4";
            case PILLOW:
                return "hotel_of_horror/animations/icon_pillow.mp4";
            case PUMPKIN:
                return "hotel_of_horror/animations/icon_pumpkin.mp4";
            case SERVANT:
                return "hotel_of_horror/animations/icon_servant.mp4";
            case VAMP:
                return "hotel_of_horror/animations/icon_vamp.mp4";
            case ZOMBY:
                return "hotel_of_horror/animations/icon_zomby.mp4";
            case SCARETTER:
                return "hotel_of_horror/animations/icon_scaretter.mp4";
            default:
                return "hotel_of_horror/animations/icon_woodoo.mp4";
        }
    }

    /**
     * Returns paytable back button label style
     *
     * @return paytable back button label style
     */
    public LabelStyle getPaytableBackButtonStyle() {
        // Each call builds a new LabelStyle around the generated font and passes null for the font
        // colour.
        return new LabelStyle(getFont("paytableBackButton.ttf"), null);
    }

    /**
     * Returns paytable title label style
     *
     * @return paytable title label style
     */
    public LabelStyle getPaytableTitleStyle() {
        return new LabelStyle(getFont("paytableTitle.ttf"), null);
    }

    /**
     * Returns paytable font label style
     *
     * @return paytable font label style
     */
    public LabelStyle getPaytableFontStyle() {
        return new LabelStyle(getFont("paytableFont.ttf"), null);
    }

    public LabelStyle getPaytableTotalBetStyle() {
        return new LabelStyle(getFont("paytableTotalBet.ttf"), null);
    }

    /** Bonus intro style */
    public LabelStyle getBonusIntroStyle() {
        return new LabelStyle(getFont("bonusIntroFont.ttf"), null);
    }

    /** Bonus start screen BitmapFont style */
    public LabelStyle getBonusStartFontStyle() {
        // Unlike the other styles, this one looks its font up by the asset path of the .fnt file
        // loaded in loadAssets, not by a generated font name.
        return new LabelStyle(getFont("hotel_of_horror/fonts/bonus_start.fnt"), null);
    }

    /** Bonus result title style */
    public LabelStyle getBonusResultTitleStyle() {
        return new LabelStyle(getFont("bonusResultTitle.ttf"), null);
    }

    /** Bonus result value style */
    public LabelStyle getBonusResultValueStyle() {
        return new LabelStyle(getFont("bonusResultValue.ttf"), null);
    }

    /** Bonus continue button label style */
    public LabelStyle getBonusContinueStyle() {
        return new LabelStyle(getFont("bonusContinueBtn.ttf"), null);
    }

    /** Bonus result congratulations font 1 style, with linear filtering */
    public LabelStyle getBonusCongratsFont1Style() {
        BitmapFont font = getFont("bonusResultCongratsFont1.ttf");
        // The filter is set on the texture behind the font's region, not on the style. It
        // therefore changes that texture itself for every other use of it, and it is applied again
        // each time this getter runs.
        font.getRegion().getTexture().setFilter(
                com.badlogic.gdx.graphics.Texture.TextureFilter.Linear,
                com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        return new LabelStyle(font, null);
    }

    /** Bonus result congratulations font 2 style, with linear filtering */
    public LabelStyle getBonusCongratsFont2Style() {
        BitmapFont font = getFont("bonusResultCongratsFont2.ttf");
        // Applies the same linear filtering as the first congratulations style, here to the second
        // font's texture.
        font.getRegion().getTexture().setFilter(
                com.badlogic.gdx.graphics.Texture.TextureFilter.Linear,
                com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        return new LabelStyle(font, null);
    }

    /** Bonus game tip label style */
    public LabelStyle getBonusTipStyle() {
        return new LabelStyle(getFont("bonusTipFont.ttf"), null);
    }

    /**
     * Returns Zombie animation frames (19 frames from zombianimation_01.png to zombianimation_19.png)
     *
     * @return array of texture regions for the zombie animation
     */
    public TextureRegion[] getZombieFrames() {
        // Frame count and name pattern must match the zombie loop in loadAssets. Index i maps to
        // file number i + 1, so frames[0] is zombianimation_01.png. A fresh array and fresh
        // regions are created on each call.
        TextureRegion[] frames = new TextureRegion[19];
        for (int i = 0; i < 19; i++) {
            String path = String.format("hotel_of_horror/bonus/zombie/zombianimation_%02d.png", i + 1);
            frames[i] = new TextureRegion(getTexture(path));
        }
        return frames;
    }

    /** Returns the first pumpkin frames (pumpkin_01.png to pumpkin_07.png) */
    public TextureRegion[] getPumpkinFrames() {
        // i + 1 covers pumpkin_01 to pumpkin_07, the first half of the 14 frames loaded.
        TextureRegion[] frames = new TextureRegion[7];
        for (int i = 0; i < 7; i++) {
            String path = String.format("hotel_of_horror/bonus/pumpkin/pumpkin_%02d.png", i + 1);
            frames[i] = new TextureRegion(getTexture(path));
        }
        return frames;
    }

    /** Returns the late pumpkin frames (pumpkin_08.png to pumpkin_14.png) */
    public TextureRegion[] getPumpkinLateFrames() {
        TextureRegion[] frames = new TextureRegion[7];
        for (int i = 0; i < 7; i++) {
            // The offset 8 selects the second half: i = 0 gives pumpkin_08.png and i = 6 gives
            // pumpkin_14.png.
            String path = String.format("hotel_of_horror/bonus/pumpkin/pumpkin_%02d.png", i + 8);
            frames[i] = new TextureRegion(getTexture(path));
        }
        return frames;
    }

    /** Bonus prize panel value style */
    public LabelStyle getBonusPrizeValueStyle() {
        // Shares its font with the alternate style; only the value given to ColorUtils.fromArgb
        // differs. That value is the same one passed to several generateFont calls in loadAssets.
        return new LabelStyle(getFont("bonusPrizeValueFont.ttf"),
                ColorUtils.fromArgb(-13828297L));
    }

    /** Bonus prize panel value style (alternate color) */
    public LabelStyle getBonusPrizeValueAltStyle() {
        // Same bonusPrizeValueFont.ttf as getBonusPrizeValueStyle, with a different fromArgb
        // value.
        return new LabelStyle(getFont("bonusPrizeValueFont.ttf"),
                ColorUtils.fromArgb(-11209L));
    }
}
