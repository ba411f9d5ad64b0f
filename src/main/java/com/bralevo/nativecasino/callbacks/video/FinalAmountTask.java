package com.bralevo.nativecasino.callbacks.video;

import com.badlogic.gdx.Gdx;

import com.bralevo.nativecasino.common.format.MoneyFormatter;

/**
 * Shows the exact win amount, covering any remainder lost by the per-step integer division.
 */
class FinalAmountTask implements Runnable {

    final BigWinLabel owner;

    FinalAmountTask(BigWinLabel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.label.a(MoneyFormatter.getInstance().format(owner.winAmount));
        // Centred the same way as in CountUpTask.
        owner.label.a((int) (Gdx.graphics.getWidth() / 2 - owner.label.H().a / 2),
                (int) (Gdx.graphics.getHeight() / 2 - owner.label.E().a.a(owner.label.F()).b));
    }
}
