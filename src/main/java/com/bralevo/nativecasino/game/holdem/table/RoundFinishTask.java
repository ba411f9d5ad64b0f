/*
 * Plays the end-of-round sound and restores the bottom bar for the next round when the timer set
 * in TablePanel.showRoundResult fires. The sound follows the main payout: a win sound, a tie
 * sound, or otherwise the dealer-won sound, and that last one only when the result is settled.
 */
package com.bralevo.nativecasino.game.holdem.table;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.holdem.round.Outcome;
import com.bralevo.nativecasino.game.holdem.round.RoundOutcome;

class RoundFinishTask extends Timer.Task {

        final TablePanel table;
        final RoundOutcome result;
        /**
         * When true, run also shows the rebet button after the new-game button.
         */
        final boolean cardPanelRefresh;
        /**
         * When true, run also shows the double rebet button.
         */
        final boolean cardPanelReset;

        RoundFinishTask(TablePanel table, RoundOutcome result, boolean refresh, boolean rebet2X) {
            this.table = table;
            this.result = result;
            this.cardPanelRefresh = refresh;
            this.cardPanelReset = rebet2X;
        }

        @Override
        public void run() {

            if (result.getMainPayout().getOutcome() == Outcome.WIN) {
                HoldemSounds.getInstance().playPlayerWon();
            } else if (result.getMainPayout().getOutcome() == Outcome.TIE) {
                HoldemSounds.getInstance().playTie();
            } else if (result.isSettled()) {
                HoldemSounds.getInstance().playDealerWon();
            }

            // Hides every button first, so only new game and the rebet buttons allowed by the two
            // flags stay visible.
            table.cardPanel.hideAll();
            table.cardPanel.showNewGame();

            if(cardPanelRefresh) table.cardPanel.showRebet();
            if(cardPanelReset) table.cardPanel.showRebet2x();
        }
    }
