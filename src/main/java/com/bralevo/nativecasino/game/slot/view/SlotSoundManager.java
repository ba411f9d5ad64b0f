package com.bralevo.nativecasino.game.slot.view;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.slots.symbols.TempleTroveSymbol;

/**
 * Slot sound manager
 * provides all sound related functionality
 */
public class SlotSoundManager extends SoundPlayer {

    /**
     * Singleton instance
     */
    private static SlotSoundManager instance = null;

    /**
     * Background music
     */
    private final Music backgroundMusic;



    // Slot sounds
    private final Sound reelSpinSound;
    private final Sound reelStopSound;
    private final Sound buttonSound;
    private final Sound defaultSymbolSound;     // Default sound for basic symbols

    private final Sound lamaSound;
    private final Sound eagleSound;
    private final Sound leopardSound;
    private final Sound maskSound;
    private final Sound scatterSound;
    private final Sound wildSound;


    private final Music bonusMusic;
    private final Sound symbolOpenSound;
    private final Sound snakeSound;
    private final Sound winSound;


    /**
     * All audio is loaded here, once per instance, and loadSounds adds nothing on top.
     */
    public SlotSoundManager() {
        // The game instance passed to SoundPlayer is the same one used below for loading.
        super(TempleTroveGame.getInstance());

        TempleTroveGame game = TempleTroveGame.getInstance();

        // Load music files
        this.backgroundMusic = game.getMusic("temple_trove/Sounds/back.mp3");


        // Load sound files
        this.reelSpinSound = game.getSound("temple_trove/Sounds/reelSpin.mp3");        // Spinning sound
        this.reelStopSound = game.getSound("temple_trove/Sounds/reelStop.mp3");   // Individual reel stop
        this.buttonSound = game.getSound("temple_trove/Sounds/button.mp3");

        // Basic symbol sound
        this.defaultSymbolSound = game.getSound("temple_trove/Sounds/symbolCheap.mp3");           // Default for basic symbols


        this.lamaSound = game.getSound("temple_trove/Sounds/symbol7.mp3");
        this.eagleSound = game.getSound("temple_trove/Sounds/symbol8.mp3");
        this.leopardSound = game.getSound("temple_trove/Sounds/symbol9.mp3");
        this.maskSound = game.getSound("temple_trove/Sounds/symbol10.mp3");


        this.scatterSound = game.getSound("temple_trove/Sounds/symbol1.mp3");
        this.wildSound = game.getSound("temple_trove/Sounds/symbol12.mp3");
        this.bonusMusic = game.getMusic("temple_trove/Sounds/Maya_Pyramid_Bonus.mp3");

        this.symbolOpenSound = game.getSound("temple_trove/Sounds/MayaBG2SymbolOpen.mp3");
        this.snakeSound = game.getSound("temple_trove/Sounds/MayaBG2Snake.mp3");
        this.winSound = game.getSound("temple_trove/Sounds/win.mp3");
    }

    /**
     * Get singleton instance
     *
     * @return SlotSoundManager instance
     */
    public static SlotSoundManager getInstance() {
        // Created on the first call and reused until dispose or releaseInstance.
        if (instance == null) {
            instance = new SlotSoundManager();
        }
        return instance;
    }

    /**
     * Load slot-specific sounds
     */
    @Override
    public void loadSounds() {
        super.loadSounds();

        // All sounds are already loaded in constructor
    }

    /**
     * Release all audio and clear the singleton
     */
    @Override
    public void dispose() {
        super.dispose();
        // With the instance cleared, the next getInstance call builds a new manager and loads
        // every file again.
        instance = null;
    }

    /**
     * Play background music
     */
    @Override
    public void playBackgroundMusic() {
        // Looping is set before playback starts, so the track repeats until stopBackgroundMusic.
        backgroundMusic.setLooping(true);
        playMusicAsync(backgroundMusic);
    }

    /**
     * Stop background music
     */
    @Override
    public void stopBackgroundMusic() {
        if (backgroundMusic != null) {
            backgroundMusic.stop();
        }
    }

    /**
     * Play reel spinning sound
     */
    public void playReelSpin() {
        playSound(reelSpinSound);
    }

    /**
     * Play reel stop sound
     */
    public void playReelStop() {
        playSound(reelStopSound);
    }

    /**
     * Play button click sound
     */
    public void playButton() {
        playSound(buttonSound);
    }


    /**
     * Play SymbolOpen
     */
    public void playSymbolOpen() {
        playSound(symbolOpenSound);
    }


    public void playSnake(){
        playSound(snakeSound);
    }


    public void playWin(){
        playSound(winSound);
    }

    /**
     * Play symbol-specific sound based on symbol type
     *
     * @param symbol the symbol to play a sound for
     */
    public void playSymbol(com.bralevo.nativecasino.game.model.Symbol symbol) {

        // The cast throws ClassCastException for any ReelSymbol that is not a Symbol, and a null
        // symbol throws NullPointerException.
        switch ((TempleTroveSymbol) symbol) {
            // Special symbols


            case BONUS:
                // Unlike the other symbols, BONUS plays as music, once, through playMusic rather
                // than the async path used for background music.
                bonusMusic.setLooping(false);
                playMusic(bonusMusic);
                break;
            case SCATTER:
                playSound(scatterSound);
                break;
            case WILD:
                playSound(wildSound);
                break;

            case LAMA:
                playSound(lamaSound);
                break;

            case MASK:
                playSound(maskSound);
                break;
            case LEOPARD:
                playSound(leopardSound);
                break;
            case EAGLE:
                playSound(eagleSound);
                break;
            // Any Symbol not listed above, including ones added later, falls back to the default
            // symbol sound.
            default:
                // Default for all basic symbols
                playSound(defaultSymbolSound);
                break;
        }
    }

    /**
     * Static utility method to release instance
     */
    public static void releaseInstance() {
        // Calling this with no instance does nothing, and dispose already clears the field as
        // well.
        if (instance != null) {
            instance.dispose();
            instance = null;
        }
    }


}
