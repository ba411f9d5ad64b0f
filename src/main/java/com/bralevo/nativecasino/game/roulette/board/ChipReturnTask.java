package com.bralevo.nativecasino.game.roulette.board;

import com.bralevo.nativecasino.game.roulette.chips.Chip;

/**
 * Final step of removeChip's move toward screen height plus chip.getHeight().
 */
class ChipReturnTask implements java.lang.Runnable
{
    final BetController controller;
    final Chip chip;

    ChipReturnTask(BetController controller, Chip chip)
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
