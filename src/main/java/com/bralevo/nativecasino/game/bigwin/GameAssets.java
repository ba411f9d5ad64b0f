/*
 * Holds the single asset manager for this game. loadAssets queues the textures, fonts, shaders, 3D
 * models, a pixmap, music and sounds, and the getters rebuild the same path strings to fetch them
 * once loading is done. Shader programs go through a ShaderProgramLoader whose file resolver is an
 * AssetPathResolver, which reads this instance's assetFolder. dispose clears the singleton, so the
 * next getInstance builds a fresh manager. A getter path that loadAssets never queued names an
 * asset this manager does not hold.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.shader.loader.ShaderProgramLoader;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;

public class GameAssets extends BaseAssetManager {
    /**
     * Both uses need the field to be volatile: the null check outside the lock, and the second
     * check inside it. The second check stops two threads that both saw null from building two
     * managers.
     */
    private static volatile GameAssets instance;

    public static GameAssets getInstance() {
        if (instance == null) {
            synchronized (GameAssets.class) {
                if (instance == null) {
                    instance = new GameAssets();
                }
            }
        }
        return instance;
    }

    /**
     * Field initializers run after super() and before the rest of this body, so resolver already
     * holds its AssetPathResolver when setLoader registers it.
     */
    public GameAssets() {
        super("bc3d");
        setLoader(ShaderProgram.class, new ShaderProgramLoader(resolver));
    }

    private final FileHandleResolver resolver = new AssetPathResolver(this);
    /**
     * Copied once, after the base constructor has run, so AssetPathResolver in this package can
     * read the folder name.
     */
    final String assetFolder = super.assetFolder;

    @Override
    protected void loadAssets() {
        // The base class queues its own assets first; everything below is added on top.
        super.loadAssets();

        load("bc3d/bg_main.jpg", Texture.class);
        load("bc3d/bg_main_hover.png", Texture.class);
        load("bc3d/coin.png", Texture.class);
        load("bc3d/coin_placeholder_bottom.png", Texture.class);
        load("bc3d/coin_placeholder_top.png", Texture.class);
        load("bc3d/paylines.png", Texture.class);
        load("bc3d/paytable.png", Texture.class);
        load("bc3d/bg_paylines.png", Texture.class);
        load("bc3d/btn_round_selected.png", Texture.class);
        load("bc3d/btn_round_unselected.png", Texture.class);
        load("bc3d/fonts/paylines_font.fnt", BitmapFont.class);
        load("bc3d/fonts/paylines_text_bottom.fnt", BitmapFont.class);
        load("bc3d/fonts/paylines_text_top.fnt", BitmapFont.class);
        load("bc3d/fonts/red_tooltip.fnt", BitmapFont.class);
        load("bc3d/fonts/total_bet.fnt", BitmapFont.class);
        load("bc3d/fonts/total_bet_small.fnt", BitmapFont.class);
        load("bc3d/fonts/total_bet_numbers_currency.fnt", BitmapFont.class);
        load("bc3d/fonts/bet.fnt", BitmapFont.class);
        load("bc3d/fonts/bet_currency.fnt", BitmapFont.class);
        load("bc3d/fonts/lines_number.fnt", BitmapFont.class);
        load("bc3d/slot_bottom.png", Texture.class);
        load("bc3d/textur.png", Texture.class);
        load("bc3d/wild_choosing/bg_ocean_sector.png", Texture.class);
        load("bc3d/wild_choosing/bg_green_sector.png", Texture.class);
        load("bc3d/wild_choosing/bg_yellow_sector.png", Texture.class);
        load("bc3d/wild_choosing/bg_blue_sector.png", Texture.class);
        load("bc3d/wild_choosing/bg_orange_sector.png", Texture.class);
        load("bc3d/wild_choosing/bg_pink_sector.png", Texture.class);
        load("bc3d/wild_choosing/bg_red_sector.png", Texture.class);
        load("bc3d/bg_free_spins.png", Texture.class);
        load("bc3d/bg_free_spins_clean.png", Texture.class);
        load("bc3d/fonts/big_win_numbers.fnt", BitmapFont.class);
        load("bc3d/fonts/big_win_numbers_1.fnt", BitmapFont.class);
        load("bc3d/fonts/big_win_numbers_2.fnt", BitmapFont.class);
        load("bc3d/fonts/free_spin_red.fnt", BitmapFont.class);
        load("bc3d/fonts/wild.fnt", BitmapFont.class);
        load("bc3d/fonts/wild_number_1.fnt", BitmapFont.class);
        load("bc3d/fonts/wild_number_2.fnt", BitmapFont.class);
        load("bc3d/fonts/wild_number_3.fnt", BitmapFont.class);
        load("bc3d/wild_circle.png", Texture.class);

        // WILD gets no symbol images here, so the five symbol getters below must not be called
        // with it. The names come from the lowercased toString, so CHERRY gives
        // "bc3d/symbols/ic_cherry_glow.png".
        for (FruitSymbol entry : FruitSymbol.values()) {
            if (entry != FruitSymbol.WILD) {
                load(String.format("bc3d/symbols/ic_%s.png", entry.toString().toLowerCase()), Texture.class);
                load(String.format("bc3d/symbols/ic_%s_clean.png", entry.toString().toLowerCase()), Texture.class);
                load(String.format("bc3d/symbols/ic_%s_slot.png", entry.toString().toLowerCase()), Texture.class);
                load(String.format("bc3d/symbols/ic_%s_glow.png", entry.toString().toLowerCase()), Texture.class);
                load(String.format("bc3d/symbols/ic_%s_top.png", entry.toString().toLowerCase()), Texture.class);
            }
        }

        load("bc3d/tutorial/bg_tutorial.png", Texture.class);
        load("bc3d/tutorial/ic_spin_btn_tutorial.png", Texture.class);
        load("bc3d/tutorial/ic_arrows_tutorial.png", Texture.class);
        load("bc3d/tutorial/ic_hand_tutorial.png", Texture.class);
        load("bc3d/tutorial/bar_tutorial.png", Texture.class);
        load("bc3d/tutorial/tutorial_arrow.png", Texture.class);
        load("bc3d/tutorial/tutorial_hand_arrow.png", Texture.class);
        load("bc3d/tutorial/wild_tutorial.png", Texture.class);
        load("bc3d/tutorial/coin_tutorial.png", Texture.class);
        load("bc3d/fonts/paytable_light_blue.fnt", BitmapFont.class);
        load("bc3d/intro/bg_selected_seat.png", Texture.class);
        load("bc3d/bg_big_win.png", Texture.class);
        load("bc3d/intro/bg_pick_seat.jpg", Texture.class);
        load("bc3d/ic_you_won.png", Texture.class);
        // "0%d" with i + 1 gives arrow_vert_01 through arrow_vert_07; the two-digit form holds
        // only while the count stays below ten.
        for (int i = 0; i < 7; i++) {
            load(String.format("bc3d/intro/arrow_vert_0%d.png", i + 1), Texture.class);
        }

        // Queues win_popup_lights_01 through _04.
        for (int i = 0; i < 4; i++) {
            load(String.format("bc3d/win_popup_lights_0%d.png", i + 1), Texture.class);
        }
        load("bc3d/bg_big_win_frame.png", Texture.class);
        load("bc3d/ic_big_win.png", Texture.class);
        load("bc3d/black.png", Texture.class);

        // One key names both the vertex and the fragment source, joined by "+". getHighlightShader
        // repeats the "hl" key character for character.
        load("bc3d/handle.vertex.glsl+bc3d/handle.fragment.glsl", ShaderProgram.class);
        load("bc3d/sphere.jpg", Texture.class);
        load("bc3d/hl.vertex.glsl+bc3d/hl.fragment.glsl", ShaderProgram.class);

        // Each button animation has eight frames, 0 to 7, for example spin_00000.png to
        // spin_00007.png. This matches getFirstFrames (0–3), getMiddleFrames (4–6) and
        // getLastFrame (7).
        for (int i = 0; i < 8; i++) {
            load(String.format("bc3d/spin/spin_0000%d.png", i), Texture.class);
            load(String.format("bc3d/stop/stop_0000%d.png", i), Texture.class);
            load(String.format("bc3d/betmax/betmax_0000%d.png", i), Texture.class);
            load(String.format("bc3d/left_minus/left_minus_0000%d.png", i), Texture.class);
            load(String.format("bc3d/left_plus/left_plus_0000%d.png", i), Texture.class);
            load(String.format("bc3d/right_minus/right_minus_0000%d.png", i), Texture.class);
            load(String.format("bc3d/right_plus/right_plus_0000%d.png", i), Texture.class);
        }

        // Twenty-five lines are numbered from 1, each with a full image and squares 1 and 2. This
        // is why getLineTexture adds 1 to a 0-based index.
        for (int i = 0; i < 25; i++) {
            load(String.format("bc3d/lines/%d.png", i + 1), Texture.class);
            load(String.format("bc3d/lines/%d_sq_%d.png", i + 1, 1), Texture.class);
            load(String.format("bc3d/lines/%d_sq_%d.png", i + 1, 2), Texture.class);
        }


        //3D SECTION
        load("bc3d/full_weel.g3db", Model.class);
        // The environment image is loaded as a Pixmap, not a Texture, so getTexture cannot fetch
        // it.
        load("bc3d/environment.png", Pixmap.class);
        load("bc3d/noise.png", Texture.class);
        load("bc3d/handle.g3db", Model.class);
        load("bc3d/hand_over.png", Texture.class);

        load("bc3d/Sounds/back_music.mp3", Music.class);
        load("bc3d/Sounds/big_win.wav", Sound.class);
        load("bc3d/Sounds/burn_in.wav", Sound.class);
        load("bc3d/Sounds/burn_out.wav", Sound.class);
        load("bc3d/Sounds/choosing_wild.mp3", Sound.class);
        load("bc3d/Sounds/control_button.mp3", Sound.class);
        load("bc3d/Sounds/general_win.wav", Sound.class);
        load("bc3d/Sounds/insert_coin.wav", Sound.class);
        load("bc3d/Sounds/line_one.wav", Sound.class);
        load("bc3d/Sounds/look_up.wav", Sound.class);
        load("bc3d/Sounds/pull_handle.wav", Sound.class);
        load("bc3d/Sounds/pull_handle_click.mp3", Sound.class);
        load("bc3d/Sounds/reel_spin.wav", Sound.class);
        load("bc3d/Sounds/reel_stop.mp3", Sound.class);
        load("bc3d/Sounds/scatters.wav", Sound.class);

        // The float sizes from the dimens are cast to int, which truncates them: 42.7 becomes 42.
        BurningCherryDimens dimens = Services.getButtonAssets();

        generateFont("fonts/BreuerHeadline.ttf", "line_result_font.ttf",
                (int) dimens.lineResultTextSize);
        generateFont("fonts/BreuerHeadline.ttf", "total_bet_numbers.ttf",
                (int) dimens.totalBetNumbersFontSize, 0xFFFFF600, 0xFFFF0000, 1, 1);
    }

    @Override
    public void dispose() {
        // Clearing the static after the base dispose means a later getInstance does not hand back
        // the disposed manager.
        super.dispose();
        instance = null;
    }

    /**
     * The template must hold one %d. Frames 0 to 3 are wrapped as TextureRegions, for example
     * "bc3d/spin/spin_0000%d.png".
     */
    public Array getFirstFrames(String pathTemplate) {
        Array frames = new Array(TextureRegion.class);

        for (int i = 0; i < 4; i++) {
            frames.add(new TextureRegion(getTexture(String.format(pathTemplate, i))));
        }

        return frames;
    }

    /**
     * Returns the three frames 4, 5 and 6, again wrapped as regions.
     */
    public Array getMiddleFrames(String pathTemplate) {
        Array frames = new Array(TextureRegion.class);

        for (int i = 4; i < 7; i++) {
            frames.add(new TextureRegion(getTexture(String.format(pathTemplate, i))));
        }

        return frames;
    }

    /**
     * Frame 7 is returned as the bare Texture, not as a region.
     */
    public Texture getLastFrame(String pathTemplate) {
        return getTexture(String.format(pathTemplate, 7));
    }

    /**
     * lineIndex is 0-based, so 0 maps to "bc3d/lines/1.png"; only indexes 0 to 24 were queued.
     */
    public Texture getLineTexture(int lineIndex) {
        return getTexture(String.format("bc3d/lines/%d.png", lineIndex + 1));
    }

    /**
     * squareIndex is used as given, with no offset; only 1 and 2 were queued.
     */
    public Texture getLineSquareTexture(int lineIndex, int squareIndex) {
        return getTexture(String.format("bc3d/lines/%d_sq_%d.png", lineIndex + 1, squareIndex));
    }

    public Texture getSymbolTexture(FruitSymbol symbol) {
        return getTexture(String.format("bc3d/symbols/ic_%s.png", symbol.toString().toLowerCase()));
    }

    public Texture getSlotSymbolTexture(FruitSymbol symbol) {
        return getTexture(String.format("bc3d/symbols/ic_%s_slot.png", symbol.toString().toLowerCase()));
    }

    public Texture getCleanSymbolTexture(FruitSymbol symbol) {
        return getTexture(String.format("bc3d/symbols/ic_%s_clean.png", symbol.toString().toLowerCase()));
    }

    public Texture getGlowSymbolTexture(FruitSymbol symbol) {
        return getTexture(String.format("bc3d/symbols/ic_%s_glow.png", symbol.toString().toLowerCase()));
    }

    public Texture getTopSymbolTexture(FruitSymbol symbol) {
        return getTexture(String.format("bc3d/symbols/ic_%s_top.png", symbol.toString().toLowerCase()));
    }

    /**
     * fileName must be the full combined "vertex+fragment" key that was used when loading.
     */
    public ShaderProgram getShader(String fileName) {
        return get(fileName, ShaderProgram.class);
    }

    public ShaderProgram getHighlightShader() {
        return get("bc3d/hl.vertex.glsl+bc3d/hl.fragment.glsl", ShaderProgram.class);
    }
}
