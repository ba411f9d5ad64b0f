/*
 * Dismisses the free-spin win panel on any tap and reports the dismissal.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class FreeSpinWinTapListener extends ActorGestureListener {
    /** Outer reference. */
    final FreeSpinWinPanel panel;

    /** Callback for panel dismissal. */
    final WinDismissListener callback;

    FreeSpinWinTapListener(FreeSpinWinPanel panel, WinDismissListener callback) {
        this.panel = panel;
        this.callback = callback;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        // The panel is hidden before the callback runs, so it is already gone when the dismissal
        // is handled.
        panel.setVisible(false);
        callback.onDismiss();
    }
}
