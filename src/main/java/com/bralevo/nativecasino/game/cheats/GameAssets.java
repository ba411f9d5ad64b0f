/*
 * Queues the textures, bitmap fonts, generated fonts and sounds under the jacks_or_better folder
 * with the base asset manager, then hands them back through getters that rebuild the same paths.
 * loadAssets builds each file path from HandSize, HandRank and the card suit and value enums. Each
 * getter, such as getCardTexture, getOverTexture or getCardFrames, formats its lookup key with the
 * same pattern, so the two sides must change together or a lookup will ask for a file that was
 * never queued. One shared instance is reached through getInstance, and both GameScreen and
 * GameSounds read from it.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.doubleup.view.HandSize;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardSuitType;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardValueType;

public class GameAssets extends BaseAssetManager {

    /**
     * Declared volatile so that a thread seeing a non-null value also sees a fully constructed
     * manager, which the double-checked locking in getInstance relies on.
     */
    private static volatile GameAssets instance;

    /**
     * Creates the shared instance lazily. The outer null test skips the lock once the instance
     * exists, and the inner test under the class lock stops two threads that both saw null from
     * each building a manager.
     */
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
     * Passes the folder name to the base manager; the constructor is public, so only callers that
     * go through getInstance share the single instance.
     */
    public GameAssets() {
        super("jacks_or_better");
    }

    @Override
    protected void loadAssets() {
        // The base class queues its own assets first, and everything below is added on top of
        // them.
        super.loadAssets();
        //Main background
        load("jacks_or_better/main-bg.jpg", Texture.class);
        //Top Bar
        load("jacks_or_better/controls/btnTopNormal.png", Texture.class);
        load("jacks_or_better/controls/btnTopPressed.png", Texture.class);
        load("jacks_or_better/controls/btnTopDisabled.png", Texture.class);
        load("jacks_or_better/controls/btnTopNormalYellow.png", Texture.class);
        load("jacks_or_better/controls/btnTopPressedYellow.png", Texture.class);
        load("jacks_or_better/controls/btnTopDisabledYellow.png", Texture.class);
        load("jacks_or_better/controls/handDownNormal.png", Texture.class);
        load("jacks_or_better/controls/handDownPressed.png", Texture.class);
        load("jacks_or_better/controls/handUpNormal.png", Texture.class);
        load("jacks_or_better/controls/handUpPressed.png", Texture.class);
        
        //Coins +/-
        load("jacks_or_better/controls/btnCoinsLeftNormal.png", Texture.class);
        load("jacks_or_better/controls/btnCoinsLeftPressed.png", Texture.class);
        load("jacks_or_better/controls/btnCoinsLeftDisabled.png", Texture.class);
        load("jacks_or_better/controls/btnCoinsRightNormal.png", Texture.class);
        load("jacks_or_better/controls/btnCoinsRightPressed.png", Texture.class);
        load("jacks_or_better/controls/btnCoinsRightDisabled.png", Texture.class);
        
        //Bottom
        load("jacks_or_better/controls/btnBetNormal.png", Texture.class);
        load("jacks_or_better/controls/btnBetPressed.png", Texture.class);
        load("jacks_or_better/controls/btnBetDisabled.png", Texture.class);
        load("jacks_or_better/controls/btnBetMaxNormal.png", Texture.class);
        load("jacks_or_better/controls/btnBetMaxPressed.png", Texture.class);
        load("jacks_or_better/controls/btnBetMaxDisabled.png", Texture.class);
        load("jacks_or_better/controls/btnDealNormal.png", Texture.class);
        load("jacks_or_better/controls/btnDealPressed.png", Texture.class);
        load("jacks_or_better/controls/btnDealDisabled.png", Texture.class);        
        
        //Gamble
        load("jacks_or_better/controls/btnGambleNormal.png", Texture.class);
        load("jacks_or_better/controls/btnGamblePressed.png", Texture.class);
        load("jacks_or_better/controls/btnGambleDisabled.png", Texture.class);
        load("jacks_or_better/controls/btnGambleGameNormal.png", Texture.class);
        load("jacks_or_better/controls/btnGambleGamePressed.png", Texture.class);
        load("jacks_or_better/controls/btnGambleGameDisabled.png", Texture.class);    
        
        //Hand Buttons
        load("jacks_or_better/controls/btnHoldNormal.png", Texture.class);
        load("jacks_or_better/controls/btnHoldPressed.png", Texture.class);
        load("jacks_or_better/controls/btnHeldNormal.png", Texture.class);
        load("jacks_or_better/controls/btnHeldPressed.png", Texture.class);    

        //Dynamic paytable
        load("jacks_or_better/dynamic_paytable/dynamic-ptb.png", Texture.class);
        load("jacks_or_better/dynamic_paytable/winBg.png", Texture.class);
        load("jacks_or_better/dynamic_paytable/paytableBg.png", Texture.class);
        load("jacks_or_better/dynamic_paytable/paytableBgBlue.png", Texture.class);
        load("jacks_or_better/dynamic_paytable/paytableBgRed.png", Texture.class);
        load("jacks_or_better/dynamic_paytable/limitsBg.png", Texture.class);
        
        //Gamble text
        load("jacks_or_better/GambleText.png", Texture.class);

        // For each hand size, queues one card back and one texture per suit. The suit part of the
        // name is lower-cased while the size keeps its toString form, which is the same shape
        // getCardBackTexture and getSuitTexture rebuild.
        for (final HandSize handSize : HandSize.values()) {
            //Cards background
            load(String.format("jacks_or_better/cards/back%s.png", handSize.toString()), Texture.class);
            //Card suit textures
            for (final PTCCardSuitType cardSuitType : PTCCardSuitType.values()) {
                load(String.format("jacks_or_better/card_suits/%1$s%2$s.png", cardSuitType.toString().toLowerCase(), handSize.toString()), Texture.class);
            }
        }
        
        //Paytable overlays
        for(final HandRank h: HandRank.values()){
            for(final HandSize size: HandSize.values()){
                load(this.overTexturePath(size, h), Texture.class);                
            }
            if(h != HandRank.NONE){
                    //Ticker around motion
                    load(String.format("jacks_or_better/ticker/ticker%d.png", h.getStrength()), Texture.class);
                    //Paytable ticker overs animation
                    for (int i = 0; i < 10; i++) {
                        // The "0%d" pattern pads with a literal zero only, so i from 0 to 9 gives
                        // 01 through 09 and then 010, not 10; getPaytableFrames uses the same
                        // pattern and so finds these ten files.
                        load(String.format("jacks_or_better/paytable_animation/%d/0%d.png", h.getStrength(), i + 1), Texture.class);
                    }  
            }
        }

        // Queues one face texture for each combination of value, suit and size, named by cardPath
        // so that getCardTexture can find them.
        for (final PTCCardValueType cardValueType : PTCCardValueType.values()) {
            for (final PTCCardSuitType cardSuitType : PTCCardSuitType.values()) {
                for (final HandSize handSize : HandSize.values()) {
                    load(this.cardPath(cardSuitType, cardValueType, handSize), Texture.class);
                }
            }
        }



        //Fonts
        load(String.format("jacks_or_better/fonts/%s.fnt", "bet_font"), BitmapFont.class);
        load(String.format("jacks_or_better/fonts/%s.fnt", "bet_number_font"), BitmapFont.class);
        // disabledFontName turns this into bet_number_font_disabled, which is exactly what
        // loadDisabledFont("bet_number_font") later looks up.
        load(String.format("jacks_or_better/fonts/%s.fnt", disabledFontName("bet_number_font")), BitmapFont.class);
        
        // Font pixel sizes come from the dimension set returned by the services lookup, so the
        // generated fonts scale with whatever values it holds.
        JacksOrBetterDimens dimens = Services.getChipAssets();
        // A generated font is registered under its second argument. That name, not a file under
        // jacks_or_better/fonts, is what the LabelStyle getters pass to getFont.
        generateFont("fonts/franklingothicstd-extracond.ttf", "dynamic_paytable_white_tip.ttf", dimens.dynamicPaytableBalloonFontSize);
        generateFont("fonts/franklingothicstd-extracond.ttf", "dynamic_paytable_multiplier.ttf", dimens.dynamicPaytableMultiplierFontSize, 0xffffffff, 0xff002749, 1, 1);
        generateFont("fonts/franklingothicstd-extracond.ttf", "dynamic_paytable_text.ttf", dimens.dynamicPaytableFontSize, 0xffffffff, 0xff002749, 1, 1);
        //Buttons
        generateFont("fonts/franklingothicstd-extracond.ttf", "top_buttons_font.ttf", dimens.topButtonsFontSize, 0xff19232b, 0xffe3ebec, 1, 1);
        generateFont("fonts/franklingothicstd-extracond.ttf", "top_buttons_font_disabled.ttf", dimens.topButtonsFontSize, 0xff19232b, 0xff66737d, 1, 1);
        generateFont("fonts/franklingothicstd-extracond.ttf", "bottom_buttons_font.ttf", dimens.bottomButtonsFontSize, 0xff19232b, 0xffe3ebec, 1, 1);
        generateFont("fonts/franklingothicstd-extracond.ttf", "bottom_buttons_font_disabled.ttf", dimens.bottomButtonsFontSize, 0xff19232b, 0xff66737d, 1, 1);
        generateFont("fonts/franklingothicstd-extracond.ttf", "deal_button_font.ttf", dimens.dealButtonFontSize, 0xff19232b, 0xfff4d059, 1, 1);
        generateFont("fonts/franklingothicstd-extracond.ttf", "deal_disabled_button_font.ttf", dimens.dealButtonFontSize, 0xff19232b, 0xff817e48, 1, 1);
        
        generateFont("fonts/franklingothicstd-extracond.ttf", "hold_button_font.ttf", dimens.holdButtonFontSize, 0xff19232b, 0xffe3ebec, 1, 1);
        generateFont("fonts/franklingothicstd-extracond.ttf", "held_button_font.ttf", dimens.holdButtonFontSize, 0xff19232b, 0xfff4d059, 1, 1);
        //Dynamic paytable
       
        load("jacks_or_better/fonts/tip_font.fnt", BitmapFont.class);
        
        //Gamble font
        load("jacks_or_better/fonts/gamble_font.fnt", BitmapFont.class);
        load("jacks_or_better/fonts/ticker_font.fnt", BitmapFont.class);
        load("dynamic_paytable_white_tip.ttf", BitmapFont.class);
        
        
        //Limits table
        load("jacks_or_better/fonts/limitstable_text.fnt", BitmapFont.class);
        load("jacks_or_better/fonts/limitstable_title.fnt", BitmapFont.class);
        load("jacks_or_better/fonts/limitstable_values.fnt", BitmapFont.class);
        
        load("jacks_or_better/fonts/paytable_item_normal.fnt", BitmapFont.class);
        load("jacks_or_better/fonts/paytable_item_selected.fnt", BitmapFont.class);
        load("jacks_or_better/fonts/paytable_last_item_normal.fnt", BitmapFont.class);
        load("jacks_or_better/fonts/paytable_last_item_selected.fnt", BitmapFont.class);
        load("jacks_or_better/fonts/paytable_text.fnt", BitmapFont.class);
        
        //Sounds
        load("jacks_or_better/Sounds/win_amount_slide_out.wav", Sound.class);
        load("jacks_or_better/Sounds/button_hold.wav", Sound.class);
        load("jacks_or_better/Sounds/button_sound.wav", Sound.class);
        load("jacks_or_better/Sounds/button_unhold.wav", Sound.class);
        load("jacks_or_better/Sounds/card_flip_softer.wav", Sound.class);
        load("jacks_or_better/Sounds/card_slide.wav", Sound.class);
        load("jacks_or_better/Sounds/card_slide_all.wav", Sound.class);
        load("jacks_or_better/Sounds/card_zoom_in.wav", Sound.class);
        load("jacks_or_better/Sounds/high_win_fast.wav", Sound.class);
        load("jacks_or_better/Sounds/high_win_slow.wav", Sound.class);
        load("jacks_or_better/Sounds/huge_win_fast.wav", Sound.class);
        load("jacks_or_better/Sounds/huge_win_slow.wav", Sound.class);
        load("jacks_or_better/Sounds/low_win_fast.wav", Sound.class);
        load("jacks_or_better/Sounds/low_win_slow.wav", Sound.class);
        load("jacks_or_better/Sounds/win_amount_slide_in.wav", Sound.class);
        
        
        //Common card animation
        for(int l = 0; l < 5; l++){
            // These are the five shared opening frames of the card animation: l from 0 to 4 gives
            // files 00001 through 00005, the same files getCardFrames places in slots 0 to 4.
            load(String.format("jacks_or_better/cards_animation/common/0000%s.png", (l + 1)), Texture.class);
        }
        
        //Final card animation
        for(int i = 5; i < 9; i++){
            for (final PTCCardValueType cardValueType : PTCCardValueType.values()) {
                for (final PTCCardSuitType cardSuitType : PTCCardSuitType.values()) {
                    load(
                        String.format(
                                "jacks_or_better/cards_animation/%s/%s-%s/%s-%s_0000%s.png",
                                cardValueType.toString().toLowerCase(),
                                cardValueType.toString(),
                                cardSuitType.toString().toLowerCase(),
                                cardValueType.toString(),
                                cardSuitType.toString().toLowerCase(),
                                (i + 1)
                        ),
                        Texture.class);
                }
            }            
        }       
        
        
    }

    /**
     * Looks up a disabled bitmap font variant, for example "bet_number_font" resolves to
     * jacks_or_better/fonts/bet_number_font_disabled.fnt; loadAssets queues a disabled .fnt
     * variant only for bet_number_font.
     */
    public BitmapFont loadDisabledFont(String fontName) {
        String disabledFontName = disabledFontName(fontName);
        return getFont(String.format("jacks_or_better/fonts/%s.fnt", disabledFontName));
    }

    public BitmapFont loadFont(String fontName) {
        return getFont(String.format("jacks_or_better/fonts/%s.fnt", fontName));
    }

    /**
     * Appends "_disabled" to a font name; both the queuing in loadAssets and loadDisabledFont
     * depend on this one rule.
     */
    public String disabledFontName(String fontName) {
        return fontName + "_disabled";
    }

    /**
     * The lookup path mirrors the card back pattern used in loadAssets, so it matches a queued
     * file for every HandSize.
     */
    public Texture getCardBackTexture(HandSize handSize) {
        return getTexture(String.format("jacks_or_better/cards/back%s.png", handSize.toString()));
    }

    /**
     * Reads the suit and value from the card and resolves the same file name that loadAssets
     * queued through cardPath.
     */
    public Texture getCardTexture(PTCCard card, HandSize handSize) {
        return getTexture(this.cardTexturePath(card, handSize));
    }

    public Texture getSuitTexture(PTCCardSuitType suit, HandSize handSize) {
        return getTexture(String.format("jacks_or_better/card_suits/%1$s%2$s.png", suit.toString().toLowerCase(), handSize.toString()));
    }
    
    /**
     * NONE resolves to the Disabled overlay for the given size, and every other rank resolves by
     * its strength number.
     */
    public Texture getOverTexture(HandSize handSize, HandRank handRank) {
        return getTexture(overTexturePath(handSize, handRank));
    }
    
    /**
     * Takes a rank's ticker texture by strength; loadAssets queues no ticker for NONE.
     */
    public Texture getTickerTexture(HandRank handRank) {
        return getTexture(String.format("jacks_or_better/ticker/ticker%d.png", handRank.getStrength()));
    }    
    
    /**
     * This is the single place that names overlay files, shared by loadAssets and getOverTexture
     * so that both agree. For example, NONE gives over<size>Disabled.png, and a rank whose
     * strength is 3 gives over<size>3.png.
     */
    private String overTexturePath(HandSize handSize, HandRank handRank){
        if(handRank == HandRank.NONE){
                return String.format("jacks_or_better/over/over%sDisabled.png", handSize.toString());
            }else{
                return String.format("jacks_or_better/over/over%s%d.png", handSize.toString(), handRank.getStrength());
            }        
    }
    
    /**
     * Builds a card face path as value_suit followed by the size. A value whose getValue is below
     * 9 contributes its whole name, while a value at 9 or above contributes only the first
     * character of its name. The suit is lower-cased and the hand size is appended unchanged.
     */
    private String cardPath(final PTCCardSuitType cardSuitType, final PTCCardValueType cardValueType, final HandSize handSize) {
        return String.format("jacks_or_better/cards/%1$s_%2$s%3$s.png",
                (cardValueType.getValue() < 9 ? cardValueType.toString()
                        : cardValueType.toString().charAt(0)),
                cardSuitType.toString().toLowerCase(), handSize.toString());
    }  
    
    /**
     * Only unpacks the card into suit and value, so that a PTCCard and the raw enum loop in
     * loadAssets produce identical paths.
     */
    private String cardTexturePath(PTCCard card, HandSize handSize) {
        final PTCCardSuitType cardSuitType = card.getPtcCardSuitType();
        final PTCCardValueType cardValueType = card.getPtcCardValueType();       
        return this.cardPath(cardSuitType, cardValueType, handSize);
    }    
    
    /**
     * Builds the nine frames of the card reveal animation: slots 0 to 4 take the shared frames
     * 00001 to 00005, and slots 5 to 8 take the card's own frames 00006 to 00009. Each call wraps
     * the loaded textures in new TextureRegion objects.
     */
    public TextureRegion[] getCardFrames(final PTCCard card){
        TextureRegion[] frames = new TextureRegion[9];
        for(int l = 0; l < 5; l++){
            frames[l] = new TextureRegion(
                getTexture(String.format("jacks_or_better/cards_animation/common/0000%s.png", (l + 1))));
        }       
        // The loop bound is the array length of 9, so i stops at 8 and the last file requested is
        // number 00009, the same range loadAssets queued.
        for(int i = 5; i < frames.length; i++){
            frames[i] = new TextureRegion(
                getTexture(String.format(
                        "jacks_or_better/cards_animation/%s/%s-%s/%s-%s_0000%s.png",
                        card.getPtcCardValueType().toString().toLowerCase(),
                        card.getPtcCardValueType().toString(),
                        card.getPtcCardSuitType().toString().toLowerCase(),
                        card.getPtcCardValueType().toString(),
                        card.getPtcCardSuitType().toString().toLowerCase(),
                        (i + 1)
                ))
            );
        }        
        return frames;
    }

    /**
     * Returns a rank's ten ticker animation frames, files 01 to 09 and then 010; loadAssets queues
     * these for every rank except NONE.
     */
    public TextureRegion[] getPaytableFrames(final HandRank h) {
        TextureRegion[] frames = new TextureRegion[10];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new TextureRegion(getTexture(String.format("jacks_or_better/paytable_animation/%d/0%d.png", h.getStrength(), i + 1)));
        }
        return frames;
    }    
    
        /**
         * Each label-style getter builds a new LabelStyle around one generated font and leaves the
         * font colour of the style null; the font key must match a name passed to generateFont in
         * loadAssets.
         */
        public LabelStyle getTopButtonLabelStyle() {
        return new LabelStyle(getFont("top_buttons_font.ttf"), null);
    }   
    public LabelStyle getTopButtonDisabledLabelStyle() {
        return new LabelStyle(getFont("top_buttons_font_disabled.ttf"), null);
    }    
    
    public LabelStyle getBottomButtonLabelStyle() {
        return new LabelStyle(getFont("bottom_buttons_font.ttf"), null);
    }
    public LabelStyle getBottomButtonDisabledLabelStyle() {
        return new LabelStyle(getFont("bottom_buttons_font_disabled.ttf"), null);
    } 
    
    public LabelStyle getDealButtonLabelStyle() {
        return new LabelStyle(getFont("deal_button_font.ttf"), null);
    }
    public LabelStyle getDealDisabledLabelStyle() {
        return new LabelStyle(getFont("deal_disabled_button_font.ttf"), null);
    }      
    
    public LabelStyle getHoldButtonLabelStyle() {
        return new LabelStyle(getFont("hold_button_font.ttf"), null);
    }   
    public LabelStyle getHeldButtonLabelStyle() {
        return new LabelStyle(getFont("held_button_font.ttf"), null);
    }          
}
