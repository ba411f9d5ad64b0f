/*
 * Final action of animateChipTo's drop: it removes the chip once it has fallen below the bottom
 * edge.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.bralevo.nativecasino.game.roulette.chips.Chip;

class ChipExitTask implements java.lang.Runnable
{
    final BetController controller;
    final Chip chip;

    ChipExitTask(BetController controller, Chip chip)
    {
        this.controller = controller;
        this.chip = chip;
    }

    @Override
    public void run()
    {
        chip.remove();
    }
}
