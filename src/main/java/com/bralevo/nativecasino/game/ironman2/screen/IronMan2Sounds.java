/*
 * Sound player for this game that looks up the ambient music and each effect by path in the shared
 * asset loader, then plays them through the base SoundPlayer. A lazily created instance is shared
 * and is cleared on dispose, so the next getInstance() builds a new one. playWin picks a clip and
 * a wait time from the winning symbol and schedules a CallbackTask to report completion.
 * cancelWinSounds undoes that by cancelling the latest scheduled task and stopping every win clip.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.game.engine.OnFinishedCallback;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.marvel.MarvelSymbol;

public class IronMan2Sounds extends SoundPlayer {

    /**
     * Created lazily in getInstance() without locking, unlike the asset loader's instance.
     */
    private static IronMan2Sounds instance = null;

    private final Music ambientMusic;

    private final Sound continueSound;
    private final Sound lowWinSound;
    private final Sound multiplierEfxSound;
    private final Sound multiplierEndSound;
    private final Sound multiplierVoSound;
    private final Sound freeSpinOutroSound;
    private final Sound reelStopSound;
    private final Sound reelSpinSound;
    private final Sound scatterWinSound;
    private final Sound theme1Sound;
    private final Sound theme2Sound;
    private final Sound theme3Sound;
    private final Sound theme4Sound;
    private final Sound theme5Sound;
    private final Sound wildWinSound;

    private Task pendingTask;

    /**
     * Each field is fetched by the exact path queued in IronMan2Assets.loadAssets, so those paths
     * must stay identical.
     */
    public IronMan2Sounds() {
        super(IronMan2Assets.getInstance());
        ambientMusic = IronMan2Assets.getInstance().getMusic("iron_man2/Sounds/IM2_game_ambient.mp3");
        continueSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_Continue_button.mp3");
        lowWinSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_custom win_low.mp3");
        multiplierEfxSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_FG_increasing_multiplier_efx.mp3");
        multiplierEndSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_FG_increasing_multiplier_end.mp3");
        multiplierVoSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_FG_increasing_multiplier_vo.mp3");
        freeSpinOutroSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_freespin_outro.mp3");
        reelStopSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_general_reelstop.mp3");
        reelSpinSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_reelspin.mp3");
        scatterWinSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_scatter_win_symbol.mp3");
        theme1Sound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_theme1.mp3");
        theme2Sound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_theme2.mp3");
        theme3Sound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_theme3.mp3");
        theme4Sound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_theme4.mp3");
        theme5Sound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_theme5.mp3");
        wildWinSound = IronMan2Assets.getInstance().getSound("iron_man2/Sounds/IM2_wild_win_symbol.mp3");
    }

    public static IronMan2Sounds getInstance() {
        if (instance == null) {
            instance = new IronMan2Sounds();
        }
        return instance;
    }

    @Override
    public void loadSounds() {
        super.loadSounds();
    }

    /**
     * Clearing the instance here means that disposing the object, directly or through
     * releaseInstance(), makes the next getInstance() build a fresh player.
     */
    @Override
    public void dispose() {
        super.dispose();
        instance = null;
    }

    public static void releaseInstance() {
        if (instance != null) {
            instance.dispose();
            instance = null;
        }
    }

    /**
     * Looping is set before playback starts, so the ambient track repeats from its first play.
     */
    @Override
    public void playBackgroundMusic() {
        ambientMusic.setLooping(true);
        playMusicAsync(ambientMusic);
    }

    @Override
    public void stopBackgroundMusic() {
        if (ambientMusic != null)
            ambientMusic.stop();
    }

    public void playContinueButton() {
        playSound(continueSound);
    }

    public void playReelStop() {
        playSound(reelStopSound);
    }

    public void playReelSpin() {
        playSound(reelSpinSound);
    }

    public void playFreeSpinOutro() {
        playSound(freeSpinOutroSound);
    }

    public void playMultiplierVo() {
        playSound(multiplierVoSound);
    }

    public void playMultiplierEfx() {
        playSound(multiplierEfxSound);
    }

    public void playMultiplierEnd() {
        playSound(multiplierEndSound);
    }

    /**
     * The wait before the callback comes from the symbol: 5 s for WAR_MACHINE, 4 s for the other
     * named cases, and 1 s with the low-win clip for any other symbol. For example, IRON_MAN plays
     * theme4 and the callback fires after 4 s, or at once if playSound reports that the clip did
     * not start.
     */
    public void playWin(MarvelSymbol symbol, OnFinishedCallback callback) {
        boolean playing = false;
        float duration = 0.0f;
        switch (symbol) {
            case WILD:
                duration = 4.0f;
                playing = playSound(wildWinSound);
                break;
            case TONY_STARK:
                duration = 4.0f;
                playing = playSound(theme1Sound);
                break;
            case BLACK_WIDOW:
                duration = 4.0f;
                playing = playSound(theme2Sound);
                break;
            case WHIPLASH:
                duration = 4.0f;
                playing = playSound(theme3Sound);
                break;
            case IRON_MAN:
                duration = 4.0f;
                playing = playSound(theme4Sound);
                break;
            case WAR_MACHINE:
                duration = 5.0f;
                playing = playSound(theme5Sound);
                break;
            case SCATTER:
                duration = 4.0f;
                playing = playSound(scatterWinSound);
                break;
            default:
                duration = 1.0f;
                playing = playSound(lowWinSound);
                break;
        }

        // the callback fires right away when the sound did not start
        if (!playing) {
            duration = 0;
        }

        // Replaces any earlier task reference, so cancelWinSounds can cancel only the most recent
        // callback; an older one still scheduled will still fire.
        pendingTask = new CallbackTask(this, callback);
        Timer.schedule(pendingTask, duration);
    }

    /**
     * After this the pending callback never runs, so any caller waiting on it must carry on by
     * other means; reel and multiplier sounds are not stopped.
     */
    public void cancelWinSounds() {
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        stopSound(wildWinSound);
        stopSound(theme1Sound);
        stopSound(theme2Sound);
        stopSound(theme3Sound);
        stopSound(theme4Sound);
        stopSound(theme5Sound);
        stopSound(scatterWinSound);
        stopSound(lowWinSound);
    }
}
