/*
 * Runs when a returning chip's slide ends. It detaches the chip actor and clears pendingChip, so
 * the chip stops being drawn.
 */
package com.bralevo.nativecasino.game.blackjack.bet;

import com.bralevo.nativecasino.common.chipselection.ChipActor;

class ChipActionTask implements Runnable {

    final BettingPanel panel;

    final ChipActor chip;

    ChipActionTask(BettingPanel bettingPanel, ChipActor ca) {
        panel = bettingPanel;
        chip = ca;
    }

    @Override
    public void run() {
        chip.remove();
        panel.pendingChip = null;
    }
}
