/*
 * Listener for single win-line presentations. Slot selections pass to the pick's config as in
 * PickFlowListener, but dismissal queues a step to the next win line instead of finishing.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class PickSourceListener implements ListListener {
    final BonusPick pick;

    PickSourceListener(BonusPick pick) {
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
        Gdx.app.postRunnable(new PickAdvanceRunnable(this));
    }
}
