/*
 * Loads a fixed set of sound effects and one background music track from the asset manager at
 * construction, and plays them according to the user's preferences. Effects go through
 * playSoundDelayed, which schedules a PlaySoundTask on the libGDX Timer. The background loop goes
 * through playMusicAsync on a new thread, and playMusicDelayed uses a PlayMusicTask. Preferences
 * are read on each call, so changing them affects only later plays.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.GdxAppPreferences;

public class SoundPlayer
        implements Disposable {

    private Music backgroundMusic;
    private Sound youWinSound;
    private Sound winMelodySound;
    private Sound winMelody2Sound;
    private Sound clickSound;
    private Sound placeBetsSound;
    private Sound chipSelectSound;
    private Sound chipMoveSound;
    private Sound chipPlacedSound;
    private Sound cardSlideSound;

    private BaseAssetManager assets;


    public SoundPlayer(BaseAssetManager boundAssets) {
        this.assets = boundAssets;
        // loadSounds is protected and called from the constructor, so an override in a subclass
        // runs before that subclass's own field initialisers.
        loadSounds();
    }

    protected void loadSounds() {
        backgroundMusic = assets.getMusic("common/Sounds/music1.mp3");
        youWinSound = assets.getSound("common/Sounds/you_win.wav");
        winMelodySound = assets.getSound("common/Sounds/win_melody.wav");
        winMelody2Sound = assets.getSound("common/Sounds/win_melody_2.mp3");
        clickSound = assets.getSound("common/Sounds/click.wav");
        placeBetsSound = assets.getSound("common/Sounds/place_bets_please.mp3");
        chipSelectSound = assets.getSound("common/Sounds/chip_select.mp3");
        chipMoveSound = assets.getSound("common/Sounds/chip_move.mp3");
        chipPlacedSound = assets.getSound("common/Sounds/chip_placed.wav");
        cardSlideSound = assets.getSound("common/Sounds/card_slide_long.mp3");
    }

    public void playBackgroundMusic() {
        // Looping is set here, before the asynchronous play. PlayMusicTask, by contrast, forces
        // looping off.
        backgroundMusic.setLooping(true);
        playMusicAsync(backgroundMusic);
    }

    /**
     * Delays are in seconds, as Timer.schedule takes them.
     */
    public void playYouWin(float delay) {
        playSound(youWinSound, delay);
    }

    /**
     * Plays with no delay, unlike the float overload below.
     */
    public void playWinMelody2() {
        playSound(winMelody2Sound);
    }

    public void playWinMelody(float delay) {
        playSound(winMelodySound, delay);
    }

    public void playWinMelody2(float delay) {
        playSound(winMelody2Sound, delay);
    }

    public void playClick() {
        playSound(clickSound);
    }

    public void playPlaceBets() {
        playSound(placeBetsSound);
    }

    public void playChipSelect() {
        playSound(chipSelectSound);
    }

    public void playChipMove() {
        playSound(chipMoveSound);
    }

    public void playChipPlaced() {
        playSound(chipPlacedSound);
    }

    public void playCardSlide() {
        playSound(cardSlideSound);
    }

    /**
     * Uses the default volume of 0.8 and no delay. The return value tells whether sound was
     * enabled and a play was scheduled, not whether the sound has played yet.
     */
    protected boolean playSound(Sound sound) {
        return playSoundDelayed(sound, 0f, 0.8f);
    }

    protected boolean playMusic(Music music) {
        return playMusicDelayed(music, 0f, 0.8f);
    }

    /**
     * The parameter order (volume, sound) is what separates this from playSound(Sound, float),
     * where the float is a delay; swapping the argument types selects the other overload.
     */
    protected void playSound(float volume, Sound sound) {
        playSoundDelayed(sound, 0f, volume);
    }

    protected void playSound(Sound sound, float delay) {
        playSoundDelayed(sound, delay, 0.8f);
    }

    /**
     * Loops at once rather than through the Timer, and only when sound is enabled; stopSound ends
     * the loop.
     */
    protected void loopSound(final Sound sound) {
        if (GdxAppPreferences.getSharedInstance().isSoundEnabled())
            sound.loop(0.8f);
    }

    /**
     * Even with a delay of 0 the task goes through the Timer, so the sound plays when the Timer
     * runs it, not inside this call. When sound is disabled nothing is scheduled and false is
     * returned.
     */
    protected boolean playSoundDelayed(Sound sound, float delay, float volume) {
        boolean playing = false;
        if (GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
            PlaySoundTask task = new PlaySoundTask(this, sound, volume);
            Timer.schedule(task, delay);
            playing = true;
        }
        return playing;
    }

    protected void stopSound(Sound sound) {
        if (sound != null) {
            sound.stop();
        }
    }

    public void stopBackgroundMusic() {
        stopMusic(backgroundMusic);
    }

    /**
     * Gated by isSoundEnabled, like the effects, whereas playMusicAsync checks isMusicEnabled. The
     * scheduled task turns looping off and applies the volume.
     */
    protected boolean playMusicDelayed(Music music, float delay, float volume) {
        boolean playing = false;
        if (GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
            PlayMusicTask task = new PlayMusicTask(this, music, volume);
            Timer.schedule(task, delay);
            playing = true;
        }
        return playing;
    }

    /**
     * Synchronized on this player. Each enabled call starts a new thread that only calls play, so
     * two calls close together start two threads on the same Music.
     */
    protected synchronized void playMusicAsync(Music music) {
        if (GdxAppPreferences.getSharedInstance().isMusicEnabled()) {
            PlayMusicAsyncTask task = new PlayMusicAsyncTask(this, music);
            Thread th = new Thread(task);
            th.start();
        }
    }

    private void stopMusic(Music music) {
        if (music != null) {
            music.stop();
        }
    }


    @Override
    public void dispose() {
        if (youWinSound != null) {
            youWinSound.dispose();
        }
        if (winMelodySound != null) {
            winMelodySound.dispose();
        }
        if (clickSound != null) {
            clickSound.dispose();
        }
        if (placeBetsSound != null) {
            placeBetsSound.dispose();
        }
    }

}
