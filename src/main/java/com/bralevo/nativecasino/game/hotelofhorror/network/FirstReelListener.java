/*
 * Listener for win-line presentation. Submit and cancel select or deselect the shown slots on the
 * carousel. Dismissal posts a FirstReelTick to the render thread, which advances to the next win
 * line.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class FirstReelListener implements ListListener {
    final SpinController controller;

    FirstReelListener(SpinController controller) {
        this.controller = controller;
    }

    @Override
    public void onSubmit(Array slotsShown) {
        controller.config.selectSlots(slotsShown);
    }

    @Override
    public void onCancel(Array slotsShown) {
        controller.config.deselectSlots(slotsShown);
    }

    @Override
    public void onDismiss() {
        Gdx.app.postRunnable(new FirstReelTick(this));
    }
}
