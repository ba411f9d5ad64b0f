/*
 * Registers the textures, animation frames, generated fonts, bitmap fonts, sounds and music for
 * the clover slot game and its bonus round, then hands them back through typed getters. loadAssets
 * queues each file with the inherited loader and generates TrueType fonts sized from
 * CloverGoldDimens, with glyph sets built partly from translated strings. The getters rebuild the
 * same path strings, such as frame sequences, payline images and per-symbol images, to fetch what
 * was queued. Any path pattern or frame range must therefore change in both places together. A
 * shared instance is reached through getInstance.
 */
package com.bralevo.nativecasino.game.clovergold;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.model.ReelSymbol;
import com.bralevo.nativecasino.game.core.GameAssetLoader;

/**
 * Ties the loader to the "clover_gold" id and the font dimensions from Services, the same
 * dimension object loadAssets reads again for font sizes.
 */
public class CloverGoldAssets extends GameAssetLoader{

    /**
     * volatile makes a thread that sees a non-null value also see the fully constructed object,
     * which the double-checked lock in getInstance relies on.
     */
    private static volatile CloverGoldAssets instance;

    public static CloverGoldAssets getInstance(){
        if (instance == null){
            synchronized (CloverGoldAssets.class) {
                if (instance == null) {
                    instance = new CloverGoldAssets();
                }
            }
        }

        return instance;
    }

    public CloverGoldAssets() {
        super("clover_gold", Services.getFontAssets());
    }

    @Override
    protected void loadAssets() {
        // Keeps whatever the base loader queues; dropping this call would leave only the
        // game-specific files below.
        super.loadAssets();

        //COIN ANIMATION
        for (int i = 0; i < 17; i++){
            // %02d pads to two digits, so i=7 queues 30_coin_00007.png and i=16 queues
            // 30_coin_00016.png; frames 0 to 16, 17 in all, matching getCoinFrames.
            load(String.format("clover_gold/bonus/anim/coin/30_coin_000%02d.png", i), Texture.class);
        }
        for (int i = 0; i < 23; i++){
            // Frames 0 to 22, 23 files; the space in "Lightning fail" is part of the path and must
            // match getLightningFailFrames exactly.
            load(String.format("clover_gold/bonus/anim/lightning_fail/15_Lightning fail_000%02d.png", i), Texture.class);
        }
        for (int i = 0; i < 83; i++){
            // Frames 0 to 82, 83 files, the longest sequence here; getLightningHitFrames reads the
            // same range.
            load(String.format("clover_gold/bonus/anim/lightning_hit/15_Lightning hit_000%02d.png", i), Texture.class);
        }
        for (int i = 0; i < 30; i++){
            // Frames 0 to 29, 30 files, read back by getRainbowFrames.
            load(String.format("clover_gold/bonus/anim/rainbow/15_Rainbow_000%02d.png", i), Texture.class);
        }
        //run
        for (int i = 2; i < 15; i++){
            // Run frames start at 2, not 0: i from 2 to 14 queues 13 files, _00002 to _00014, and
            // getRunFrames sizes its array as 15-2 to match.
            load(String.format("clover_gold/bonus/anim/run/30_Run_000%02d.png", i), Texture.class);
        }
        //start
        for (int i = 1; i < 11; i++){
            // Start frames 1 to 10, 10 files; there is no _00000 in this sequence.
            load(String.format("clover_gold/bonus/anim/start/30_Start_000%02d.png", i), Texture.class);
        }
        //stop
        for (int i = 1; i < 19; i++){
            // Stop frames 1 to 18, 18 files, the same range as the idle sequence below.
            load(String.format("clover_gold/bonus/anim/stop/30_Stop_000%02d.png", i), Texture.class);
        }
        //idle anim
        for (int i = 1; i < 19; i++){
            load(String.format("clover_gold/bonus/anim/idle/30_Idle_000%02d.png", i), Texture.class);
        }

        load("clover_gold/bonus/bonus_hill_over.png", Texture.class);
        load("clover_gold/bonus/bonus-hover.png", Texture.class);
        load("clover_gold/bonus/popup-bonus.png", Texture.class);
        load("clover_gold/bonus/coin_bonus.png", Texture.class);
        load("clover_gold/bonus/bonus_coin_over.png", Texture.class);
        load("clover_gold/bonus/prize_bonus.png", Texture.class);

        load("clover_gold/main_bg.jpg", Texture.class);
        load("clover_gold/reels_bg.png", Texture.class);
        load("clover_gold/reels_border.png", Texture.class);

        // One image per ReelSymbol constant through getSymbolPath, so getSymbolTexture finds each
        // symbol under the path queued here.
        for (ReelSymbol symbol : ReelSymbol.values()){
            load(getSymbolPath(symbol), Texture.class);
        }
        for (int i=0; i<25; ++i){
            // File numbers start at 1: i=0 queues payline_1.png and i=24 payline_25.png;
            // getPaylineTexture applies the same +1.
            load(String.format("clover_gold/lines/payline_%d.png", i+1), Texture.class);
        }

        //PAYTABLE
        load("clover_gold/paytable/btn_back_normal.png", Texture.class);
        load("clover_gold/paytable/btn_back_disabled.png", Texture.class);
        load("clover_gold/paytable/btn_back_pressed.png", Texture.class);
        load("clover_gold/paytable/left_arr_normal.png", Texture.class);
        load("clover_gold/paytable/leftt_arr_pressed.png", Texture.class);
        load("clover_gold/paytable/right_arr_normal.png", Texture.class);
        load("clover_gold/paytable/right_arr_pressed.png", Texture.class);
        load("clover_gold/paytable/payline.png", Texture.class);
        load("clover_gold/paytable/paytable.png", Texture.class);
        load("clover_gold/paytable/features.png", Texture.class);

        //TUTORIAL
        load("clover_gold/bonus/bonus_tutorial.jpg", Texture.class);
        load("clover_gold/bonus/btn_tutorial_left_normal.png", Texture.class);
        load("clover_gold/bonus/btn_tutorial_left_pressed.png", Texture.class);
        load("clover_gold/bonus/btn_tutorial_right_normal.png", Texture.class);
        load("clover_gold/bonus/btn_tutorial_right_pressed.png", Texture.class);

        // The same dimension object the constructor passed to the base loader; its fields set the
        // size of each generated font below.
        CloverGoldDimens fontDimens = Services.getFontAssets();

        //Fonts
        generateFont("fonts/MinionProSemibold.ttf", "paytable_title_font.ttf", fontDimens.paytableTitleFontSize, -10696680,
                I18nManager.getInstance().translate("Features") +
                I18nManager.getInstance().translate("Paytable") +
                I18nManager.getInstance().translate("Rules"));

        // A fixed character set of Latin letters with accented forms, digits and punctuation, so
        // this font does not depend on which translations are active when loading runs.
        generateFont("fonts/Arial-Bold.ttf", "paytable_font.ttf", fontDimens.paytableFontSize, -3416845,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZẞabcdefghijklmnopqrstuvwxyz" +
                        "ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñ" +
                        "òóôõöøùúûüýþÿ1234567890\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*¿¡");

        // Only the characters of the translated word are passed in, so this font is built for that
        // text alone.
        generateFont("fonts/Brandon_bld.otf", "paytable_button_font.ttf", fontDimens.paytableButtonFontSize, -2964060,
                I18nManager.getInstance().translate("BACK"));

        // Uses the four-argument overload declared below, which supplies the colour argument.
        generateFont("fonts/Brandon_med.otf", "bonus_tutorial_big_font.ttf", fontDimens.bonusTutorialBigFontSize,
                I18nManager.getInstance().translate("Help_Leprechaun_to_catch_golden_coins"));

        // Two translations are joined so one font holds the characters of both phrases;
        // getBonusTutorialMiddleStyle and getBonusTutorialMiddleAltStyle share it.
        generateFont("fonts/Brandon_med.otf", "bonus_tutorial_middle_font.ttf",fontDimens.bonusTutorialMiddleFontSize,
                I18nManager.getInstance().translate("and_beware_of_treacherous_lightning_bolts") +
                I18nManager.getInstance().translate("Choose_controls_"));

        // Both control hints are joined into one character string, so a single small font serves
        // either hint.
        generateFont("fonts/Brandon_bld.otf", "bonus_tutorial_small_font.ttf", fontDimens.bonusTutorialSmallFontSize,
                I18nManager.getInstance().translate("TAP_LEFT_RIGHT_SIDE_OF_THE_SCREEN") +
                        I18nManager.getInstance().translate("TILT_YOUR_DEVICE"));


        //DYNAMIC TEXTS

        generateFont("fonts/Brandon_bld.otf", "coin_result_font.ttf", fontDimens.coinResultFontSize, -1, -16777216, 2, -2,
                "1234567890.,$€£¥č₪₩₮฿₫" +
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");

        // Same argument form and character set as coin_result_font: digits, separators, currency
        // signs and Latin letters, so amount strings in several currency formats find their
        // characters.
        generateFont("fonts/Brandon_bld.otf", "coin_font.ttf", fontDimens.coinFontSize, -1, -16777216, 2, -2,
                "1234567890.,$€£¥č₪₩₮฿₫" +
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");

        // The character string comes from the translated label alone.
        generateFont("fonts/Brandon_bld.otf", "total_win_font.ttf", fontDimens.totalBetBtnFontSize, -16777216, -619196, 1, 0,
                I18nManager.getInstance().translate("Total_win_"));

        // Built from the translated prize label; the prize amount uses prize_value_font below,
        // which carries digits and currency signs.
        generateFont("fonts/Brandon_bld.otf", "prize_font.ttf", fontDimens.prizeFontSize, -338155,
                I18nManager.getInstance().translate("Prize_"));

        generateFont("fonts/Brandon_bld.otf", "prize_value_font.ttf", fontDimens.prizeValueFontSize, -1,
                "1234567890.,$€£¥č₪₩₮฿₫ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");

        //Bitmap fonts
        load("clover_gold/fonts/amount_font.fnt",            BitmapFont.class);
        // Prebuilt bitmap fonts are loaded by path, and getCongratulationStyle and getAmountStyle
        // pass that same path to getFont rather than a generated name.
        load("clover_gold/fonts/congratulation_font.fnt", BitmapFont.class);

        // The background track is loaded as Music and the effects as Sound; CloverGoldSounds
        // fetches each one by these exact paths.
        load("clover_gold/Sounds/back.mp3",                      Music.class);
        load("clover_gold/Sounds/coin_collected.mp3",            Sound.class);
        load("clover_gold/Sounds/coin_not_collected.mp3",        Sound.class);
        load("clover_gold/Sounds/leprecon_death1.mp3",             Sound.class);
        load("clover_gold/Sounds/rainbow_2.mp3",                 Sound.class);
        load("clover_gold/Sounds/thunder_1.mp3",                 Sound.class);
        load("clover_gold/Sounds/bump.mp3",                    Sound.class);
        load("clover_gold/Sounds/click2.mp3",                  Sound.class);
        load("clover_gold/Sounds/Win1.mp3",                      Sound.class);
        load("clover_gold/Sounds/Win2.mp3",                      Sound.class);
        load("clover_gold/Sounds/Win3.mp3",                      Sound.class);
        load("clover_gold/Sounds/fs_1.mp3",                      Sound.class);

        load("clover_gold/bonus/animal/animal.png", Texture.class);
        load("clover_gold/bonus/animal/ears.png", Texture.class);
        load("clover_gold/bonus/animal/tail.png", Texture.class);

        load("clover_gold/bonus/bonus_bg.jpg", Texture.class);
    }

    /**
     * Font in the default colour (white) made for the given characters.
     */
    public void generateFont(String fontFile, String name, int size, String characters) {
        // Passes -1 as the colour argument of the five-argument form; loadAssets uses this
        // overload for bonus_tutorial_big_font.
        generateFont(fontFile, name, size, -1, characters);
    }

    public Texture getPaylineTexture(int lineIndex){
        // lineIndex is zero-based: 0 fetches payline_1.png and 24 fetches payline_25.png, the last
        // file queued.
        return getTexture(String.format("clover_gold/lines/payline_%d.png", lineIndex + 1));
    }

    public Texture getSymbolTexture(ReelSymbol symbol) {
        // Uses the same mapping that loadAssets used when it queued the symbol images.
        return getTexture(getSymbolPath(symbol));
    }

    private String getSymbolPath(ReelSymbol symbol) {
        String path;

        // Any constant without its own case, such as SYMBOL_10, falls to default and gets the
        // currant image.
        switch (symbol){
            case SYMBOL_1_WILD:
                path = "clover_gold/symbols/clover_symbol.png";
                break;
            case SYMBOL_2:
                path = "clover_gold/symbols/boots_symbol.png";
                break;
            case SYMBOL_3:
                path = "clover_gold/symbols/beer_symbol.png";
                break;
            case SYMBOL_4:
                path = "clover_gold/symbols/lamp_symbol.png";
                break;
            case SYMBOL_5:
                path = "clover_gold/symbols/crystall_symbol.png";
                break;
            case SYMBOL_6:
                path = "clover_gold/symbols/mushroom_symbol.png";
                break;
            case SYMBOL_7_SCATTER:
                path = "clover_gold/symbols/bonus_symbol.png";
                break;
            case SYMBOL_8:
                path = "clover_gold/symbols/blackberry_symbol.png";
                break;
            case SYMBOL_9:
                path = "clover_gold/symbols/acorn_symbol.png";
                break;
            default:
                path = "clover_gold/symbols/currant_symbol.png";
                break;
        }

        return path;
    }


    /**
     * Follows getSymbolPath case for case but returns .mp4 paths, and none of these appear among
     * the files loadAssets queues.
     */
    public String getAnimationPath(ReelSymbol symbol){
        String path;

        switch (symbol){
            case SYMBOL_1_WILD:
                path = "clover_gold/animations/clover.mp4";
                break;
            case SYMBOL_2:
                path = "clover_gold/animations/boots.mp4";
                break;
            case SYMBOL_3:
                path = "clover_gold/animations/beer.mp4";
                break;
            case SYMBOL_4:
                path = "clover_gold/animations/lamp.mp4";
                break;
            case SYMBOL_5:
                path = "clover_gold/animations/crystall.mp4";
                break;
            case SYMBOL_6:
                path = "clover_gold/animations/mushroom.mp4";
                break;
            case SYMBOL_7_SCATTER:
                path = "clover_gold/animations/bonus.mp4";
                break;
            case SYMBOL_8:
                path = "clover_gold/animations/blackberry.mp4";
                break;
            case SYMBOL_9:
                path = "clover_gold/animations/acorn.mp4";
                break;
            default:
                path = "clover_gold/animations/currant.mp4";
                break;
        }

        return path;

    }

    /**
     * Each style getter builds a new LabelStyle per call around the named font; with a null font
     * colour scene2d's Label adds no tint, so the colour given at font generation shows.
     */
    public Label.LabelStyle getPaytableButtonStyle(){
        return new Label.LabelStyle(getFont("paytable_button_font.ttf"), null);
    }

    public Label.LabelStyle getPaytableTitleStyle(){
        return new Label.LabelStyle(getFont("paytable_title_font.ttf"), null);
    }

    public Label.LabelStyle getPaytableStyle(){
        return new Label.LabelStyle(getFont("paytable_font.ttf"), null);
    }

    public Label.LabelStyle getBonusTutorialBigStyle(){
        // The tutorial styles pass an explicit colour through ColorUtils.fromArgb instead of null,
        // so the label tints its glyphs.
        return new Label.LabelStyle(getFont("bonus_tutorial_big_font.ttf"), ColorUtils.fromArgb(-1L));
    }

    public Label.LabelStyle getBonusTutorialMiddleStyle(){
        return new Label.LabelStyle(getFont("bonus_tutorial_middle_font.ttf"), ColorUtils.fromArgb(-1L));
    }

    public Label.LabelStyle getBonusTutorialMiddleAltStyle(){
        // Same font as getBonusTutorialMiddleStyle with a different ARGB value, so one generated
        // font serves two tints.
        return new Label.LabelStyle(getFont("bonus_tutorial_middle_font.ttf"), ColorUtils.fromArgb(-1849329L));
    }

    public Label.LabelStyle getBonusTutorialSmallStyle(){
        return new Label.LabelStyle(getFont("bonus_tutorial_small_font.ttf"), ColorUtils.fromArgb(-1L));
    }

    public TextureRegion[] getCoinFrames(){
        // Length and index range must equal the 17 coin frames queued in loadAssets; slot i holds
        // file _000ii, for example slot 3 holds _00003.
        TextureRegion[] frames = new TextureRegion[17];
        for (int i = 0; i < 17; i++) {
            frames[i] = new TextureRegion(getTexture(String.format("clover_gold/bonus/anim/coin/30_coin_000%02d.png", i)));
        }
        return frames;
    }

    public TextureRegion[] getLightningFailFrames() {


        // 23 slots filled from files 0 to 22, in the same order as they were queued.
        TextureRegion[] frames = new TextureRegion[23];
        for (int i = 0; i < 23; i++){
            frames[i] = new TextureRegion(getTexture(String.format("clover_gold/bonus/anim/lightning_fail/15_Lightning fail_000%02d.png", i)));
        }
        return frames;
    }

    public TextureRegion[] getLightningHitFrames(){
        TextureRegion[] frames = new TextureRegion[83];
        for (int i = 0; i < 83; i++){
            frames[i] = new TextureRegion(getTexture(String.format("clover_gold/bonus/anim/lightning_hit/15_Lightning hit_000%02d.png", i)));
        }
        return frames;
    }

    public TextureRegion[] getRainbowFrames(){
        TextureRegion[] frames = new TextureRegion[30];
        for (int i = 0; i < 30; i++){
            frames[i] = new TextureRegion(getTexture(String.format("clover_gold/bonus/anim/rainbow/15_Rainbow_000%02d.png", i)));
        }
        return frames;
    }

    public TextureRegion[] getRunFrames() {
        // 13 frames: files 2 to 14 go into slots 0 to 12, so j runs two behind i.
        int frameCount = 15-2;
        TextureRegion[] frames = new TextureRegion[frameCount];

        for (int i = 2, j=0; i < 15; i++, j++){
            frames[j] = new TextureRegion(getTexture(String.format("clover_gold/bonus/anim/run/30_Run_000%02d.png", i)));
        }
        return frames;
    }

    public TextureRegion[] getStartFrames() {

        // 10 frames: files 1 to 10 go into slots 0 to 9.
        int frameCount = 11-1;
        TextureRegion[] frames = new TextureRegion[frameCount];

        for (int i = 1, j=0; i < 11; i++, j++){
            frames[j] = new TextureRegion(getTexture(String.format("clover_gold/bonus/anim/start/30_Start_000%02d.png", i)));
        }
        return frames;
    }

    public TextureRegion[] getStopFrames(){

        // 18 frames: files 1 to 18 go into slots 0 to 17.
        int frameCount = 19-1;
        TextureRegion[] frames = new TextureRegion[frameCount];

        for (int i = 1, j=0; i < 19; i++, j++){
            frames[j] = new TextureRegion(getTexture(String.format("clover_gold/bonus/anim/stop/30_Stop_000%02d.png", i)));
        }
        return frames;
    }

    public TextureRegion[] getIdleFrames() {

        // Same range as getStopFrames; slot 0 holds file _00001.
        int frameCount = 19-1;
        TextureRegion[] frames = new TextureRegion[frameCount];

        for (int i = 1, j=0; i < 19; i++, j++){
            frames[j] = new TextureRegion(getTexture(String.format("clover_gold/bonus/anim/idle/30_Idle_000%02d.png", i)));
        }
        return frames;
    }

    public Label.LabelStyle getCoinResultStyle() {
        return new Label.LabelStyle(getFont("coin_result_font.ttf"), null);
    }

    public Label.LabelStyle getCoinStyle() {
        return new Label.LabelStyle(getFont("coin_font.ttf"), null);
    }

    public Label.LabelStyle getPrizeStyle(){
        return new Label.LabelStyle(getFont("prize_font.ttf"), null);
    }

    public Label.LabelStyle getPrizeValueStyle() {
        return new Label.LabelStyle(getFont("prize_value_font.ttf"), null);
    }

    public Label.LabelStyle getTotalWinStyle() {
        return new Label.LabelStyle(getFont("total_win_font.ttf"), null);
    }

    public Label.LabelStyle getCongratulationStyle() {
        // Looked up by the .fnt load path, because this bitmap font is queued with load rather
        // than generated under a name.
        return new Label.LabelStyle(getFont("clover_gold/fonts/congratulation_font.fnt"), null);
    }

    public Label.LabelStyle getAmountStyle() {
        return new Label.LabelStyle(getFont("clover_gold/fonts/amount_font.fnt"), null);
    }

}
