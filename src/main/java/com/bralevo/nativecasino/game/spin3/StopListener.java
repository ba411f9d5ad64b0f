/*
 * Passes slot selection changes from a scatter or feature presentation to the sequencer's config.
 * On dismissal it posts a StopRunnable, which ends the sequence instead of moving to another win
 * line.
 */
package com.bralevo.nativecasino.game.spin3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class StopListener implements ListListener {
    final SpinSequencer sequencer;

    StopListener(final SpinSequencer sequencer) {
        this.sequencer = sequencer;
    }

    @Override
    public void onSubmit(final Array items) {
        sequencer.config.selectSlots(items);
    }

    @Override
    public void onCancel(final Array items) {
        sequencer.config.deselectSlots(items);
    }

    @Override
    public void onDismiss() {
        Gdx.app.postRunnable(new StopRunnable(this));
    }
}
