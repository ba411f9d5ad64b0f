/*
 * Asset loader for this slot game that queues textures, bitmap fonts, generated TrueType fonts,
 * music and sounds under one "iron_man2" root, then hands them back by the same path strings.
 * Paths built in loadAssets are rebuilt with identical format strings in the getters, so the
 * counts and patterns in both places must stay in step or lookups will miss. IronMan2Sounds and
 * the screen widgets all reach these assets through the shared getInstance() object. Font sizes
 * come from the table dimensions, and several fonts are built only for the translated strings they
 * will show.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.marvel.MarvelSymbol;
import java.util.Locale;

public class IronMan2Assets extends GameAssetLoader {

    /**
     * Volatile so the double-checked lock in getInstance() never lets another thread see a partly
     * built object.
     */
    private static volatile IronMan2Assets instance;

    /**
     * Checks once without the lock and again inside it, so only the first caller pays for
     * synchronization and concurrent first calls still create a single loader.
     */
    public static IronMan2Assets getInstance(){
        if(instance == null){
            synchronized (IronMan2Assets.class){
                if(instance==null){
                    instance = new IronMan2Assets();
                }
            }
        }
        return instance;
    }


    /**
     * The constructor is public, so callers can build loaders that are separate from the shared
     * instance.
     */
    public IronMan2Assets() {
        super("iron_man2", Services.getTableAssets());
    }

    @Override
    protected void loadAssets() {
        // The base loader's queue runs first, then this game's files are added on top of it.
        super.loadAssets();

        load("iron_man2/main_bg.jpg", Texture.class);
        load("iron_man2/reel_bg.png", Texture.class);
        load("iron_man2/outer_message_bg.png", Texture.class);
        load("iron_man2/power_bar_logo.png", Texture.class);
        load("iron_man2/you_won_bg.jpg", Texture.class);
        load("iron_man2/10_sign.png", Texture.class);

        load("iron_man2/paytable/bg_paytable_1.jpg", Texture.class);
        load("iron_man2/paytable/bg_paytable_2.jpg", Texture.class);
        load("iron_man2/paytable/bg_paytable_3.jpg", Texture.class);
        load("iron_man2/paytable/bg_paytable_4.jpg", Texture.class);
        load("iron_man2/paytable/bg_paytable_5.jpg", Texture.class);
        load("iron_man2/paytable/back_btn_normal.png", Texture.class);
        load("iron_man2/paytable/back_btn_pressed.png", Texture.class);
        load("iron_man2/paytable/left_btn_normal.png", Texture.class);
        load("iron_man2/paytable/left_btn_pressed.png", Texture.class);
        load("iron_man2/paytable/right_btn_normal.png", Texture.class);
        load("iron_man2/paytable/right_btn_pressed.png", Texture.class);

        load("iron_man2/free_spins_bg.jpg", Texture.class);
        load("iron_man2/you_won_symbol.png", Texture.class);

        // %02d zero-pads the index to two digits, so i = 7 gives REACTOR_0007.gif and the loop
        // covers REACTOR_0000 to REACTOR_0059; getReactorFrames() relies on the same 60 count.
        for (int i = 0; i < 60; i++)
            load(String.format("iron_man2/animations/reactor/REACTOR_00%02d.gif", i), Texture.class);
        // 31 frames, reactor_win_000 to reactor_win_030, matching getReactorWinFrames().
        for (int i = 0; i < 31; i++)
            load(String.format("iron_man2/animations/reactor_win/reactor_win_0%02d.gif", i), Texture.class);
        // 30 frames, WILD_substitute_00000 to WILD_substitute_00029, matching
        // getWildSubstituteFrames().
        for (int i = 0; i < 30; i++)
            load(String.format("iron_man2/animations/wild_titled/WILD_substitute_000%02d.gif", i), Texture.class);
        // 60 frames, WILD_WIN_00000 to WILD_WIN_00059, matching getWildWinFrames().
        for (int i = 0; i < 60; i++)
            load(String.format("iron_man2/animations/wild_win/WILD_WIN_000%02d.gif", i), Texture.class);

        load("iron_man2/jackpot/jackpot_bg.jpg", Texture.class);
        load("iron_man2/jackpot/jackpot_area_left.png", Texture.class);
        load("iron_man2/jackpot/jackpot_intro_logo.png", Texture.class);
        load("iron_man2/jackpot/jackpot_win_bg.jpg", Texture.class);
        load("iron_man2/jackpot/jackpot_extra_sign.png", Texture.class);
        load("iron_man2/jackpot/jackpot_power_sign.png", Texture.class);
        load("iron_man2/jackpot/jackpot_super_sign.png", Texture.class);
        load("iron_man2/jackpot/jackpot_ultimate_sign.png", Texture.class);
        load("iron_man2/jackpot/jackpot_logo.png", Texture.class);
        load("iron_man2/jackpot/time_left_bg.png", Texture.class);

        load("iron_man2/jackpot/extra_power_bg.png", Texture.class);
        load("iron_man2/jackpot/extra_power_bg_light.png", Texture.class);
        load("iron_man2/jackpot/power_bg.png", Texture.class);
        load("iron_man2/jackpot/power_bg_light.png", Texture.class);
        load("iron_man2/jackpot/super_power_bg.png", Texture.class);
        load("iron_man2/jackpot/super_power_bg_light.png", Texture.class);
        load("iron_man2/jackpot/ultimate_power_bg.png", Texture.class);
        load("iron_man2/jackpot/ultimate_power_bg_light.png", Texture.class);

        load("iron_man2/jackpot/single_square_jackpot.png", Texture.class);
        load("iron_man2/jackpot/extra_power_square_jackpot.png", Texture.class);
        load("iron_man2/jackpot/power_square_jackpot.png", Texture.class);
        load("iron_man2/jackpot/super_power_square_jackpot.png", Texture.class);
        load("iron_man2/jackpot/ultimate_power_square_jackpot.png", Texture.class);

        load("iron_man2/fonts/paytable_font_normal.fnt", BitmapFont.class);
        load("iron_man2/fonts/paytable_font_pressed.fnt", BitmapFont.class);

        load("iron_man2/fonts/jackpot_you_won.fnt", BitmapFont.class);
        load("iron_man2/controls/continue_btn_normal.png", Texture.class);
        load("iron_man2/controls/continue_btn_pressed.png", Texture.class);

        load("iron_man2/fonts/outer_message_title.fnt", BitmapFont.class);
        load("iron_man2/fonts/outer_message_title_small.fnt", BitmapFont.class);
        load("iron_man2/fonts/continue_btn_font.fnt", BitmapFont.class);
        load("iron_man2/fonts/spins_bottom_font.fnt", BitmapFont.class);
        load("iron_man2/fonts/spins_top_font.fnt", BitmapFont.class);
        load("iron_man2/fonts/you_won_2.fnt", BitmapFont.class);
        load("iron_man2/fonts/you_won_3.fnt", BitmapFont.class);
        load("iron_man2/fonts/you_won_4.fnt", BitmapFont.class);

        // File names are one-based, so i = 0 loads payline_1.png and the last loads
        // payline_25.png; getPaylineTexture() applies the same +1 shift.
        for (int i = 0; i < 25; i++)
            load(String.format("iron_man2/lines/payline_%d.png", i+1), Texture.class);

        // One texture per MarvelSymbol value, named after the enum constant in lower case with
        // Locale.ROOT, so a locale such as Turkish cannot change the letters; adding an enum value
        // needs a matching image.
        MarvelSymbol[] symbols = MarvelSymbol.values();
        for (int i = 0, n = symbols.length; i < n; i++)
            load(String.format("iron_man2/symbols/%s.png", symbols[i].toString().toLowerCase(Locale.ROOT)), Texture.class);

        IronMan2Dimens dimens = Services.getTableAssets();
        I18nManager i18n = I18nManager.getInstance();

        // The normal and small message fonts share the source file and the arguments after the
        // size, and differ only in key and size.
        generateFont("fonts/m-machine-bt.ttf",
               "m-machine-bt.ttf",
               dimens.outerMessageFontSize,
                -1, -4454392, dimens.outerMessageFontBorder, getFontCharacters());


        generateFont("fonts/m-machine-bt.ttf",
                "m-machine-bt_small.ttf",
                dimens.outerMessageFontSizeSmall,
                -1, -4454392, dimens.outerMessageFontBorder, getFontCharacters());

        // The last argument is only the translated CREDITS text, not getFontCharacters(), so the
        // generated font is tied to that one string in the current language.
        generateFont("fonts/m-machine-bt.ttf", "m-machine-bt_credits.ttf",
                dimens.outerMessageCreditsSize, -1, i18n.translate("CREDITS"));

        generateFont("fonts/MyriadPro-Bold.otf", "jackpot_win_amount_font.ttf", dimens.jackpotWinAmountFontSize,
                -19455, getFontCharacters());

        // Built only for the translated YOU_WIN text; YouWonPanel fetches it by this same key.
        generateFont("fonts/m-machine-bt.ttf", "iron_man2/fonts/you_win_machine.ttf", dimens.youWinFontSize, -1, -13750738, 1, 2,
                i18n.translate("YOU_WIN"));

        generateFont("fonts/Arial-Bold.ttf", "iron_man2/fonts/powerbar.ttf",
                 dimens.powerBarFontSize, -1, getFontCharacters());

        generateFont("fonts/MyriadPro-Bold.otf", "iron_man2/fonts/jackpotSizeFont.ttf",
                  dimens.jackpotTotalAmountFontSize, -1, getFontCharacters());

        // Covers both hint messages by joining their translations into one string.
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "jackpot_hint_font.ttf", dimens.jackpotInfoMessageFontSize, -727622,
                i18n.translate("CLICK_TO_REVEAL") + i18n.translate("THE_GAME_WILL_RANDOM_PICK"));

        // The digits are appended because the countdown text carries a number that the
        // translations alone would not contain.
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "jackpot_time_left_font.ttf", dimens.jackpotTimeLeftFontSize, -1,
                i18n.translate("TIME_LEFT") + i18n.translate("TAKING_YOU_TO_THE_JACKPOT_GAME_IN_N_SECONDS") + "1234567890");

        // A digits-only font, so the timer can show any number but no letters.
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "iron_man2/fonts/jackpotTimerFont.ttf", dimens.jackpotTimerFontSize, -1,
                "1234567890");

        /*loading sounds*/
        load("iron_man2/Sounds/IM2_game_ambient.mp3", Music.class);
        // These paths must match the ones IronMan2Sounds looks up, which include the space in
        // "custom win_low"; the ambient track is loaded as Music, the rest as Sound.
        load("iron_man2/Sounds/IM2_Continue_button.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_custom win_low.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_FG_increasing_multiplier_efx.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_FG_increasing_multiplier_end.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_FG_increasing_multiplier_vo.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_freespin_outro.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_general_reelstop.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_reelspin.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_scatter_win_symbol.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_theme1.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_theme2.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_theme3.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_theme4.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_theme5.mp3", Sound.class);
        load("iron_man2/Sounds/IM2_wild_win_symbol.mp3", Sound.class);
    }


    /**
     * Rebuilds the path pattern used in the symbol loading loop, so any enum value maps to a
     * texture that was queued.
     */
    public Texture getSymbolTexture(MarvelSymbol symbol) {
        return getTexture(String.format("iron_man2/symbols/%s.png", symbol.toString().toLowerCase(Locale.ROOT)));
    }

    /**
     * Builds an .mp4 path from the symbol name but loads nothing; no such file is queued in
     * loadAssets.
     */
    public String getAnimationPath(Symbol animation) {
        return String.format("iron_man2/animations/%s.mp4", animation.toString().toLowerCase(Locale.ROOT));
    }

    /**
     * Takes a zero-based index: 0 gives payline_1.png and 24 gives payline_25.png, the last one
     * loaded.
     */
    public Texture getPaylineTexture(final int lineIndex) {
        return getTexture(String.format("iron_man2/lines/payline_%d.png", lineIndex+1));
    }

    /**
     * Each call wraps the 60 loaded textures in new TextureRegion objects; the regions are new,
     * the textures are the shared loaded ones.
     */
    public TextureRegion[] getReactorFrames() {
        TextureRegion[] frames = new TextureRegion[60];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new TextureRegion(getTexture(String.format("iron_man2/animations/reactor/REACTOR_00%02d.gif", i)));
        }
        return frames;
    }

    /**
     * Same pattern as getReactorFrames() for the 31 reactor win frames.
     */
    public TextureRegion[] getReactorWinFrames() {
        TextureRegion[] frames = new TextureRegion[31];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new TextureRegion(getTexture(String.format("iron_man2/animations/reactor_win/reactor_win_0%02d.gif", i)));
        }
        return frames;
    }

    /**
     * Same pattern for the 30 wild substitute frames.
     */
    public TextureRegion[] getWildSubstituteFrames() {
        TextureRegion[] frames = new TextureRegion[30];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new TextureRegion(getTexture(String.format("iron_man2/animations/wild_titled/WILD_substitute_000%02d.gif", i)));
        }
        return frames;
    }

    /**
     * Same pattern for the 60 wild win frames.
     */
    public TextureRegion[] getWildWinFrames() {
        TextureRegion[] frames = new TextureRegion[60];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new TextureRegion(getTexture(String.format("iron_man2/animations/wild_win/WILD_WIN_000%02d.gif", i)));
        }
        return frames;
    }
}
