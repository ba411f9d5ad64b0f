/*
 * Passes the reel win animation's highlight and clear events on to the controller's current win
 * callback.
 */
package com.bralevo.nativecasino.game.table.symbols;

import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.WinListener;

class ReelAnimationForwarder implements WinListener {
    final WinAnimationController owner;

    ReelAnimationForwarder(WinAnimationController owner) {
        this.owner = owner;
    }

    @Override
    public void onHighlight(Array items) {
        owner.winCallback.onSubmit(items);
    }

    @Override
    public void onClear(Array items) {
        owner.winCallback.onCancel(items);
        // Clearing ends the reel part, so the controller checks whether any clip is still pending
        // before dismissing.
        owner.onClipsFinished();
    }
}
