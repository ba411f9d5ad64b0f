/*
 * Registers every texture, pixmap, font, music and sound file the game uses, and hands them back
 * by path through one lazily created shared instance. loadAssets first lets the base loader run
 * its own loading, then registers this game's files, makes twelve generateFont requests and
 * registers the audio. The getters rebuild the same path strings, mostly with String.format and a
 * loop index, and fetch through getTexture or get. A path or count changed in loadAssets must
 * therefore change in the matching getter too. Every array getter builds a new array on each call.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.racetrack.slot.Symbol;

public class FrankieDettoriAssets extends GameAssetLoader {

    /**
     * Holds the shared instance; volatile so that a thread seeing it non-null also sees the fully
     * constructed object under the double-checked locking in getInstance.
     */
    private static volatile FrankieDettoriAssets instance;

    /**
     * Checks once without the lock for the usual already-created case, then again inside the class
     * lock, so two threads racing on the first call create only one instance.
     */
    public static FrankieDettoriAssets getInstance() {
        if (instance == null) {
            synchronized (FrankieDettoriAssets.class) {
                if (instance == null) {
                    instance = new FrankieDettoriAssets();
                }
            }
        }
        return instance;
    }

    /**
     * Passes the game's asset key and the dimension set returned by Services.getDialogAssets() to
     * the base loader.
     */
    public FrankieDettoriAssets() {
        super("frankie_dettori", Services.getDialogAssets());
    }

    @Override
    protected void loadAssets() {
        // Runs first, so whatever the base loader registers comes before this game's files.
        super.loadAssets();

        // Each path registered here is the exact key later passed to getTexture or get. The symbol
        // textures below must stay identical to the paths returned by getSymbolPath.
        load("frankie_dettori/bg_main.jpg", Texture.class);
        load("frankie_dettori/main_reels_bg.png", Texture.class);
        load("frankie_dettori/main_top_logo.png", Texture.class);
        load("frankie_dettori/reels_bg.png", Texture.class);
        load("frankie_dettori/symbols/reel_wild_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_jump_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_ride_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_cup_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_horseshoe_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_winning_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_a_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_k_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_q_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_j_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_10_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_bonus_symbol.png", Texture.class);
        load("frankie_dettori/symbols/reel_frankie_symbol.png", Texture.class);
        load("frankie_dettori/free_games/free_games_title.png", Texture.class);
        load("frankie_dettori/free_games/free_games_top_bgs.png", Texture.class);
        load("frankie_dettori/free_games/free_games_race_title_bg.png", Texture.class);
        load("frankie_dettori/free_games/game_race_border.png", Texture.class);

        // Registers race_grass_1.jpg to race_grass_5.jpg; getRaceGrassTextures reads the same five
        // back in this order.
        for (int i = 0; i < 5; ++i) {
            load(String.format("frankie_dettori/free_games/race_grass_%d.jpg", (i + 1)), Texture.class);
        }

        load("frankie_dettori/free_games/game_race_green_btn_normal.png", Texture.class);
        load("frankie_dettori/free_games/game_race_green_btn_pressed.png", Texture.class);
        load("frankie_dettori/free_games/game_race_red_btn_normal.png", Texture.class);
        load("frankie_dettori/free_games/game_race_red_btn_pressed.png", Texture.class);
        load("frankie_dettori/free_games/game_race_yellow_btn_normal.png", Texture.class);
        load("frankie_dettori/free_games/game_race_yellow_btn_pressed.png", Texture.class);
        load("frankie_dettori/free_games/gold_cup.png", Texture.class);
        load("frankie_dettori/free_games/silver_cup.png", Texture.class);
        load("frankie_dettori/free_games/bronze_cup.png", Texture.class);
        load("frankie_dettori/free_games/universal_message_bg.png", Texture.class);
        load("frankie_dettori/buttons/btn_continue_normal.png", Texture.class);
        load("frankie_dettori/buttons/btn_continue_pressed.png", Texture.class);
        load("frankie_dettori/buttons/btn_back_normal.png", Texture.class);
        load("frankie_dettori/buttons/btn_back_pressed.png", Texture.class);
        load("frankie_dettori/buttons/btn_left_normal.png", Texture.class);
        load("frankie_dettori/buttons/btn_left_pressed.png", Texture.class);
        load("frankie_dettori/buttons/btn_right_normal.png", Texture.class);
        load("frankie_dettori/buttons/btn_right_pressed.png", Texture.class);
        load("frankie_dettori/paytable/paytable_bg.png", Texture.class);
        load("frankie_dettori/paytable/paytables_1.png", Texture.class);
        load("frankie_dettori/paytable/paytables_2.png", Texture.class);
        load("frankie_dettori/paytable/paytables_3.png", Texture.class);
        load("frankie_dettori/paytable/paytables_4.png", Texture.class);
        load("frankie_dettori/bonus_game/bg_bonus.jpg", Texture.class);
        load("frankie_dettori/bonus_game/magic_seven_logo.png", Texture.class);
        load("frankie_dettori/bonus_game/prize_bonus_green.png", Texture.class);
        load("frankie_dettori/bonus_game/prize_bonus_green_cup.png", Texture.class);
        load("frankie_dettori/bonus_game/prize_bonus_red.png", Texture.class);
        load("frankie_dettori/bonus_game/prize_bonus_red_cup.png", Texture.class);
        // This is the only asset registered as a Pixmap rather than a Texture, so it has to be
        // read through getPixmap, which asks for the Pixmap type.
        load("frankie_dettori/bonus_game/colored_oval.png", Pixmap.class);

        // i from 0 to 5 plus 2 gives multiplier_2x.png through multiplier_7x.png.
        // getMultiplierTextures uses the same offset, so its index 0 is the 2x image.
        for (int i = 0; i < 6; ++i) {
            load(String.format("frankie_dettori/bonus_game/multiplier_%dx.png", (i + 2)), Texture.class);
        }

        // Registers a normal and a pressed image for each of the 20 track buttons, numbered from
        // 1. The two track button getters read them back as two arrays aligned by index.
        for (int i = 0; i < 20; ++i) {
            load(String.format("frankie_dettori/bonus_game/buttons/track_btn_%d.png", (i + 1)), Texture.class);
            load(String.format("frankie_dettori/bonus_game/buttons/track_btn_%d_pressed.png", (i + 1)), Texture.class);
        }
        // The literal 0 before the number gives splash_01.png to splash_09.png, then
        // splash_010.png, splash_011.png and splash_012.png for i of 9 to 11. getSplashRegions
        // builds the names the same way, so the files must follow this pattern.
        for (int i = 0; i < 12; ++i) {
            load(String.format("frankie_dettori/bonus_game/splash_anim/splash_0%d.png", (i + 1)), Texture.class);
        }
        load("frankie_dettori/bonus_game/mutiplier_cup_small.png", Texture.class);
        load("frankie_dettori/bonus_game/mutiplier_cup_big.png", Texture.class);
        // Prebuilt bitmap fonts are registered by their .fnt descriptor path.
        load("frankie_dettori/fonts/button_font.fnt", BitmapFont.class);
        load("frankie_dettori/fonts/free_games_font.fnt", BitmapFont.class);
        load("frankie_dettori/fonts/free_win.fnt", BitmapFont.class);
        load("frankie_dettori/fonts/free_win_number.fnt", BitmapFont.class);
        load("frankie_dettori/fonts/free_win_small.fnt", BitmapFont.class);
        load("frankie_dettori/fonts/free_win_small_number.fnt", BitmapFont.class);
        load("frankie_dettori/fonts/track_bonus_font.fnt", BitmapFont.class);
        load("frankie_dettori/fonts/paytable_title.fnt", BitmapFont.class);

        // Three horses with nine frames each, with folders and files numbered from 1; for example,
        // i of 1 and j of 4 give horse_2/horse_5.png. getHorseRegions expects the horse number
        // already 1-based.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                load(String.format("frankie_dettori/free_games/animations/horse_%d/horse_%d.png", (i + 1), (j + 1)), Texture.class);
            }
        }

        // Registers payline_1.png to payline_25.png; getPaylineTexture adds 1 to a 0-based index
        // to reach them.
        for (int i = 0; i < 25; i++) {
            load(String.format("frankie_dettori/lines/payline_%d.png", (i + 1)), Texture.class);
        }

        // The same dimension set given to the constructor supplies every generated font size
        // below.
        FrankieDettoriDimens d = Services.getDialogAssets();
        // Each call names a source font file, an output name and a size, and passes last a string
        // built from getNumberChars(), sometimes extended with x or x=, or from concatenated
        // translations. The translations are looked up at this point, so the language active when
        // loadAssets runs is what gets passed. The calls use several generateFont overloads, told
        // apart by argument count and types.
        generateFont("fonts/Arial-Bold.ttf", "free_game_field_value_font.ttf", d.freeGamesFieldValueFontSize, -1, -12566464, 1, -1, getNumberChars());
        generateFont("fonts/helveticaneueltcom-bdcn.ttf", "free_game_field_title_font.ttf", d.freeGamesFieldTitleFontSize, -529843, -12566464, 1, -1, I18nManager.getInstance().translate("SPINS_LEFT") + I18nManager.getInstance().translate("FREE_GAMES_WIN"));
        generateFont("fonts/BELLB.TTF", "bonusSummaryBigFont.ttf", d.bonusSummaryBigFontSize, -1, -15716096, 2.0f, I18nManager.getInstance().translate("TOTAL_WIN"));
        generateFont("fonts/BELLB.TTF", "bonusSummaryMiddleFont.ttf", d.bonusSummaryMiddleFontSize, -1, -15716096, 2.0f, I18nManager.getInstance().translate("THE_RACE_IS_OVER"));
        generateFont("fonts/BELLB.TTF", "bonusSummarySmallFont.ttf", d.bonusSummarySmallFontSize, -1, -15716096, 2.0f, I18nManager.getInstance().translate("GAME_WIN") + I18nManager.getInstance().translate("FEATURE_WIN") + I18nManager.getInstance().translate("MULTIPLIER"));
        generateFont("fonts/BELLB.TTF", "bonusSummaryNumberBigFont.ttf", d.bonusSummaryNumberBigFontSize, -19200, -15716096, 1, -2, getNumberChars());
        generateFont("fonts/BELLB.TTF", "bonusSummarNumberSmallFont.ttf", d.bonusSummaryNumberSmallFontSize, -19200, -15716096, 1, -2, getNumberChars() + "x");
        generateFont("fonts/BELLB.TTF", "magicSevenMultiplierWinFont.ttf", d.magicSevenMultiplierWinFontSize, -197915, -16777216, 0, 3, I18nManager.getInstance().translate("WIN"));
        generateFont("fonts/BELLB.TTF", "magicSevenMultiplierFont.ttf", d.magicSevenMultiplierFontSize, -197915, -16777216, 0, 2, I18nManager.getInstance().translate("MULTIPLIER"));
        generateFont("fonts/BELLB.TTF", "magicSevenTotalWinTitle.ttf", d.magicSevenTotalWinTitleFontSize, -1136380, I18nManager.getInstance().translate("TOTAL_WIN_"));
        generateFont("fonts/MyriadPro-Bold.otf", "magicSevenTotalWinValue.ttf", d.magicSevenTotalWinValueFontSize, -1, -16777216, 0, 2, -6908266, 1.0f, getNumberChars() + "x=");
        generateFont("fonts/MyriadPro-Bold.otf", "magicSevenTotalWinResultValue.ttf", d.magicSevenTotalWinResultValueFontSize, -1, -16777216, 0, 2, -6908266, 1.0f, getNumberChars());

        // Background music is registered as Music, which libGDX streams. Every other clip is a
        // Sound, which libGDX loads fully into memory for short, repeated playback.
        load("frankie_dettori/Sounds/music.mp3", Music.class);
        load("frankie_dettori/Sounds/anticipation.mp3", Sound.class);
        load("frankie_dettori/Sounds/bonus_outro.mp3", Sound.class);
        load("frankie_dettori/Sounds/bonus_win.mp3", Sound.class);
        load("frankie_dettori/Sounds/bonus_win_trophy.mp3", Sound.class);
        load("frankie_dettori/Sounds/button_spin.mp3", Sound.class);
        load("frankie_dettori/Sounds/feature_ambient_loop.mp3", Sound.class);
        load("frankie_dettori/Sounds/feature_pending_loop.mp3", Sound.class);
        load("frankie_dettori/Sounds/free_spin_win.mp3", Sound.class);
        load("frankie_dettori/Sounds/line_toggle.mp3", Sound.class);
        load("frankie_dettori/Sounds/race.mp3", Sound.class);
        load("frankie_dettori/Sounds/race_intro.mp3", Sound.class);
        load("frankie_dettori/Sounds/race_movie.mp3", Sound.class);
        load("frankie_dettori/Sounds/race_slot_selected.mp3", Sound.class);
        load("frankie_dettori/Sounds/race_win.mp3", Sound.class);
        load("frankie_dettori/Sounds/reels_spin.mp3", Sound.class);
        load("frankie_dettori/Sounds/reel_stop.mp3", Sound.class);
        load("frankie_dettori/Sounds/reel_stop_bonus.mp3", Sound.class);
        load("frankie_dettori/Sounds/reel_stop_scatter.mp3", Sound.class);
        load("frankie_dettori/Sounds/win_5_of_a_kind.mp3", Sound.class);
        load("frankie_dettori/Sounds/win_increase_high.mp3", Sound.class);
        load("frankie_dettori/Sounds/win_increase_low.mp3", Sound.class);
        load("frankie_dettori/Sounds/win_increase_mid.mp3", Sound.class);
        load("frankie_dettori/Sounds/win_low.mp3", Sound.class);
        load("frankie_dettori/Sounds/win_mid.mp3", Sound.class);
    }

    /**
     * Maps the symbol to its reel image path and fetches that texture, which loadAssets must
     * already have loaded.
     */
    public Texture getSymbolTexture(Symbol s) {
        return getTexture(getSymbolPath(s));
    }

    /**
     * Each named symbol has its own reel image; any other enum value falls through to the default
     * image. These strings must stay equal to the paths registered in loadAssets.
     */
    private String getSymbolPath(Symbol s) {
        String path;
        switch (s) {
            case WILD:
                path = "frankie_dettori/symbols/reel_wild_symbol.png";
                break;
            case FD_SCENERY_1:
                path = "frankie_dettori/symbols/reel_jump_symbol.png";
                break;
            case FD_SCENERY_2:
                path = "frankie_dettori/symbols/reel_ride_symbol.png";
                break;
            case TROPHY:
                path = "frankie_dettori/symbols/reel_cup_symbol.png";
                break;
            case HORSESHOE:
                path = "frankie_dettori/symbols/reel_horseshoe_symbol.png";
                break;
            case WINNING_POST:
                path = "frankie_dettori/symbols/reel_winning_symbol.png";
                break;
            case A:
                path = "frankie_dettori/symbols/reel_a_symbol.png";
                break;
            case K:
                path = "frankie_dettori/symbols/reel_k_symbol.png";
                break;
            case Q:
                path = "frankie_dettori/symbols/reel_q_symbol.png";
                break;
            case J:
                path = "frankie_dettori/symbols/reel_j_symbol.png";
                break;
            case TEN:
                path = "frankie_dettori/symbols/reel_10_symbol.png";
                break;
            case RACE_TRACK:
                path = "frankie_dettori/symbols/reel_bonus_symbol.png";
                break;
            default:
                path = "frankie_dettori/symbols/reel_frankie_symbol.png";
                break;
        }
        return path;
    }

    /**
     * A pixmap queued in loadAssets (the bonus board's colour mask).
     */
    public Pixmap getPixmap(String fileName) {
        // The name must be exactly the path given to load, here
        // frankie_dettori/bonus_game/colored_oval.png.
        return get(fileName, Pixmap.class);
    }

    /**
     * Takes a 0-based line index: index 0 gives payline_1.png and index 24 gives payline_25.png,
     * the last one registered.
     */
    public Texture getPaylineTexture(int index) {
        return getTexture(String.format("frankie_dettori/lines/payline_%d.png", (index + 1)));
    }

    /**
     * Accepts the general model symbol type but casts it to this game's Symbol enum, so any other
     * implementation throws ClassCastException before the switch. These video paths are not
     * registered in loadAssets; only the string is returned, and values without their own case get
     * 15_Scatter Win.mp4.
     */
    public String getAnimationPath(com.bralevo.nativecasino.game.model.Symbol symbol) {
        String path;
        switch ((Symbol) symbol) {
            case WILD:
                path = "frankie_dettori/animations/15_Wild 2.mp4";
                break;
            case FD_SCENERY_1:
                path = "frankie_dettori/animations/15_Franke_jump.mp4";
                break;
            case FD_SCENERY_2:
                path = "frankie_dettori/animations/15_Franke_race.mp4";
                break;
            case TROPHY:
                path = "frankie_dettori/animations/_TROPHY FINAL.mp4";
                break;
            case HORSESHOE:
                path = "frankie_dettori/animations/_HORSESHOE.mp4";
                break;
            case WINNING_POST:
                path = "frankie_dettori/animations/_WINNING POST.mp4";
                break;
            case A:
                path = "frankie_dettori/animations/_ROYAL A.mp4";
                break;
            case K:
                path = "frankie_dettori/animations/_ROYAL K.mp4";
                break;
            case Q:
                path = "frankie_dettori/animations/_ROYAL Q.mp4";
                break;
            case J:
                path = "frankie_dettori/animations/_ROYAL J.mp4";
                break;
            case TEN:
                path = "frankie_dettori/animations/_ROYAL 10.mp4";
                break;
            case RACE_TRACK:
                path = "frankie_dettori/animations/15_Bonus.mp4";
                break;
            default:
                path = "frankie_dettori/animations/15_Scatter Win.mp4";
                break;
        }
        return path;
    }

    /**
     * Index i holds race_grass_(i+1).jpg, so the five textures come back in file order.
     */
    public Texture[] getRaceGrassTextures() {
        Texture[] textures = new Texture[5];
        for (int i = 0; i < textures.length; ++i) {
            textures[i] = getTexture(String.format("frankie_dettori/free_games/race_grass_%d.jpg", (i + 1)));
        }
        return textures;
    }

    /**
     * horseIndex is used as the folder number as it stands, so it must be 1 to 3, unlike the
     * 0-based payline index. Each of the nine frames is wrapped in a new TextureRegion covering
     * the whole texture.
     */
    public TextureRegion[] getHorseRegions(int horseIndex) {
        TextureRegion[] regions = new TextureRegion[9];
        for (int i = 0; i < regions.length; ++i) {
            regions[i] = new TextureRegion(getTexture(String.format("frankie_dettori/free_games/animations/horse_%d/horse_%d.png", horseIndex, (i + 1))));
        }
        return regions;
    }

    /**
     * Index 0 is gold, 1 is silver and 2 is bronze.
     */
    public TextureRegion[] getCupRegions() {
        return new TextureRegion[] {
                new TextureRegion(getTexture("frankie_dettori/free_games/gold_cup.png")),
                new TextureRegion(getTexture("frankie_dettori/free_games/silver_cup.png")),
                new TextureRegion(getTexture("frankie_dettori/free_games/bronze_cup.png"))
        };
    }

    /**
     * Index i holds the (i+2)x image, so index 0 is 2x and index 5 is 7x.
     */
    public Texture[] getMultiplierTextures() {
        Texture[] textures = new Texture[6];
        for (int i = 0; i < textures.length; ++i) {
            textures[i] = getTexture(String.format("frankie_dettori/bonus_game/multiplier_%dx.png", (i + 2)));
        }
        return textures;
    }

    /**
     * Index i holds button i+1; getTrackButtonPressedTextures uses the same index for the pressed
     * image of the same button.
     */
    public Texture[] getTrackButtonTextures() {
        Texture[] textures = new Texture[20];
        for (int i = 0; i < textures.length; ++i) {
            textures[i] = getTexture(String.format("frankie_dettori/bonus_game/buttons/track_btn_%d.png", (i + 1)));
        }
        return textures;
    }

    public Texture[] getTrackButtonPressedTextures() {
        Texture[] textures = new Texture[20];
        for (int i = 0; i < textures.length; ++i) {
            textures[i] = getTexture(String.format("frankie_dettori/bonus_game/buttons/track_btn_%d_pressed.png", (i + 1)));
        }
        return textures;
    }

    /**
     * Returns the twelve splash frames in file-number order, each wrapped in a new full-texture
     * region.
     */
    public TextureRegion[] getSplashRegions() {
        TextureRegion[] regions = new TextureRegion[12];
        for (int i = 0; i < regions.length; ++i) {
            regions[i] = new TextureRegion(getTexture(String.format("frankie_dettori/bonus_game/splash_anim/splash_0%d.png", (i + 1))));
        }
        return regions;
    }
}
