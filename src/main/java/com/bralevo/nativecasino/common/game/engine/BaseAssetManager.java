package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.graphics.g3d.Model;
import com.bralevo.nativecasino.common.dimens.CommonDimens;
import com.bralevo.nativecasino.common.format.Services;

/**
 * Base of every game's asset manager: a libGDX AssetManager whose files come from the downloaded
 * game packages through PackageFileResolver (the game's folder, or "common"). Subclasses queue
 * their files in loadAssets() with load(path, type) and generateFont(...), after super.loadAssets().
 * A screen starts loading with load(listener) and calls isLoaded() each frame: once everything is
 * in, the listener gets onLoadStarted() (assets ready), or onLoadFinished() when a file failed;
 * each failed file is reported to the listener's error(asset, throwable) first.
 * Fonts queued under a name ending in ".ttf" are generated with FreeType from the source font.
 */
public abstract class BaseAssetManager extends AssetManager implements AssetErrorListener {

    protected final String assetFolder;
    private AssetLoadListener listener;
    private boolean failed;

    public BaseAssetManager(String assetFolder) {
        super(new PackageFileResolver(assetFolder));
        this.assetFolder = assetFolder;
        setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(getFileHandleResolver()));
        setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(getFileHandleResolver()));
        // generated fonts are also named after an OpenType file (blackjack's hint fonts)
        setLoader(BitmapFont.class, ".otf", new FreetypeFontLoader(getFileHandleResolver()));
        setErrorListener(this);
    }

    /**
     * Queues the files the shared engine parts use (win popup, big-win label, common sounds,
     * price tips, cheats font).
     */
    protected void loadAssets() {
        load("common/you_win/popup_background.png", Texture.class);
        load("common/you_win/popup_stars.png", Texture.class);
        load("common/you_win/popup_sun.png", Texture.class);
        load("common/you_win/popup_you_win.png", Texture.class);
        load("common/fonts/you_win_fnt.fnt", BitmapFont.class);
        load("common/fonts/big_win_fnt.fnt", BitmapFont.class);
        load("common/Sounds/music1.mp3", Music.class);
        load("common/Sounds/you_win.wav", Sound.class);
        load("common/Sounds/win_melody.wav", Sound.class);
        load("common/Sounds/win_melody_2.mp3", Sound.class);
        load("common/Sounds/click.wav", Sound.class);
        load("common/Sounds/place_bets_please.mp3", Sound.class);
        load("common/Sounds/chip_select.mp3", Sound.class);
        load("common/Sounds/chip_move.mp3", Sound.class);
        load("common/Sounds/chip_placed.wav", Sound.class);
        load("common/Sounds/card_slide_long.mp3", Sound.class);
        load("common/images/grey_tip.png", Texture.class);
        load("common/images/yellow_tip.png", Texture.class);
        load("common/images/green_tip.png", Texture.class);
        load("common/images/red_tip.png", Texture.class);
        CommonDimens dimens = Services.getTipLayout();
        generateFont("fonts/Brandon_bld.otf", "tip_font.ttf", (int) dimens.tipFontSize);
        generateFont("fonts/Brandon_bld.otf", "black_tip_font.ttf", (int) dimens.blackTipFontSize);
        generateFont("fonts/Brandon_bld.otf", "border_tip_font.ttf", (int) dimens.tipFontSize, -1, -16777216,
                dimens.tipFontBorderSize, getFontCharacters());
        generateFont("fonts/Arial-Regular.ttf", "cheats_font.ttf", 18);
    }

    /** Price tip backgrounds (PriceTip): grey, yellow, green and red. */
    public Texture getDefaultTexture() {
        return getTexture("common/images/grey_tip.png");
    }

    public Texture getSecondaryTexture() {
        return getTexture("common/images/yellow_tip.png");
    }

    public Texture getTertiaryTexture() {
        return getTexture("common/images/green_tip.png");
    }

    public Texture getQuaternaryTexture() {
        return getTexture("common/images/red_tip.png");
    }

    /** Price tip fonts (PriceTip): white text, dark text on the yellow tip, outlined text. */
    public BitmapFont getDefaultFont() {
        return getFont("tip_font.ttf");
    }

    public BitmapFont getSecondaryFont() {
        return getFont("black_tip_font.ttf");
    }

    public BitmapFont getTertiaryFont() {
        return getFont("border_tip_font.ttf");
    }

    /** The win-amount badge font of the slots' hot-number cells. */
    public BitmapFont getBadgeFont() {
        return getDefaultFont();
    }

    /**
     * Queues every asset of the game; the listener hears of the result from isLoaded().
     */
    public synchronized void load(AssetLoadListener listener) {
        this.listener = listener;
        failed = false;
        loadAssets();
    }

    /**
     * Advances loading by one step. True once every queued file is in and none failed.
     */
    public boolean isLoaded() {
        boolean done = update();
        AssetLoadListener waiting = null;
        synchronized (this) {
            if (done) {
                waiting = listener;
                listener = null;
            }
        }
        if (waiting != null) {
            if (failed) {
                waiting.onLoadFinished();
            } else {
                waiting.onLoadStarted();
            }
        }
        return done && !failed;
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        failed = true;
        AssetLoadListener current = listener;
        if (current != null) {
            current.error(asset, throwable);
        }
    }

    /**
     * Unloads everything this manager loaded; the next load(listener) starts over.
     */
    public synchronized void unload() {
        listener = null;
        clear();
    }

    public Texture getTexture(String fileName) {
        return get(fileName, Texture.class);
    }

    public TextureRegion getTextureRegion(String fileName) {
        return new TextureRegion(getTexture(fileName));
    }

    public BitmapFont getFont(String fileName) {
        return get(fileName, BitmapFont.class);
    }

    public Sound getSound(String fileName) {
        return get(fileName, Sound.class);
    }

    public Music getMusic(String fileName) {
        return get(fileName, Music.class);
    }

    public Model getModel(String fileName) {
        return get(fileName, Model.class);
    }

    /**
     * The characters fonts are generated with when the caller names no smaller set.
     */
    public String getFontCharacters() {
        return FreeTypeFontGenerator.DEFAULT_CHARS;
    }

    /**
     * Digits and the signs formatted amounts use.
     */
    public String getNumberChars() {
        return "0123456789.,:-+x$\u20ac\u00a3 ";
    }

    public void generateFont(String fontFile, String name, int size) {
        generateFont(fontFile, name, size, -1, getFontCharacters());
    }

    public void generateFont(String fontFile, String name, int size, String characters) {
        generateFont(fontFile, name, size, -1, characters);
    }

    public void generateFont(String fontFile, String name, int size, int color) {
        generateFont(fontFile, name, size, color, getFontCharacters());
    }

    public void generateFont(String fontFile, String name, int size, int color, String characters) {
        generateFont(fontFile, name, size, color, 0, 0, 0, 0, 0f, characters);
    }

    public void generateFont(String fontFile, String name, int size, int color, int borderColor, float borderWidth,
            String characters) {
        generateFont(fontFile, name, size, color, 0, 0, 0, borderColor, borderWidth, characters);
    }

    public void generateFont(String fontFile, String name, int size, int color, int shadowColor, int shadowOffsetX,
            int shadowOffsetY) {
        generateFont(fontFile, name, size, color, shadowColor, shadowOffsetX, shadowOffsetY, getFontCharacters());
    }

    public void generateFont(String fontFile, String name, int size, int color, int shadowColor, int shadowOffsetX,
            int shadowOffsetY, String characters) {
        generateFont(fontFile, name, size, color, shadowColor, shadowOffsetX, shadowOffsetY, 0, 0f, characters);
    }

    /**
     * Queues a FreeType font made from fontFile under name (which ends in ".ttf"). Colours are
     * ARGB; a zero shadow offset or border width leaves that effect out.
     */
    public void generateFont(String fontFile, String name, int size, int color, int shadowColor, int shadowOffsetX,
            int shadowOffsetY, int borderColor, float borderWidth, String characters) {
        FreetypeFontLoader.FreeTypeFontLoaderParameter parameter = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        parameter.fontFileName = fontFile;
        FreeTypeFontGenerator.FreeTypeFontParameter font = parameter.fontParameters;
        font.size = size;
        Color.argb8888ToColor(font.color, color);
        font.shadowOffsetX = shadowOffsetX;
        font.shadowOffsetY = shadowOffsetY;
        Color.argb8888ToColor(font.shadowColor, shadowColor);
        font.borderWidth = borderWidth;
        Color.argb8888ToColor(font.borderColor, borderColor);
        font.characters = characters;
        load(name, BitmapFont.class, parameter);
    }
}
