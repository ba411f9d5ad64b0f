package com.bralevo.nativecasino.game.coliseum;

import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator2.GameStage;

/**
 * Anticipation for the coliseum bonus. When the reels that stop first already hold two scatters,
 * every later reel is held longer and the anticipation video moves over each of them as the reel
 * before it stops. Free spins never trigger the bonus, so they get no anticipation.
 */
public class ReelAnimator {

    private static final long HOLD_MILLIS = 1500;

    private GameStage reelView;
    private ColiseumGame state;
    /**
     * First reel under anticipation, or -1 when the current spin has none.
     */
    private int firstReel = -1;

    public ReelAnimator(GameStage reelView, ColiseumGame state) {
        this.reelView = reelView;
        this.state = state;
    }

    /**
     * reelResults holds three symbol ids per reel, reel * 3 + row; it is read before the reels
     * are told their symbols, so the hold times apply to this spin.
     */
    public void animate(int[] reelResults, boolean freeSpin) {
        firstReel = -1;
        if (freeSpin) {
            return;
        }
        int scatters = 0;
        for (int reel = 0; reel < 4 && firstReel < 0; reel++) {
            for (int row = 0; row < 3; row++) {
                if (reelResults[reel * 3 + row] == GladiatorSymbol.SCATTER.getId()) {
                    scatters++;
                }
            }
            if (scatters >= 2) {
                firstReel = reel + 1;
            }
        }
        if (firstReel < 0) {
            return;
        }
        for (int reel = firstReel; reel < 5; reel++) {
            reelView.getReelRenderer().setHoldTime(HOLD_MILLIS, reel);
        }
        state.stopReels(firstReel);
    }

    /**
     * Called as each reel stops: the video starts when the reel before the first held one stops,
     * follows each held reel, and ends with the last reel.
     */
    public void updateStake(int reel) {
        if (firstReel < 0) {
            return;
        }
        if (reel == firstReel - 1) {
            state.spin();
            state.showWins();
        } else if (reel >= firstReel && reel < 4) {
            state.stopReel(reel + 1);
        } else if (reel == 4) {
            state.hideWins();
            firstReel = -1;
        }
    }
}
