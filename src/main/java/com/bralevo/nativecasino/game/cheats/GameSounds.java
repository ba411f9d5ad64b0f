/*
 * Wraps the jacks_or_better sounds in one shared player. loadSounds pulls each Sound out of
 * GameAssets by the same path that loadAssets queued, and the play methods hand them to the base
 * SoundPlayer. The instance is created on first use and cleared by dispose or releaseInstance, so
 * the next getInstance after a pause builds a fresh player bound to the current GameAssets
 * instance.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;

public class GameSounds extends SoundPlayer {

    /**
     * Created by getInstance on its first call and reset to null by dispose.
     */
    private static GameSounds instance = null;

    private Sound winAmountSlideOutSound;
    private Sound buttonHoldSound;
    private Sound buttonSound;
    private Sound buttonUnholdSound;
    private Sound cardFlipSound;
    private Sound cardSlideSound2;
    private Sound cardSlideAllSound;
    private Sound cardZoomInSound;

    private Sound highWinFastSound;
    private Sound highWinSlowSound;
    private Sound hugeWinFastSound;
    private Sound hugeWinSlowSound;
    private Sound lowWinFastSound;
    private Sound lowWinSlowSound;
    private Sound winAmountSlideInSound;

    public static GameSounds getInstance() {
        if (instance == null) {
            instance = new GameSounds();
        }
        return instance;
    }

    public GameSounds() {
        // The player reads its sounds from the GameAssets singleton, so every file it uses has to
        // be queued there.
        super(GameAssets.getInstance());
    }

    @Override
    public void loadSounds() {
        // Base sounds are fetched first. The paths below must match the ones queued in
        // GameAssets.loadAssets exactly, since lookup is by file name.
        super.loadSounds();

        winAmountSlideOutSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/win_amount_slide_out.wav");
        buttonHoldSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/button_hold.wav");
        buttonSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/button_sound.wav");
        buttonUnholdSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/button_unhold.wav");
        cardFlipSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/card_flip_softer.wav");
        cardSlideSound2 = GameAssets.getInstance().getSound("jacks_or_better/Sounds/card_slide.wav");
        cardSlideAllSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/card_slide_all.wav");
        cardZoomInSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/card_zoom_in.wav");
        
        highWinFastSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/high_win_fast.wav");
        highWinSlowSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/high_win_slow.wav");
        hugeWinFastSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/huge_win_fast.wav");
        hugeWinSlowSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/huge_win_slow.wav");
        lowWinFastSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/low_win_fast.wav");
        lowWinSlowSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/low_win_slow.wav");
        
        winAmountSlideInSound = GameAssets.getInstance().getSound("jacks_or_better/Sounds/win_amount_slide_in.wav");
        
        
        
        
    }

    
    public void playButtonHold(){
        this.playSound(buttonHoldSound);
    }
    public void playButtonSound(){
        this.playSound(buttonSound);
    }
    public void playButtonUnhold(){
        this.playSound(buttonUnholdSound);
    }    
    public void playCardFlip(){
        this.playSound(cardFlipSound);
    }
    /**
     * Replaces the base card slide sound with this game's card_slide.wav.
     */
    @Override
    public void playCardSlide(){
        this.playSound(cardSlideSound2);
    }    
    public void playCardSlideAll(){
        this.playSound(cardSlideAllSound);
    }    
    public void playCardZoomIn(){
        this.playSound(this.cardZoomInSound);
    }    
    public void playHighWinFast(){
        this.playSound(highWinFastSound);
    }
    public void playHighWinSlow(){
        this.playSound(highWinSlowSound);
    }    
    public void playHugeWinFast(){
        this.playSound(hugeWinFastSound);
    }
    public void playHugeWinSlow(){
        this.playSound(hugeWinSlowSound);
    }    
    public void playLowWinFast(){
        this.playSound(lowWinFastSound);
    }
    public void playLowWinSlow(){
        this.playSound(lowWinSlowSound);
    }
    
    /**
     * Maps a speed code to one of six win sounds: 1 is low fast, 2 low slow, 3 high fast, 4 high
     * slow and 5 huge fast. 6 and any other value, including 0 or a negative number, fall through
     * to huge slow.
     */
    public void playWinSound(int speed){
        switch(speed){
            case 1:
                this.playLowWinFast();
                break;
            case 2:
                this.playLowWinSlow();
                break;
            case 3:
                this.playHighWinFast();     
                break;
            case 4:
                this.playHighWinSlow();
                break;
            case 5:
                this.playHugeWinFast();
                break;                
            case 6:
            default:
                this.playHugeWinSlow();
                break;
        }        
    }
    
    @Override
    public void dispose() {
        // Clearing the static after the base dispose means the next getInstance builds a new
        // player instead of returning the disposed one.
        super.dispose();
        instance = null;
    }

    /**
     * Does nothing when no instance exists; GameScreen calls it from unloadResources on every
     * pause.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.dispose();
            instance = null;
        }
    }

}
