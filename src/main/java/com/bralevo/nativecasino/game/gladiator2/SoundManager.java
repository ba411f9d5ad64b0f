/*
 * Loads the slot's background music and every sound clip from GladiatorResources once, when the
 * lazily created singleton is built, and exposes one method per game event that plays, loops or
 * stops a clip through the SoundPlayer helpers. Looped clips keep playing until their matching
 * stop method is called. playSymbolWin chooses a clip from the winning symbol and how many of it
 * landed. dispose and releaseInstance clear the singleton, so the next getInstance builds a fresh
 * manager and reloads the clips.
 */
package com.bralevo.nativecasino.game.gladiator2;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.model.Symbol;

public class SoundManager extends SoundPlayer {
    
    private final Sound reelSpinSound;
    private final Sound reelStopSound;
    private final Sound commodusSound;
    private final Sound commodusCustomSound;
    private final Sound gracchusSound;
    private final Sound gracchusCustomSound;
    private final Sound jubaSound;
    private final Sound jubaCustomSound;
    private final Sound lucillaSound;
    private final Sound lucillaCustomSound;
    private final Sound proximoSound;
    private final Sound proximoCustomSound;
    private final Sound scatterSound;
    private final Sound scatterBonusSound;
    private final Sound winSound;
    private final Sound wildSound;
    private final Music backgroundMusic;
    private final Sound jackpotIntroSound;
    private final Sound jackpotTurnSound;
    private final Sound jackpotOutroSound;
    
    private final Sound brickTurnSound;
    private final Sound collectSound;
    private final Sound columnUpSound;
    private final Sound extraPickSound;
    
    private final Sound coliseumIntroSound;
    private final Sound lineUpSound;
    private final Sound coliseumOutroSound;
    
    /**
     * Shared instance; null before first use and after disposal.
     */
    private static SoundManager instance;
    
    public SoundManager() {
        // The same resource holder is handed to the base class and used below for loading.
        super(GladiatorResources.getInstance());
        GladiatorResources resources = GladiatorResources.getInstance();
        backgroundMusic = resources.getMusic("gladiator/sounds/SB_Help_ambient.mp3");
        reelSpinSound = resources.getSound("gladiator/sounds/reelspin.mp3");
        reelStopSound = resources.getSound("gladiator/sounds/reelstop.mp3");
        commodusSound = resources.getSound("gladiator/sounds/commodus.mp3");
        commodusCustomSound = resources.getSound("gladiator/sounds/commodus_custom.mp3");
        gracchusSound = resources.getSound("gladiator/sounds/gracchus.mp3");
        gracchusCustomSound = resources.getSound("gladiator/sounds/gracchus_custom.mp3");
        jubaSound = resources.getSound("gladiator/sounds/juba.mp3");
        jubaCustomSound = resources.getSound("gladiator/sounds/juba_custom.mp3");
        lucillaSound = resources.getSound("gladiator/sounds/lucilla.mp3");
        lucillaCustomSound = resources.getSound("gladiator/sounds/lucilla_custom.mp3");
        proximoSound = resources.getSound("gladiator/sounds/proximo.mp3");
        proximoCustomSound = resources.getSound("gladiator/sounds/proximo_custom.mp3");
        scatterSound = resources.getSound("gladiator/sounds/scatter.mp3");
        scatterBonusSound = resources.getSound("gladiator/sounds/scatter_bonus.mp3");
        winSound = resources.getSound("gladiator/sounds/win.mp3");
        wildSound = resources.getSound("gladiator/sounds/wild.mp3");
        jackpotIntroSound = resources.getSound("gladiator/sounds/jackpot/intro.mp3");
        jackpotTurnSound = resources.getSound("gladiator/sounds/jackpot/turn.mp3");
        jackpotOutroSound = resources.getSound("gladiator/sounds/jackpot/outro.mp3");
        brickTurnSound = resources.getSound("gladiator/sounds/coliseum/brick_turn.mp3");
        collectSound = resources.getSound("gladiator/sounds/coliseum/collect.mp3");
        columnUpSound = resources.getSound("gladiator/sounds/coliseum/column_up.mp3");
        extraPickSound = resources.getSound("gladiator/sounds/coliseum/extrapick.mp3");
        coliseumIntroSound = resources.getSound("gladiator/sounds/coliseum/intro.mp3");
        lineUpSound = resources.getSound("gladiator/sounds/coliseum/line_up.mp3");
        coliseumOutroSound = resources.getSound("gladiator/sounds/coliseum/outro.mp3");
    }
    
    /**
     * The second null check runs under the class lock, so two threads racing on first use do not
     * both construct a manager.
     */
    public static SoundManager getInstance() {
        if (instance == null) {
            synchronized (SoundManager.class) {
                if (instance == null) {
                    instance = new SoundManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loops until stopReelSpin is called.
     */
    public void playReelSpin() {
        loopSound(reelSpinSound);
    }
    
    public void stopReelSpin() {
        stopSound(reelSpinSound);
    }

    public void playReelStop() {
        playSound(reelStopSound);
    }

    public void playJackpotIntro() {
        playSound(jackpotIntroSound);
    }
    
    public void playBrickTurn() {
        playSound(brickTurnSound);
    }
    
    public void playCollect() {
        playSound(collectSound);
    }
    
    public void playColumnUp() {
        playSound(columnUpSound);
    }
    
    public void playExtraPick() {
        playSound(extraPickSound);
    }
    
    public void playColiseumIntro() {
        playSound(coliseumIntroSound);
    }
    
    public void stopColiseumIntro() {
        stopSound(coliseumIntroSound);
    }
    
    public void playLineUp() {
        playSound(lineUpSound);
    }
    
    public void playColiseumOutro() {
        playSound(coliseumOutroSound);
    }
    
    public void stopColiseumOutro() {
        stopSound(coliseumOutroSound);
    }

    public void playJackpotTurn() {
        playSound(jackpotTurnSound);
    }

    /**
     * Keeps looping until stopJackpotOutro is called.
     */
    public void loopJackpotOutro() {
        loopSound(jackpotOutroSound);
    }

    public void stopJackpotOutro() {
        stopSound(jackpotOutroSound);
    }

    /**
     * symbol must be a non-null GladiatorSymbol, or the cast or switch throws. Card ranks share
     * one win clip; each character switches to its custom clip from a threshold: Commodus and
     * Lucilla at 3 matches, Gracchus, Juba and Proximo at 4, so Gracchus with count 3 plays the
     * plain clip and with 4 the custom one. Unlisted symbols fall back to the scatter clip.
     */
    public void playSymbolWin(Symbol symbol, int count) {
        switch ((GladiatorSymbol)symbol) {
        case A:
        case K:
        case Q:
        case J:
        case _10:
        case _9:
            playSound(winSound);
            break;
        case COMMODUS:
            playSound(count >= 3 ? commodusCustomSound : commodusSound);
            break;
        case GRACCHUS:
            playSound(count >= 4 ? gracchusCustomSound : gracchusSound);
            break;
        case JUBA:
            playSound(count >= 4 ? jubaCustomSound : jubaSound);
            break;
        case LUCILLA:
            playSound(count >= 3 ? lucillaCustomSound : lucillaSound);
            break;
        case PROXIMO:
            playSound(count >= 4 ? proximoCustomSound : proximoSound);
            break;
        case WILD:
            playSound(wildSound);
            break;
        default:
            playSound(scatterSound);
            break;
        }
    }

    /**
     * won picks the bonus-trigger clip over the plain scatter clip.
     */
    public void playScatter(boolean won) {
        playSound(won ? scatterBonusSound : scatterSound);
    }

    @Override
    public void dispose() {
        super.dispose();
        instance = null;
    }
    
    /**
     * Disposes through the instance, which already clears the field; the extra assignment keeps it
     * null either way.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.dispose();
            instance = null;
        }
    }

    @Override
    public void playBackgroundMusic() {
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
