/*
 * Runnable, first step of TapToStopHint's show sequence, that marks the hint as shown.
 */
package com.bralevo.nativecasino.game.widget.animation;

class SetFlagAction implements Runnable {

    final TapToStopHint hint;

    SetFlagAction(TapToStopHint hint) {
        this.hint = hint;
    }

    @Override
    public void run() {
        hint.shown = true;
    }

}
