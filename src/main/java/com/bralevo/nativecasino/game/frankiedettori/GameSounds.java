/*
 * Loads and plays the game's music and sound clips through the SoundPlayer base, and keeps one
 * shared instance that getInstance creates on first use and that dispose or releaseInstance
 * clears. Every clip is fetched by path from the game's asset singleton in the constructor. The
 * feature ambient and feature pending loops keep the loop ids they were started with, so later
 * calls pause and resume the same playback rather than starting new copies. The bonus win and
 * trophy sounds pause the ambient loop and then schedule BonusWinAmbientTask or RaceWinAmbientTask
 * on libGDX's shared Timer, which bring it back after a delay.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.common.format.GdxAppPreferences;

public class GameSounds extends SoundPlayer {
    /**
     * Shared instance, created on first use. dispose and releaseInstance set it back to null, so
     * the next getInstance builds a fresh object and fetches every clip again.
     */
    private static GameSounds instance = null;

    private Sound anticipation;
    private Sound bonusOutro;
    private Sound bonusWin;
    private Sound bonusWinTrophy;
    private Sound buttonSpin;
    private Sound featureAmbientLoop;
    /**
     * Holds the id returned by the first loop() call. A value of 0 means no loop has been started,
     * so startFeatureAmbient starts one; any other value is resumed instead.
     */
    private long ambientLoopId = 0;

    private Sound featurePendingLoop;
    /**
     * Loop id for the pending clip, following the same 0-means-not-started rule as ambientLoopId.
     */
    private long pendingLoopId = 0;

    private Sound freeSpinWin;
    private Sound lineToggle;
    private Sound race;
    private Sound raceIntro;
    private Sound raceMovie;
    private Sound raceSlotSelected;

    private Sound raceWin;
    private Sound reelsSpin;
    private Sound reelStop;
    private Sound reelStopBonus;
    private Sound reelStopScatter;

    private Sound win5OfAKind;
    private Sound winIncreaseHigh;
    private Sound winIncreaseLow;
    private Sound winIncreaseMid;
    private Sound winLow;
    private Sound winMid;
    private Music  music;

    /**
     * The constructor is public, so other instances can also be made, but only the one built here
     * is stored as the shared instance.
     */
    public static GameSounds getInstance() {
        if (null == instance) {
            instance = new GameSounds();
        }
        return instance;
    }

    /**
     * Passes the asset singleton to SoundPlayer and then pulls each clip from it by path. The
     * background track is held as a libGDX Music, which streams, rather than as a Sound.
     */
    public GameSounds() {
        super(FrankieDettoriAssets.getInstance());
        final FrankieDettoriAssets assets = FrankieDettoriAssets.getInstance();
        music = assets.getMusic("frankie_dettori/Sounds/music.mp3");
        anticipation = assets.getSound("frankie_dettori/Sounds/anticipation.mp3");
        bonusOutro = assets.getSound("frankie_dettori/Sounds/bonus_outro.mp3");
        bonusWin = assets.getSound("frankie_dettori/Sounds/bonus_win.mp3");
        bonusWinTrophy = assets.getSound("frankie_dettori/Sounds/bonus_win_trophy.mp3");
        buttonSpin = assets.getSound("frankie_dettori/Sounds/button_spin.mp3");
        featureAmbientLoop = assets.getSound("frankie_dettori/Sounds/feature_ambient_loop.mp3");
        featurePendingLoop = assets.getSound("frankie_dettori/Sounds/feature_pending_loop.mp3");
        freeSpinWin = assets.getSound("frankie_dettori/Sounds/free_spin_win.mp3");
        lineToggle = assets.getSound("frankie_dettori/Sounds/line_toggle.mp3");
        race = assets.getSound("frankie_dettori/Sounds/race.mp3");
        raceIntro = assets.getSound("frankie_dettori/Sounds/race_intro.mp3");
        raceMovie = assets.getSound("frankie_dettori/Sounds/race_movie.mp3");
        raceSlotSelected = assets.getSound("frankie_dettori/Sounds/race_slot_selected.mp3");
        raceWin = assets.getSound("frankie_dettori/Sounds/race_win.mp3");
        reelsSpin = assets.getSound("frankie_dettori/Sounds/reels_spin.mp3");
        reelStop = assets.getSound("frankie_dettori/Sounds/reel_stop.mp3");
        reelStopBonus = assets.getSound("frankie_dettori/Sounds/reel_stop_bonus.mp3");
        reelStopScatter = assets.getSound("frankie_dettori/Sounds/reel_stop_scatter.mp3");
        win5OfAKind = assets.getSound("frankie_dettori/Sounds/win_5_of_a_kind.mp3");
        winIncreaseHigh = assets.getSound("frankie_dettori/Sounds/win_increase_high.mp3");
        winIncreaseLow = assets.getSound("frankie_dettori/Sounds/win_increase_low.mp3");
        winIncreaseMid = assets.getSound("frankie_dettori/Sounds/win_increase_mid.mp3");
        winLow = assets.getSound("frankie_dettori/Sounds/win_low.mp3");
        winMid = assets.getSound("frankie_dettori/Sounds/win_mid.mp3");
    }

    @Override
    public void loadSounds() {
        super.loadSounds();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Clearing the static field after the base has disposed makes getInstance build a new
        // object next time instead of returning the disposed one.
        instance = null;
    }

    @Override
    public void playBackgroundMusic() {
        // Looping is switched on before playback starts, so the track repeats from its first play.
        music.setLooping(true);
        playMusicAsync(music);
    }

    @Override
    public void stopBackgroundMusic() {
        // Does nothing when the asset lookup returned no track.
        if (music != null) music.stop();
    }

    public void playBonusOutro()        {
        // The ambient loop is paused first so it does not play under the outro. Nothing in this
        // method resumes it.
        stopFeatureAmbient();
        playSound(bonusOutro);
    }

    public void playBonusWin()          {
        stopFeatureAmbient();
        playSound(bonusWin);
        // After 2 seconds the ambient loop is resumed by BonusWinAmbientTask. Each call schedules
        // on the shared Timer.
        Timer timer = Timer.instance();
        timer.scheduleTask(new BonusWinAmbientTask(this), 2f);
    }

    public void playBonusTrophy() {
        stopFeatureAmbient();
        playSound(bonusWinTrophy);
        playSound(raceMovie, 1.5f);
        final Timer timer = Timer.instance();
        // The ambient loop comes back 9 seconds later through RaceWinAmbientTask, a longer delay
        // than the 2 seconds used by playBonusWin.
        timer.scheduleTask(new RaceWinAmbientTask(this), 9f);
    }

    public void playButtonSpin()        {
        playSound(buttonSpin);
    }

    /**
     * A race or pick bonus landed on the reels.
     */
    public void playBonusTrigger() {
        playSound(anticipation);
    }

    /**
     * The last free spin is over and the free games summary shows.
     */
    public void playFreeSpinsEnd() {
        playSound(freeSpinWin);
    }

    /**
     * level is the win divided by the bet: nothing below 1, the low clip below 5, the mid clip from
     * 5 on.
     */
    public void playWin(int level) {
        // For example, level 6 takes the mid clip, level 3 takes the low clip, and 0 or a negative
        // level plays nothing.
        if (level >= 5) {
            playSound(winMid);
        } else if (level >= 1) {
            playSound(winLow);
        }
    }

    public void startFeatureAmbient() {
        // The loop only starts or resumes while the shared preference has sound enabled. With
        // sound off this call does nothing and the loop id is left as it was.
        if (GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
            // The first call starts a new looping instance and stores its id; later calls resume
            // that id, so repeated start and stop cycles never layer extra copies of the loop.
            if (ambientLoopId == 0) {
                ambientLoopId = featureAmbientLoop.loop();
            } else {
                featureAmbientLoop.resume(ambientLoopId);
            }
        }
    }

    public void stopFeatureAmbient() {
        // Pausing rather than stopping keeps the stored id usable, so the next startFeatureAmbient
        // resumes the same playback.
        featureAmbientLoop.pause(ambientLoopId);
    }

    public void startFeaturePending() {
        if (GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
            // Uses the same start-once, resume-afterwards pattern as the ambient loop, with its
            // own id.
            if (pendingLoopId == 0) {
                pendingLoopId = featurePendingLoop.loop();
            } else {
                featurePendingLoop.resume(pendingLoopId);
            }
        }
    }

    public void stopFeaturePending() {
        featurePendingLoop.pause(pendingLoopId);
    }

    public void playFeaturePendingSound() {
        // Plays the pending clip once through playSound. That playback is not tracked by
        // pendingLoopId, so it is separate from the looped instance.
        playSound(featurePendingLoop);
    }

    public void playLineToggle()        {
        playSound(lineToggle);
    }

    public void playRaceIntro()         {
        playSound(raceIntro);
    }

    public void playRaceSelect()        {
        playSound(raceSlotSelected);
        playSound(race, 0.5f);
    }
    public void playRaceWin()           {
        playSound(raceWin);
    }

    public void playReelsSpin()         {
        playSound(reelsSpin);
    }

    public void playReelStop()          {
        playSound(reelStop);
    }

    public void playWinIncrease(int index) {
        // Indexes below 11, negatives included, play the low clip; 11 and above play the mid clip.
        if (index < 11) {
            playSound(winIncreaseLow);
        } else {
            playSound(winIncreaseMid);
        }
    }

    public static void releaseInstance() {
        // When no instance exists this does nothing, so a second call after a release has no
        // effect.
        if (instance != null) {
            instance.dispose();
            instance = null;
        }
    }

}
