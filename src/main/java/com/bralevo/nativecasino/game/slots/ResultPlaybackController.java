package com.bralevo.nativecasino.game.slots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.core.state.GameState;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.widget.animation.BoardController;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalSounds;
import com.bralevo.nativecasino.game.table.symbols.WinLineLayer;
import com.bralevo.nativecasino.game.football.model.FootballSymbol;

/**
 * Controls animations for the presentation of the player's spin results
 *
 */
public class ResultPlaybackController extends GameState {

    // view that shows the win lines and their highlights
    WinLineLayer resultView;
    /**
     * True between activate and deactivate. It gates the highlight calls and PlaybackListener's
     * handling of index 7.
     */
    boolean autoPlayEnabled;
    private SpinResult sequence;
    private StateCallback completionCallback;
    /**
     * Whether win sounds are played; cleared when the sequence is replayed.
     */
    private boolean autoPlay;
    /**
     * Cleared by update and by finishOnStop with a callback. Steps and finishes posted earlier
     * then do nothing.
     */
    private boolean running;
    /**
     * Index of the win line being presented. startPlayback resets it and PlaybackAdvanceRunnable
     * increments it.
     */
    int stepIndex = 0;

    /**
     * Listener for the presentation of a win line. Advances to the next win line when
     * the presentation completes.
     */
    private ListListener stepListener = new PlaybackListener(this);

    /**
     * Listener for the presentation of the scatter. Finishes the sequence when the
     * presentation completes.
     */
    private ListListener completeListener = new ForwardingPlaybackListener(this);

    public ResultPlaybackController(WinLineLayer resultView, BoardController viewController, SwipeCarousel carousel) {
        super(resultView, viewController, carousel);
        this.resultView = resultView;
    }

    @Override
    public void activate() {
        autoPlayEnabled = true;
        resultView.refreshCells();
    }

    @Override
    public void deactivate() {
        autoPlayEnabled = false;
        resultView.hideHighlight();
    }

    public void pauseIfPlaying() {
        if (autoPlayEnabled) {
            resultView.startHighlight();
        }
    }


    public void resumeIfPlaying() {
        if (autoPlayEnabled) {
            resultView.stopHighlight();
        }
    }

    /**
     * Presents the win lines of the result with win sounds enabled.
     */
    @Override
    public void handleInput(SpinResult input, StateCallback callback) {
        startPlayback(input, callback, true);
    }

    public void startPlayback(SpinResult sequence, StateCallback callback, boolean autoPlay) {
        // A null callback makes finishOnStop replay the sequence without sounds until update stops
        // it.
        completionCallback = callback;
        this.autoPlay = autoPlay;
        this.stepIndex = 0;
        this.sequence = sequence;
        running = true;
        // The first step is posted, not run inline, so every step runs on the render thread like
        // the later posted steps.
        Gdx.app.postRunnable(new PlaybackStepRunnable(this));
    }


    /**
     * Presents the current win line, or finishes the sequence once all win lines
     * were presented.
     */

    final void playNextStep() {
        if (running) {
            // test whether there are win lines left to present
            boolean complete = stepIndex == sequence.getWinLines().size();

            // An empty win line list completes at once. A triggered scatter is presented next, and
            // its listener then calls finishOnStop.
            if (complete) {
                // all win lines were presented
                if (sequence.getScatter().triggered) {
                    finishSequence();
                } else {
                    finishOnStop();
                }
            } else {
                // submit this win line for presentation
                WinLine line = (WinLine) sequence.getWinLines().get(stepIndex);
                // play the winning symbol's sound
                if (autoPlay) {
                    FootballCarnivalSounds.getInstance().playSymbolWin(line.getSymbol());
                }
                // show the line on the result view
                resultView.setSelected(line);

                // stepListener's onDismiss increments stepIndex and posts the next step; this is
                // what drives the loop.
                viewController.presentSpin(line, sequence.getReelSymbols(), autoPlayEnabled, stepListener);
            }
        }
    }

    /**
     * Presents the scatter after all win lines were shown.
     */
    private void finishSequence() {
        // If update ran meanwhile, running is false and the scatter is not presented.
        if (running) {
            resultView.clearSelection();

            // play the winning symbol's sound
            if (autoPlay) {
                FootballCarnivalSounds.getInstance().playSymbolWin(FootballSymbol.SCATTER);
            }
            // present the result on the view controller
            viewController.presentResult(sequence.getScatter(), completeListener);
        }
    }

    /**
     * Starts highlighting the result view and hands the callback to the view controller
     * after one second.
     */
    public void scheduleCompletion(final StateCallback callback) {
        // start highlighting wins instead of showing the animation sequence
        resultView.startHighlight();

        // notify the callback through the view controller after a delay
        Timer.schedule(new DelayedCallbackTask(this, callback), 1f);
    }

    /**
     * With a callback the sequence ends once and the callback is notified. Without one, while
     * running, it restarts from the first line with sounds off.
     */
    final void finishOnStop() {
        if (completionCallback != null) {
            // running is cleared before onDone, so a playback started from the callback is not
            // switched off afterwards.
            running = false;
            resultView.clearSelection();
            completionCallback.onDone();
        } else if (running) {
            // replay the sequence without sounds until stopped
            startPlayback(sequence, null, false);
        }
    }

    /**
     * Stops the presentation and clears the result view.
     */
    @Override
    public void update() {
        // Clearing running and the callback makes pending steps and finishOnStop do nothing, which
        // ends any loop.
        running = false;
        completionCallback = null;
        resultView.clearSelection();
        viewController.close();
        config.resetAll();
    }
}
