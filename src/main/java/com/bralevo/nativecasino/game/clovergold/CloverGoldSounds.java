/*
 * Wraps the clover game's music and sound effects in one shared player built on SoundPlayer. The
 * constructor pulls each clip out of CloverGoldAssets by the paths that loadAssets queues, so the
 * two lists must stay in step. One-shot effects go to playSound, the free-spins clip to loopSound,
 * and the background track to playMusicAsync. dispose and releaseInstance clear the shared
 * instance, so the next getInstance builds a new player.
 */
package com.bralevo.nativecasino.game.clovergold;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.clovergold.model.ReelSymbol;

public class CloverGoldSounds extends SoundPlayer {


    /**
     * Set lazily by getInstance and cleared again by dispose or releaseInstance.
     */
    private static CloverGoldSounds instance = null;

    private final Music backgroundMusic;

    private final Sound coinCollectedSound;
    private final Sound coinNotCollectedSound;
    private final Sound leprechaunDeathSound;
    private final Sound rainbowSound;
    private final Sound thunderSound;
    private final Sound bumpSound;
    private final Sound clickSound2;

    private final Sound win1Sound;
    private final Sound win2Sound;
    private final Sound win3Sound;
    private final Sound freeSpinsSound;

    public static CloverGoldSounds getInstance(){
        if (instance == null){
            instance = new CloverGoldSounds();
        }
        return instance;
    }


    public CloverGoldSounds(){
        super(CloverGoldAssets.getInstance());

        // All clip fields are final and assigned only here, so they stay fixed for this player's
        // life; a new clip needs a field here and a matching load in CloverGoldAssets.
        CloverGoldAssets assets = CloverGoldAssets.getInstance();
        backgroundMusic       = assets.getMusic("clover_gold/Sounds/back.mp3");
        coinCollectedSound    = assets.getSound("clover_gold/Sounds/coin_collected.mp3");
        coinNotCollectedSound = assets.getSound("clover_gold/Sounds/coin_not_collected.mp3");
        leprechaunDeathSound  = assets.getSound("clover_gold/Sounds/leprecon_death1.mp3");
        rainbowSound          = assets.getSound("clover_gold/Sounds/rainbow_2.mp3");
        thunderSound          = assets.getSound("clover_gold/Sounds/thunder_1.mp3");
        bumpSound             = assets.getSound("clover_gold/Sounds/bump.mp3");
        clickSound2           = assets.getSound("clover_gold/Sounds/click2.mp3");
        win1Sound             = assets.getSound("clover_gold/Sounds/Win1.mp3");
        win2Sound             = assets.getSound("clover_gold/Sounds/Win2.mp3");
        win3Sound             = assets.getSound("clover_gold/Sounds/Win3.mp3");
        freeSpinsSound        = assets.getSound("clover_gold/Sounds/fs_1.mp3");
    }



    @Override
    public void loadSounds() {
        super.loadSounds();
    }

    public void playCoinCollected(){
        playSound(coinCollectedSound);
    }

    public void playCoinNotCollected(){
        playSound(coinNotCollectedSound);
    }

    public void playLeprechaunDeath(){
        playSound(leprechaunDeathSound);
    }

    public void playRainbow(){
        playSound(rainbowSound);
    }

    public void playThunder(){
        playSound(thunderSound);
    }

    public void playBump(){
        playSound(bumpSound);
    }

    public void playClick2(){
        playSound(clickSound2);
    }

    public void playFreeSpins(){
        // Looped rather than played once, so it keeps sounding until stopFreeSpins.
        loopSound(freeSpinsSound);
    }

    public void stopFreeSpins(){
        // libGDX Sound.stop() without an id halts every playing instance of this clip.
        freeSpinsSound.stop();
    }

    /**
     * symbol must be a ReelSymbol: the cast throws ClassCastException for any other Symbol, and a
     * null throws NullPointerException at the switch. Scatter plays win1, SYMBOL_5 and SYMBOL_6
     * play win2, and the other listed constants play win3.
     */
    public void playSymbolWin(com.bralevo.nativecasino.game.model.Symbol symbol){
        switch ((ReelSymbol) symbol){
            case SYMBOL_1_WILD:
                playSound(win3Sound);
                break;
            case SYMBOL_2:
                playSound(win3Sound);
                break;
            case SYMBOL_3:
                playSound(win3Sound);
                break;
            case SYMBOL_4:
                playSound(win3Sound);
                break;
            case SYMBOL_5:
                playSound(win2Sound);
                break;
            case SYMBOL_6:
                playSound(win2Sound);
                break;
            case SYMBOL_7_SCATTER:
                playSound(win1Sound);
                break;
            case SYMBOL_8:
                playSound(win3Sound);
                break;
            case SYMBOL_9:
                playSound(win3Sound);
                break;
            case SYMBOL_10:
                playSound(win3Sound);
                break;
            default:
                break;
        }
    }


    @Override
    public void dispose() {
        super.dispose();
        // Clearing the field makes the next getInstance build and fill a fresh player.
        instance = null;
    }

    /**
     * Disposes and forgets the shared player, and does nothing when none exists.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.dispose();
            instance = null;
        }
    }

    @Override
    public void playBackgroundMusic() {
        // Looping is set before playback starts, so the track repeats instead of ending after one
        // pass.
        backgroundMusic.setLooping(true);
        playMusicAsync(backgroundMusic);
    }

    @Override
    public void stopBackgroundMusic() {
        if (backgroundMusic != null) {
            backgroundMusic.stop();
        }
    }
}
