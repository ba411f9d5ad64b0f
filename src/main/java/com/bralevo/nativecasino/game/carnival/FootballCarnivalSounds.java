/*
 * Plays the football carnival game's sound clips and looping background music through the shared
 * SoundPlayer base. The constructor fetches every clip from the FootballCarnivalAssets singleton
 * by the same paths that loader queues, so those assets must be loaded before the first
 * getInstance call here. Game code calls the play and stop methods, with playSymbolWin choosing a
 * clip from the winning symbol, and dispose or releaseInstance clears the singleton so the next
 * request builds a fresh player.
 */
package com.bralevo.nativecasino.game.carnival;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.football.model.FootballSymbol;

/**
 * Sound resources manager class
 *
 */
public class FootballCarnivalSounds extends SoundPlayer {

    /**
     * Created lazily without synchronisation, unlike the assets singleton, so getInstance yields a
     * single instance only when called from one thread.
     */
    private static FootballCarnivalSounds instance = null;

    private final Music ambianceMusic;

    private final Sound buttonSound;

    private final Sound reelSpinSound;
    private final Sound reelStopSound;
    private final Sound scatterWinSound;
    private final Sound wildWinSound;
    private final Sound customWinSound;

    private final Sound themed5Sound;
    private final Sound themed4Sound;
    private final Sound themed3Sound;
    private final Sound themed2Sound;
    private final Sound themed1Sound;

    private final Sound freeSpinOutroSound;

    private final Sound continueButtonSound;

    public FootballCarnivalSounds() {
        // The base SoundPlayer receives the same assets singleton that the next line reads.
        super(FootballCarnivalAssets.getInstance());
        final FootballCarnivalAssets assets = FootballCarnivalAssets.getInstance();

        ambianceMusic = assets.getMusic("football_carnival/sounds/FC_Game_ambiance5.mp3");

        buttonSound = assets.getSound("football_carnival/sounds/button.mp3");

        reelSpinSound = assets.getSound("football_carnival/sounds/FC_reelspin.mp3");
        reelStopSound = assets.getSound("football_carnival/sounds/FC_Reelstop.mp3");
        scatterWinSound = assets.getSound("football_carnival/sounds/FC_scatter win.mp3");
        wildWinSound = assets.getSound("football_carnival/sounds/FC_Wild_win.mp3");
        customWinSound = assets.getSound("football_carnival/sounds/FC_custom win_1.mp3");

        themed5Sound = assets.getSound("football_carnival/sounds/FC_themed5.mp3");
        themed4Sound = assets.getSound("football_carnival/sounds/FC_themed4.mp3");
        themed3Sound = assets.getSound("football_carnival/sounds/FC_themed3.mp3");
        themed2Sound = assets.getSound("football_carnival/sounds/FC_themed2.mp3");
        themed1Sound = assets.getSound("football_carnival/sounds/FC_themed1.mp3");

        freeSpinOutroSound = assets.getSound("football_carnival/sounds/FC_freespin_outro.mp3");

        continueButtonSound = assets.getSound("football_carnival/sounds/FC_Continue button.mp3");
    }

    /**
     * @return singleton class
     */
    public static FootballCarnivalSounds getInstance(){
        if(instance == null)
            instance = new FootballCarnivalSounds();

        return instance;
    }

    public void playButton() {
        playSound(buttonSound);
    }

    public void playReelSpin() {
        playSound(reelSpinSound);
    }

    /**
     * Stops the clip that playReelSpin starts.
     */
    public void stopReelSpin() {
        stopSound(reelSpinSound);
    }

    public void playReelStop() {
        playSound(reelStopSound);
    }

    public void playFreeSpinOutro() {
        playSound(freeSpinOutroSound);
    }

    public void playContinueButton() {
        playSound(continueButtonSound);
    }

    public void playSymbolWin(Symbol symbol) {
        // The cast throws ClassCastException for a Symbol that is not a FootballSymbol, and a null
        // symbol throws NullPointerException at the switch.
        switch ((FootballSymbol) symbol) {
            case WILD:
                playSound(wildWinSound);
                break;
            case BRAZILIAN_FLAG:
                playSound(themed1Sound);
                break;
            case FOOTBALL_FAN_GIRL:
                playSound(themed2Sound);
                break;
            case CARNIVAL_GIRL:
                playSound(themed3Sound);
                break;
            case REDEEMER_STATUE:
                playSound(themed4Sound);
                break;
            case FOOTBALL_STADIUM:
                playSound(themed5Sound);
                break;
            // All four player symbols share the one custom win clip.
            case FOOTBALL_PLAYER_1:
            case FOOTBALL_PLAYER_2:
            case FOOTBALL_PLAYER_3:
            case FOOTBALL_PLAYER_4:
                playSound(customWinSound);
                break;
            // Any value not listed above plays the scatter win clip.
            default:
                playSound(scatterWinSound);
                break;
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Clearing the field makes getInstance create a new player after disposal instead of
        // returning the disposed one.
        instance = null;
    }

    public static void releaseInstance() {
        if (instance != null) {
            instance.dispose();
            instance = null;
       }
    }

    @Override
    public void playBackgroundMusic() {
        // Looping is set before playback starts so the ambiance keeps repeating.
        ambianceMusic.setLooping(true);
        playMusicAsync(ambianceMusic);
    }

    @Override
    public void stopBackgroundMusic() {
        if (ambianceMusic != null) {
            ambianceMusic.stop();
        }
    }
}
