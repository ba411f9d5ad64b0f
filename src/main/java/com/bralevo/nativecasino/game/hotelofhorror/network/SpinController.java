/*
 * Presents a spin result one win line at a time on the render thread. spinNext shows line
 * reelIndex with its sound, and the listeners and sound callbacks advance reelIndex when both are
 * done. After the last line it presents a scatter bonus, a feature win or nothing, then finishSpin
 * either runs the pending callback or replays the lines silently. update stops everything, and the
 * running flag makes already posted steps do nothing.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.GdxAppPreferences;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;
import com.bralevo.nativecasino.game.horror.board.line.ReelVideoPlayer;
import com.bralevo.nativecasino.game.hotelofhorror.model.Symbol;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.core.state.GameState;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;

public class SpinController extends GameState {

    private SpinResult result;

    /**
     * Callback run when the presentation ends; null makes finishSpin replay the lines without
     * sound.
     */
    private StateCallback pendingBet;

    /**
     * Cleared by update and by finishSpin when a callback is set; spinNext, playBonus and
     * finishWithScatter return early while it is false.
     */
    private boolean running;

    /**
     * When false, no symbol sounds are played and waiting is never set.
     */
    private boolean animated;

    ListListener firstReelListener = new FirstReelListener(this);

    ListListener secondReelListener = new SecondReelListener(this);

    /** Index of the win line currently presented. */
    int reelIndex = 0;
    /**
     * True while a symbol sound plays; the ticks will not advance until the sound's callback
     * clears it.
     */
    boolean waiting;


    public SpinController(HotNumberBoard model, ReelVideoPlayer viewController, SwipeCarousel config) {
        super(model, viewController, config);
    }


    @Override
    public void handleInput(SpinResult action, StateCallback onDone) {
        startWithResult(action, onDone, true);
    }


    /**
     * Restarts the presentation from the first win line and posts the first step to the render
     * thread.
     */
    public void startWithResult(SpinResult result, final StateCallback onDone, boolean playWinSound) {
        pendingBet = onDone;
        animated = playWinSound;
        reelIndex = 0;
        this.result = result;
        running = true;
        Gdx.app.postRunnable(new SpinRunnable(this));
    }


    /**
     * Shows the feature presentation directly, without stepping through win lines; the stored
     * result is left unchanged.
     */
    public void startBonus(final FeatureInfo features, final StateCallback onComplete) {
        pendingBet = onComplete;
        running = true;
        animated = true;
        Gdx.app.postRunnable(new BonusRunnable(this, features));
    }


    final void spinNext() {
        if (!running) {
            return;
        }
        // Reached after the last line; for example, with three win lines, indices 0–2 are shown
        // and then reelIndex is 3. A triggered scatter bonus is checked before a feature win.
        if (reelIndex == result.getWinLines().size()) {
            if (result.getScatter().bonusTriggered) {
                finishWithScatter();
            } else if (result.getFeatureInfo().hasWin()) {
                playBonus(result.getFeatureInfo());
            } else {
                finishSpin();
            }
        } else {
            WinLine line = (WinLine) result.getWinLines().get(reelIndex);
            // The sound is played and waiting set only when sound is enabled; otherwise the video
            // dismissal alone drives the advance.
            if (animated && GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
                waiting = true;
                HotelOfHorrorSounds.getInstance().playSymbolWin(line.getSymbol(), 
                        new ResumeCallback(this));
            }
            model.setSelected(line);
            viewController.presentSpin(line, result.getReelSymbols(), false, 
                    firstReelListener);
        }
    }


    final void playBonus(FeatureInfo info) {
        if (!running) {
            return;
        }
        model.clearSelection();
        // waiting is set only when a sound will play to clear it.
        if (animated && GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
            waiting = true;
            HotelOfHorrorSounds.getInstance().playSymbolWin(Symbol.BONUS,
                    new BonusCallback(this));
        }

        viewController.present(info, secondReelListener);
    }


    private void finishWithScatter() {
        if (!running) {
            return;
        }
        model.clearSelection();
        if (animated && GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
            waiting = true;
            HotelOfHorrorSounds.getInstance().playSymbolWin(Symbol.SCARETTER,
                    new ScatterCallback(this));
        }

        viewController.presentResult(result.getScatter(), secondReelListener);
    }


    final void finishSpin() {
        // With a callback set, the presentation stops and reports back. Without one, while still
        // running, the lines replay from the start with sound off.
        if (pendingBet != null) {
            running = false;
            model.clearSelection();
            pendingBet.onDone();
        } else if (running) {
            startWithResult(result, null, false);
        }
    }


    @Override
    public void update() {
        // Clearing running and the callback turns any posted steps into no-ops.
        running = false;
        pendingBet = null;
        model.clearSelection();
        viewController.close();
        config.resetAll();
    }

}
