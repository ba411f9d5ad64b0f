/*
 * Walks through a spin's win lines one at a time, then shows the scatter result if it triggered,
 * then finishes. handleInput resets the index and posts ProceedSpinTask, and playNextSymbol
 * presents the line at stepIndex with stepOneListener. When that view is dismissed,
 * AdvanceStepTask raises the index and calls playNextSymbol again. The scatter and result views
 * use stepTwoListener and stepThreeListener, whose dismissals post tasks that call finishSpin.
 * finishSpin reports to the stored callback, or replays the lines when there is none, and update
 * stops the whole flow.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.core.state.GameState;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.frankiedettori.paint.ReelWinAnimator;
import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

public class SpinFlowController extends GameState {

    private SpinResult spinData;
    /**
     * Checked by playNextSymbol, finishBonusPhase and the looping branch of finishSpin; update
     * clears it so runnables that were already posted end there.
     */
    private boolean active2;
    /**
     * Index of the win line being shown; AdvanceStepTask raises it by one after each line is
     * dismissed.
     */
    int stepIndex = 0;

    private StateCallback resultCallback;

    private ListListener stepOneListener = new StepOneListener(this);

    public SpinFlowController(HotNumberBoard modelController, ReelWinAnimator viewController, SwipeCarousel configController) {
        super(modelController, viewController, configController);
    }

    @Override
    public void handleInput(SpinResult data, StateCallback callback) {
        this.resultCallback = callback;
        stepIndex = 0;
        spinData = data;
        active2 = true;

        // The first line is shown from a posted runnable, not inside this call.
        Gdx.app.postRunnable(new ProceedSpinTask(this));
    }


    ListListener stepTwoListener = new StepTwoListener(this);

    ListListener stepThreeListener = new StepThreeListener(this);

    public void playResult(FeatureInfo data, StateCallback callback) {
        this.resultCallback = callback;

        Gdx.app.postRunnable(new ShowSpinResultTask(this, data));
    }

    public void playBonus(BonusData data, StateCallback callback) {
        this.resultCallback = callback;

        Gdx.app.postRunnable(new ShowBonusResultTask(this, data));
    }


    final void playNextSymbol() {
        if (active2) {
            // after the last win line, show the scatter if it triggered, else finish
            if (stepIndex == spinData.getWinLines().size()) {
                if (spinData.getScatter().triggered) {
                    finishBonusPhase();
                } else {
                    finishSpin();
                }

            } else {
                WinLine line = (WinLine) spinData.getWinLines().get(stepIndex);
                GameSounds.getInstance().playLineToggle();
                model.setSelected(line);
                viewController.presentSpin(line, spinData.getReelSymbols(), false, stepOneListener);
            }
        }
    }

    private void finishBonusPhase() {
        if (active2) {
            model.clearSelection();
            viewController.presentResult(spinData.getScatter(), stepTwoListener);
        }
    }

    /**
     * Reached after the last line, and also from StepTwoDoneTask and StepThreeDoneTask after the
     * scatter or result views.
     */
    final void finishSpin() {
        if (resultCallback != null) {
            active2 = false;
            model.clearSelection();
            resultCallback.onDone();
        } else {
            // without a callback the win lines are shown again in a loop
            if (active2) {
                // A null callback keeps the loop going, since the next pass reaches this branch
                // again until update clears active2.
                handleInput(spinData, null);
            }
        }
    }

    @Override
    public void update() {
        // With active2 false and no callback, any pending step runnable ends without effect.
        active2 = false;
        resultCallback = null;
        model.clearSelection();
        viewController.close();
        config.resetAll();
    }
}
