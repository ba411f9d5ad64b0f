/*
 * Game state that plays back a spin's win lines one at a time, then a scatter presentation when
 * the bonus triggered, and finally reports through the callback. Each presentation finishes on the
 * view side, and its dismissal posts a runnable back to the render thread. Win-line dismissals
 * advance step, while scatter, collect and bonus dismissals call finish. With no callback set,
 * finish replays the win lines silently until update stops the cycle.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.core.state.GameState;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;
import com.bralevo.nativecasino.game.slots.symbols.TempleTroveSymbol;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;
import com.bralevo.nativecasino.game.animation2.SymbolAnimator;

public class BonusPick extends GameState {
    private boolean active3;
    /**
     * Index of the win line being shown; it equals the line count once all lines have been shown.
     */
    int step = 0;
    private boolean playSounds;
    private SpinResult pickData;
    private ListListener stepListener = new PickSourceListener(this);
    private StateCallback pendingResult;
    ListListener flowListener = new PickFlowListener(this);

    public BonusPick(HotNumberBoard model, SymbolAnimator animator, SwipeCarousel viewController) {
        super(model, animator, viewController);
    }

    @Override
    public void handleInput(SpinResult source, StateCallback callback) {
        startWithSound(source, callback, true);
    }

    public void startWithSound(SpinResult source, StateCallback callback, boolean playSounds) {
        this.pendingResult = callback;
        this.playSounds = playSounds;
        step = 0;
        this.pickData = source;
        active3 = true;
        // Deferred with postRunnable, so the first step runs on a later frame, not inside this
        // call.
        Gdx.app.postRunnable(new PickStepRunnable(this));
    }

    public void startCollect(SpinResult source, StateCallback callback) {
        this.pendingResult = callback;
        Gdx.app.postRunnable(new PickDealRunnable(this, source));
    }

    public void startBonusPick(FeatureInfo bonus, StateCallback callback) {
        this.pendingResult = callback;
        Gdx.app.postRunnable(new PickBonusRunnable(this, bonus));
    }

    final void step() {
        if (!active3) {
            return;
        }
        // Example: with two win lines, steps 0 and 1 are shown and step 2 ends the list. With no
        // win lines, the scatter or finish comes at once.
        if (step == pickData.getWinLines().size()) {
            if (pickData.getScatter().bonusTriggered) {
                playScatter();
            } else {
                finish();
            }
        } else {
            WinLine w = (WinLine) pickData.getWinLines().get(step);
            if (playSounds) {
                SlotSoundManager.getInstance().playSymbol(w.getSymbol());
            }
            model.setSelected(w);
            viewController.presentSpin(w, pickData.getReelSymbols(), false, stepListener);
        }
    }

    private void playScatter() {
        if (active3) {
            model.clearSelection();
            if (playSounds) {
                SlotSoundManager.getInstance().playSymbol(TempleTroveSymbol.SCATTER);
            }
            viewController.presentResult(pickData.getScatter(), flowListener);
        }
    }

    /**
     * startCollect and startBonusPick also end here, through the dismissal of flowListener.
     */
    final void finish() {
        if (pendingResult != null) {
            active3 = false;
            model.clearSelection();
            pendingResult.onDone();
        } else if (active3) {
            // no callback left: replay the win lines without sound
            startWithSound(pickData, null, false);
        }
    }

    @Override
    public void update() {
        // Clearing active3 and the callback makes any queued step or finish return without
        // presenting or calling back.
        active3 = false;
        pendingResult = null;
        model.clearSelection();
        viewController.close();
        config.resetAll();
    }
}
