/*
 * Plays the Hotel of Horror music and effects, each a Sound or Music fetched once in the
 * constructor from the HotelOfHorrorAssets singleton by the paths that loader queued. Most methods
 * are one-line wrappers over SoundPlayer's playSound, loopSound and stopSound. The reel spin and
 * cart background loop and need their matching stop call. playSymbolWin picks a win sound by
 * symbol and schedules a SoundCallbackTask so the caller's callback runs after a symbol-specific
 * delay. getInstance keeps one lazily built object, and dispose clears it so the next getInstance
 * fetches the sounds again.
 */
package com.bralevo.nativecasino.game.horror.board;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.game.engine.OnFinishedCallback;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.hotelofhorror.model.Symbol;

/**
 * Sound effects for the Hotel of Horror game
 *
 */
public class HotelOfHorrorSounds extends SoundPlayer {

    private final Music music;
    private final Sound reelSpinSound;
    private final Sound bumpSound;
    private final Sound clickSound3;
    private final Sound holePrizeSound;
    private final Sound pumpkinPrizeSound;
    private final Sound zombiePrizeSound;
    private final Sound lightningSound;
    private final Sound cartBackgroundSound;
    private final Sound chestOpenSound;
    private final Sound chestInBagSound;
    private final Sound gameOverSound;
    private final Sound failPrizeSound;
    private final Sound keyPrizeSound;
    private final Sound finalCompleteWinSound;
    private final Sound bonusWinSound;
    private final Sound win1Sound;
    private final Sound win2Sound;
    private final Sound win3Sound;

    /**
     * Set lazily by getInstance without locking, and reset to null by dispose.
     */
    private static HotelOfHorrorSounds instance = null;
    /**
     * Holds only the task from the latest playSymbolWin call. A new call replaces it without
     * cancelling the earlier task, so each scheduled callback still runs.
     */
    private Task pendingTask;

    public static HotelOfHorrorSounds getInstance() {
        if (instance == null) {
            instance = new HotelOfHorrorSounds();
        }
        return instance;
    }

    public HotelOfHorrorSounds() {
        // The assets singleton serves both as the SoundPlayer's loader and as the source of every
        // field below. Each path here must match one queued in HotelOfHorrorAssets.loadAssets.
        super(HotelOfHorrorAssets.getInstance());
        HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();
        music = assets.getMusic("hotel_of_horror/sounds/back.mp3");
        reelSpinSound = assets.getSound("hotel_of_horror/sounds/reelSpining.mp3");
        bumpSound = assets.getSound("hotel_of_horror/sounds/bump.mp3");
        clickSound3 = assets.getSound("hotel_of_horror/sounds/click2.mp3");
        holePrizeSound = assets.getSound("hotel_of_horror/sounds/holePrize.mp3");
        pumpkinPrizeSound = assets.getSound("hotel_of_horror/sounds/pamkinPrize.mp3");
        zombiePrizeSound = assets.getSound("hotel_of_horror/sounds/zombiePrize.mp3");
        lightningSound = assets.getSound("hotel_of_horror/sounds/lightning.mp3");
        cartBackgroundSound = assets.getSound("hotel_of_horror/sounds/cartBackground.mp3");
        chestOpenSound = assets.getSound("hotel_of_horror/sounds/chestOpen.mp3");
        chestInBagSound = assets.getSound("hotel_of_horror/sounds/chestInBag.mp3");
        gameOverSound = assets.getSound("hotel_of_horror/sounds/gameOver.mp3");
        failPrizeSound = assets.getSound("hotel_of_horror/sounds/failPrize.mp3");
        keyPrizeSound = assets.getSound("hotel_of_horror/sounds/keyPrize.mp3");
        finalCompleteWinSound = assets.getSound("hotel_of_horror/sounds/finalCompleteWin.mp3");
        bonusWinSound = assets.getSound("hotel_of_horror/sounds/BonusWin.mp3");
        win1Sound = assets.getSound("hotel_of_horror/sounds/Win1.mp3");
        win2Sound = assets.getSound("hotel_of_horror/sounds/Win2.mp3");
        win3Sound = assets.getSound("hotel_of_horror/sounds/Win3.mp3");
    }

    public void playReelSpin() {
        // Looped, so it keeps playing until stopReelSpin is called.
        loopSound(reelSpinSound);
    }

    public void stopReelSpin() {
        stopSound(reelSpinSound);
    }

    public void playBump() {
        playSound(bumpSound);
    }

    public void playClick3() {
        playSound(clickSound3);
    }

    public void playHolePrize() {
        playSound(holePrizeSound);
    }

    public void playPumpkinPrize() {
        playSound(pumpkinPrizeSound);
    }

    public void playZombiePrize() {
        playSound(zombiePrizeSound);
    }

    public void playLightning() {
        playSound(lightningSound);
    }

    public void startCartBackground() {
        loopSound(cartBackgroundSound);
    }

    public void stopCartBackground() {
        stopSound(cartBackgroundSound);
    }

    public void playChestOpen() {
        playSound(chestOpenSound);
    }

    public void playChestInBag() {
        playSound(chestInBagSound);
    }

    public void playGameOver() {
        playSound(gameOverSound);
    }

    public void playFailPrize() {
        playSound(failPrizeSound);
    }

    public void playKeyPrize() {
        playSound(keyPrizeSound);
    }

    public void playFinalCompleteWin() {
        playSound(finalCompleteWinSound);
    }

    /**
     * Play symbol win sound based on symbol type.
     * Delay before the callback:
     * - Bonus symbol: delay 7 seconds
     * - Wild/Pillow/Woodoo: delay 2 seconds
     * - Bottle/Clock/Scaretter: delay 1 second
     * - Others (Zombie, Vamp, Ghost, Servant, Pumpkin): delay 1 second
     *
     * @param symbol the winning symbol
     * @param callback callback to invoke after the delay
     */
    public void playSymbolWin(com.bralevo.nativecasino.game.model.Symbol symbol, OnFinishedCallback callback) {
        // Starts at 1 second unless a case below changes it. The final value decides when the
        // callback task fires.
        float delay = 1.0f;
        // The shared Symbol type is cast to this game's enum, so the argument must be one of its
        // values. A null argument passes the cast but fails at the switch with a
        // NullPointerException.
        switch ((Symbol) symbol) {
            // Example: BONUS plays BonusWin.mp3 and the callback runs 7 seconds later, while VAMP
            // falls to default, plays Win2.mp3 and waits 1 second.
            case BONUS:
                playSound(bonusWinSound);
                delay = 7.0f;
                break;
            case WILD:
            case PILLOW:
            case WOODOO:
                playSound(win3Sound);
                delay = 2.0f;
                break;
            case BOTTLE:
            case CLOCK:
            case SCARETTER:
                playSound(win1Sound);
                delay = 1.0f;
                break;
            default:
                playSound(win2Sound);
                delay = 1.0f;
                break;
        }
        pendingTask = new SoundCallbackTask(this, callback);
        // libGDX Timer runs the task once after delay seconds. This method returns at once and
        // does not wait for either the sound or the callback.
        Timer.schedule(pendingTask, delay);
    }

    @Override
    public void dispose() {
        // Clears the static reference after the base dispose, so getInstance builds a fresh object
        // instead of returning a disposed one.
        super.dispose();
        instance = null;
    }

    public static void disposeInstance() {
        // Does nothing when no instance exists.
        if (instance != null) {
            instance.dispose();
            instance = null;
        }
    }

    @Override
    public void playBackgroundMusic() {
        // Looping is set before playback starts, so the track keeps restarting until
        // stopBackgroundMusic.
        music.setLooping(true);
        playMusicAsync(music);
    }

    @Override
    public void stopBackgroundMusic() {
        if (music != null) {
            music.stop();
        }
    }
}
