/*
 * Runnable, queued in TapToStopHint's hide sequence, that marks the hint as not shown.
 */
package com.bralevo.nativecasino.game.widget.animation;

class ClearFlagAction implements Runnable {

    final TapToStopHint hint;

    ClearFlagAction(TapToStopHint hint) {
        this.hint = hint;
    }

    @Override
    public void run() {
        hint.shown = false;
    }
}
