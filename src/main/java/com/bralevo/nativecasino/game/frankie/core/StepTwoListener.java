/*
 * Listener for scatter and bonus result views. It forwards submitted and cancelled selections to
 * the config's select and deselect calls, and on dismissal posts StepTwoDoneTask, which ends the
 * flow through finishSpin.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class StepTwoListener implements ListListener {

    final SpinFlowController owner;

    StepTwoListener(SpinFlowController owner) {
        this.owner = owner;
    }

    @Override
    public void onSubmit(Array selection) {
        owner.config.selectSlots(selection);
    }

    @Override
    public void onCancel(Array remainingSelection) {
        owner.config.deselectSlots(remainingSelection);
    }

    @Override
    public void onDismiss() {
        Gdx.app.postRunnable(new StepTwoDoneTask(this));
    }
}
