package com.bralevo.nativecasino.callbacks.video;

import com.badlogic.gdx.Gdx;

import com.bralevo.nativecasino.common.format.MoneyFormatter;

/**
 * Shows the increment times the current step, then advances the step.
 */
class CountUpTask implements Runnable {

    final BigWinLabel owner;
    final long amount;

    CountUpTask(BigWinLabel owner, long amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void run() {
        // The first run shows zero because step starts at 0, and the twentieth shows 19
        // increments.
        owner.label.a(MoneyFormatter.getInstance().format(amount * owner.step));
        // Re-centred on every run because the text width changes as digits are added.
        owner.label.a((int) (Gdx.graphics.getWidth() / 2 - owner.label.H().a / 2),
                (int) (Gdx.graphics.getHeight() / 2 - owner.label.E().a.a(owner.label.F()).b));
        owner.step++;
    }
}
