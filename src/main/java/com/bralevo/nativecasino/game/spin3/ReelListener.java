/*
 * Passes slot selection changes from a presented win line to the sequencer's config. On dismissal
 * it posts an AdvanceRunnable, so the next line is presented in a later render-thread task instead
 * of inside the dismiss callback.
 */
package com.bralevo.nativecasino.game.spin3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class ReelListener implements ListListener {
    final SpinSequencer sequencer;

    ReelListener(final SpinSequencer sequencer) {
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
        Gdx.app.postRunnable(new AdvanceRunnable(this));
    }
}
