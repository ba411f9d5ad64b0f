/*
 * Listener for the scatter, collect and bonus presentations. Submitted and cancelled slot sets
 * hide or show symbols through the pick's config, and dismissal queues finish for a later frame.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class PickFlowListener implements ListListener {
    final BonusPick pick;

    PickFlowListener(BonusPick pick) {
        this.pick = pick;
    }

    @Override
    public void onSubmit(Array selectedSlots) {
        pick.config.selectSlots(selectedSlots);
    }

    @Override
    public void onCancel(Array selectedSlots) {
        pick.config.deselectSlots(selectedSlots);
    }

    @Override
    public void onDismiss() {
        Gdx.app.postRunnable(new PickFinishRunnable(this));
    }
}
