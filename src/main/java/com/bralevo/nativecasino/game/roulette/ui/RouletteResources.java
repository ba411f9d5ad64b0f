/*
 * Queues and hands out the roulette game's assets through one shared manager built on
 * BaseAssetManager. getInstance builds that instance lazily. Its constructor registers a FreeType
 * loader and fills two maps from chip colour to image path, and loadAssets queues the textures,
 * sounds, fonts, pixmaps and 3D models by path. The getters look assets up under the same path
 * strings, several rebuilding a numbered path with String.format, so a path changed in loadAssets
 * must change in its getter too. dispose goes through the base class and clears the shared
 * instance, so the next getInstance starts over.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.graphics.g3d.Model;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.chips.ChipValue;

import java.util.HashMap;

public class RouletteResources extends BaseAssetManager {

    /**
     * Held volatile so that the double-checked locking in getInstance cannot hand another thread a
     * reference to a RouletteResources whose constructor has not finished.
     */
    private static volatile RouletteResources instance;

    /**
     * Maps each of the seven chip colours to its stack image. Both loadAssets and getChipTexture
     * read it, and HashMap.get gives null for a colour with no entry.
     */
    private final HashMap<ChipValue, String> chipImagePaths = new HashMap<ChipValue, String>();
    /**
     * Maps the same seven colours to the flat plane images that getChipPlaneTexture reads.
     */
    private final HashMap<ChipValue, String> chipPlanePaths = new HashMap<ChipValue, String>();

    private RouletteResources() {
        super("roulette");
        // The chip and speed fonts are generated under ".otf" names.
        setLoader(BitmapFont.class, ".otf", new FreetypeFontLoader(getFileHandleResolver()));
        // Not every file name follows its enum constant's name, so look chip paths up here rather
        // than building them from the enum.
        chipImagePaths.put(ChipValue.PURPLE, "roulette/chips/chip_wiolette.png");
        chipImagePaths.put(ChipValue.WHITE, "roulette/chips/chip_white.png");
        chipImagePaths.put(ChipValue.RED, "roulette/chips/chip_red.png");
        chipImagePaths.put(ChipValue.BLUE, "roulette/chips/chip_blue.png");
        chipImagePaths.put(ChipValue.GREEN, "roulette/chips/chip_green.png");
        chipImagePaths.put(ChipValue.BLACK, "roulette/chips/chip_black.png");
        chipImagePaths.put(ChipValue.ORANGE, "roulette/chips/chip_yellow.png");

        chipPlanePaths.put(ChipValue.PURPLE, "roulette/chips/chip_plane_violette.png");
        chipPlanePaths.put(ChipValue.WHITE, "roulette/chips/chip_plane_white.png");
        chipPlanePaths.put(ChipValue.RED, "roulette/chips/chip_plane_red.png");
        chipPlanePaths.put(ChipValue.BLUE, "roulette/chips/chip_plane_blue.png");
        chipPlanePaths.put(ChipValue.GREEN, "roulette/chips/chip_plane_green.png");
        chipPlanePaths.put(ChipValue.BLACK, "roulette/chips/chip_plane_black.png");
        chipPlanePaths.put(ChipValue.ORANGE, "roulette/chips/chip_plane_yellow.png");
    }

    /**
     * The unsynchronized first check keeps later calls lock-free. The second check inside the lock
     * stops two threads that both saw null from building two managers.
     */
    public static RouletteResources getInstance() {
        if (instance == null) {
            synchronized (RouletteResources.class) {
                if (instance == null)
                    instance = new RouletteResources();
            }
        }
        return instance;
    }

    @Override
    protected void loadAssets() {
        // The base class queues its own assets before the roulette ones are added.
        super.loadAssets();

        // Queues 37 number call-outs, 0.wav through 36.wav; the bound is inclusive, so zero and 36
        // are both covered.
        for (int i = 0; i <= 36; i++)
            load(String.format("roulette/Sounds/Numbers/%d.wav", i), Sound.class);

        load("roulette/bg/texture_table.png", Texture.class);
        load("roulette/bg/right_border.png", Texture.class);
        load("roulette/bg/left_border.png", Texture.class);
        load("roulette/bg/bottom_border.png", Texture.class);
        load("roulette/bg/top_border.png", Texture.class);
        load("roulette/bg/right_bottom_corner.png", Texture.class);
        load("roulette/bg/right_top_corner.png", Texture.class);
        load("roulette/bg/left_top_corner.png", Texture.class);
        load("roulette/bg/left_bottom_corner.png", Texture.class);
        load("roulette/icons/ic_red_circle.png", Texture.class);
        load("roulette/icons/ic_black_circle.png", Texture.class);
        load("roulette/icons/ic_green_circle.png", Texture.class);
        load("roulette/icons/ic_red_rombus.png", Texture.class);
        load("roulette/icons/ic_black_rombus.png", Texture.class);
        load("roulette/buttons/btn_normal.png", Texture.class);
        load("roulette/buttons/btn_pressed.png", Texture.class);
        load("roulette/buttons/btn_disabled.png", Texture.class);
        load("roulette/fonts/table_number_font.fnt", BitmapFont.class);
        load("roulette/fonts/table_special_1_1_font.fnt", BitmapFont.class);
        load("roulette/fonts/table_special_1_2_font.fnt", BitmapFont.class);
        load("roulette/fonts/table_special_2_font.fnt", BitmapFont.class);

        load("roulette/buttons/btn_wheel_normal.png", Texture.class);
        load("roulette/buttons/btn_wheel_pressed.png", Texture.class);
        load("roulette/buttons/btn_wheel_disabled.png", Texture.class);
        load("roulette/buttons/btn_right_normal.png", Texture.class);
        load("roulette/buttons/btn_right_pressed.png", Texture.class);
        load("roulette/buttons/btn_right_disabled.png", Texture.class);
        load("roulette/buttons/btn_left_normal.png", Texture.class);
        load("roulette/buttons/btn_left_pressed.png", Texture.class);
        load("roulette/buttons/btn_left_disabled.png", Texture.class);

        load("roulette/chips/chip_place.png", Texture.class);

        // HashMap iteration order is unspecified, so the chip textures are queued in no fixed
        // order; each is still fetched by its own path.
        for (String path : chipImagePaths.values())
            load(path, Texture.class);

        for (String path : chipPlanePaths.values())
            load(path, Texture.class);

        load("roulette/chips/chip_size.png", Texture.class);

        // The cast drops any fraction of the configured size, e.g. 24.7 becomes 24. The output
        // name chip_font_white.otf is the one getFont() reads back.
        generateFont("fonts/Brandon_bld.otf", "chip_font_white.otf", (int) Services.getTextureSet().chipFontSize);

        load("roulette/chips/chips_plane_hover.png", Texture.class);

        load("roulette/tips/yellow_tip.png", Texture.class);
        load("roulette/tips/yellow_tip_left.png", Texture.class);
        load("roulette/tips/yellow_tip_right.png", Texture.class);
        load("roulette/tips/red_tip.png", Texture.class);
        load("roulette/tips/red_tip_left.png", Texture.class);
        load("roulette/tips/red_tip_right.png", Texture.class);

        load("roulette/buttons/btn_fav_bet_normal.png", Texture.class);
        load("roulette/buttons/btn_fav_bet_pressed.png", Texture.class);
        load("roulette/buttons/btn_fav_bet_added_normal.png", Texture.class);
        load("roulette/buttons/btn_fav_bet_added_pressed.png", Texture.class);
        load("roulette/bg/bg_fav_bets.png", Texture.class);
        load("roulette/icons/ic_red_cross.png", Texture.class);

        load("roulette/buttons/btn_table_one_normal.png", Texture.class);
        load("roulette/buttons/btn_table_one_pressed.png", Texture.class);
        load("roulette/buttons/btn_table_two_normal.png", Texture.class);
        load("roulette/buttons/btn_table_two_pressed.png", Texture.class);

        load("roulette/icons/ic_undo.png", Texture.class);
        load("roulette/icons/ic_clear.png", Texture.class);

        load("roulette/icons/ic_rebet_2.png", Texture.class);
        load("roulette/icons/ic_rebet_2x.png", Texture.class);

        // These two are queued as Pixmap rather than Texture and are read back through getPixmap,
        // which asks for Pixmap.class.
        load("roulette/squares_new.png", Pixmap.class);
        load("roulette/squares_new_oval.png", Pixmap.class);
        load("roulette/oval_betting_area.png", Texture.class);
        load("roulette/bg/bg_hover.png", Texture.class);

        load("roulette/bg/bg_blue.jpg", Texture.class);

        load("roulette/neighbours/neighbour_numbers.png", Texture.class);
        load("roulette/neighbours/neighbour_numbers_0.png", Texture.class);
        load("roulette/neighbours/neighbour_numbers_1.png", Texture.class);
        load("roulette/neighbours/neighbour_numbers_2.png", Texture.class);
        load("roulette/neighbours/neighbour_numbers_3.png", Texture.class);
        load("roulette/neighbours/neighbour_numbers_4.png", Texture.class);
        load("roulette/neighbours/neighbour_numbers_5.png", Texture.class);
        load("roulette/hover/hover_0.png", Texture.class);
        load("roulette/hover/hover_3.png", Texture.class);
        load("roulette/hover/hover_5.png", Texture.class);
        load("roulette/hover/hover_8.png", Texture.class);
        load("roulette/hover/hover_10.png", Texture.class);
        load("roulette/hover/hover_11.png", Texture.class);
        load("roulette/hover/hover_23.png", Texture.class);
        load("roulette/hover/hover_24-12.png", Texture.class);
        load("roulette/hover/hover_24-12_.png", Texture.class);
        load("roulette/hover/hover_26.png", Texture.class);
        load("roulette/hover/hover_30.png", Texture.class);
        load("roulette/hover/hover_32.png", Texture.class);
        load("roulette/hover/hover_35.png", Texture.class);
        load("roulette/hover/hover_36-15.png", Texture.class);
        load("roulette/hover/hover_36-15_.png", Texture.class);

        load("roulette/small_betting_area.png", Texture.class);
        load("roulette/small_betting_area_pressed.png", Texture.class);
        load("roulette/icons/ic_hide_betting_area.png", Texture.class);
        load("roulette/icons/ic_show_betting_area.png", Texture.class);
        load("roulette/bet_chip_wheel.png", Texture.class);
        load("roulette/bet_chip_wheel_win.png", Texture.class);

        load("roulette/icons/ic_dolly.png", Texture.class);

        // The three wheel parts load as 3D Model assets.
        load("roulette/roulette3d/roulette_rim_01.g3db", Model.class);
        load("roulette/roulette3d/roulette_center_01.g3db", Model.class);
        load("roulette/roulette3d/roulette_ball_01.g3db", Model.class);

        // Files run from speed_1 to speed_18 because the file number is i + 1. That is why
        // getSpeedIndicatorTexture takes n from 1 to 18 with no offset.
        for (int i = 0; i < 18; i++)
            load(String.format("roulette/speed_indicator/speed_%d.png", i + 1), Texture.class);

        load("roulette/speed_indicator/speedometr.png", Texture.class);

        load("roulette/bg/bg_history.png", Texture.class);
        load("roulette/bg/bg_history_black.png", Texture.class);
        load("roulette/bg/bg_history_green.png", Texture.class);
        load("roulette/bg/bg_history_red.png", Texture.class);

        load("roulette/bg/bg_current_history_black.png", Texture.class);
        load("roulette/bg/bg_current_history_red.png", Texture.class);
        load("roulette/bg/bg_current_history_green.png", Texture.class);

        load("roulette/buttons/btn_back_to_table_disabled.png", Texture.class);
        load("roulette/buttons/btn_back_to_table_normal.png", Texture.class);
        load("roulette/buttons/btn_back_to_table_pressed.png", Texture.class);

        load("roulette/bg/bg_title_wheel.png", Texture.class);
        load("roulette/bg/bg_btn_back.png", Texture.class);

        load("roulette/fonts/history_font.fnt", BitmapFont.class);
        load("roulette/fonts/history_font_small.fnt", BitmapFont.class);
        load("roulette/fonts/font_timer.fnt", BitmapFont.class);

        load("roulette/Sounds/Ball/Roulette-Ball-Romb-Jumping-01.wav", Sound.class);
        load("roulette/Sounds/Ball/Roulette-Ball-Romb-Jumping-03.wav", Sound.class);
        load("roulette/Sounds/Ball/Roulette-Ball-Romb-Jumping-04.wav", Sound.class);
        load("roulette/Sounds/Ball/Roulette-Ball-Romb-Jumping-05.wav", Sound.class);
        load("roulette/Sounds/Ball/Roulette-Ball-Roll-celjnyj.wav", Sound.class);
        load("roulette/Sounds/Ball/Roulette-Ball-Wood-01.wav", Sound.class);
        load("roulette/Sounds/Ball/Roulette-Ball-Wood-02.wav", Sound.class);
        load("roulette/Sounds/Ball/Roulette-Ball-Wood-03.wav", Sound.class);

        load("roulette/bg/wheel_bg.jpg", Texture.class);

        // Queues 14 frames for each swipe direction, numbered 0 to 13 to match the n of
        // getBallSpinSwipeTexture.
        for (int i = 0; i < 14; i++) {
            load(String.format("roulette/tutorial/ball_spin_swipe_clockwise_%d.png", i), Texture.class);
            load(String.format("roulette/tutorial/ball_spin_swipe_counter_clockwise_%d.png", i), Texture.class);
        }

        load("roulette/icons/ic_finger.png", Texture.class);

        // Plates are numbered 1 to 10 on disk; getPlateTexture adds the same 1, so callers pass 0
        // to 9.
        for (int i = 0; i < 10; i++) {
            load(String.format("roulette/tutorial/plate_%d.png", i + 1), Texture.class);
        }

        load("roulette/Sounds/Chips/Chip-Up.wav", Sound.class);
        load("roulette/Sounds/Chips/Chip-Placed.wav", Sound.class);
        load("roulette/Sounds/Chips/Chip-Dropped.wav", Sound.class);
        load("roulette/Sounds/Chips/Chips-Cleared.wav", Sound.class);

        load("roulette/Sounds/no_more_bets.wav", Sound.class);

        load("roulette/Sounds/red.wav", Sound.class);
        load("roulette/Sounds/black.wav", Sound.class);

        // Fetched once for the remaining font sizes, which, unlike chipFontSize above, are passed
        // without a cast.
        RouletteDimens dimens = Services.getTextureSet();

        // Each output name is the key its font is later read back under, so renaming one here
        // means renaming its lookup too.
        generateFont("fonts/Brandon_blk.otf", "speed_indicator_font.otf", dimens.speedIndicatorFontSize);
        generateFont("fonts/Brandon_bld.otf", "tip_font.ttf", dimens.betTipFontSize, -1, -466318, 1, 1);
        generateFont("fonts/Brandon_bld.otf", "warn_tip_font.ttf", dimens.warnTipFontSize);
        generateFont("fonts/Brandon_med.otf", "fav_bet_font.ttf", dimens.favBetFontSize, -1, -16777216, 1, 1);
        generateFont("fonts/Brandon_med.otf", "roulette/fonts/wheel_title_blue.ttf", dimens.wheelTitleBigFontSize, -1);
        generateFont("fonts/Brandon_med.otf", "roulette/fonts/wheel_title_gray.ttf", dimens.wheelTitleSmallFontSize, -1);
    }

    /**
     * A loaded pixmap (the hit-test maps of the tables).
     */
    public Pixmap getPixmap(String fileName) {
        // Only the paths queued as Pixmap in loadAssets resolve here.
        return get(fileName, Pixmap.class);
    }

    /** The button label font (white chip font), as the other tables' getFont(). */
    public BitmapFont getFont() {
        // Reads the font generated in loadAssets from Brandon_bld at chipFontSize.
        return getFont("chip_font_white.otf");
    }

    public Texture getChipTexture(ChipValue chip) {
        // The colour is turned into a path before getTexture is called; a ChipValue with no map
        // entry hands getTexture a null name.
        return getTexture(chipImagePaths.get(chip));
    }

    public Texture getChipPlaneTexture(ChipValue chip) {
        return getTexture(chipPlanePaths.get(chip));
    }

    public Texture getSpeedIndicatorTexture(int n) {
        // n is used as the file number itself, so valid values run from 1 to 18, matching the loop
        // in loadAssets.
        return getTexture(String.format("roulette/speed_indicator/speed_%d.png", n));
    }

    public Texture getPlateTexture(int n) {
        // Adds 1 to n, so n = 0 fetches plate_1.png and n = 9 fetches plate_10.png.
        return getTexture(String.format("roulette/tutorial/plate_%d.png", n + 1));
    }

    public Texture getBallSpinSwipeTexture(int n, boolean clockWise) {
        // n is not offset, so valid frames are 0 to 13 in either direction.
        if (clockWise) {
            return getTexture(String.format("roulette/tutorial/ball_spin_swipe_clockwise_%d.png", n));
        } else {
            return getTexture(String.format("roulette/tutorial/ball_spin_swipe_counter_clockwise_%d.png", n));
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Dropping the shared reference makes the next getInstance build a new manager, rerunning
        // the constructor and refilling its chip maps.
        instance = null;
    }
}
