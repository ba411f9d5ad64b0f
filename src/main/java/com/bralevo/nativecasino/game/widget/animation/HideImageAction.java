/*
 * Ends the hint image's actions, stopping the endless alpha pulse that showAction started.
 */
package com.bralevo.nativecasino.game.widget.animation;

class HideImageAction implements Runnable {

    final TapToStopHint hint;

    HideImageAction(TapToStopHint hint) {
        this.hint = hint;
    }

    @Override
    public void run() {
        hint.image.clearActions();
    }
}
