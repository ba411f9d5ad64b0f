/*
 * Receives seat-picker callbacks for WheelScreen. On start it takes the picker out of the input
 * router. On end it routes input to the main stage and sets ready, so a later resize builds the
 * game, then notifies the controller.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.bralevo.nativecasino.game.seatselect.SeatPickListener;

class TutorialListener implements SeatPickListener {
    final WheelScreen owner;

    TutorialListener(WheelScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectionStart() {
        owner.inputRouter.removeProcessor(owner.tutorial);
    }

    @Override
    public void onSelectionEnd() {
        owner.inputRouter.addProcessor(owner.stage);
        owner.ready = true;

        owner.gameModel.onSeatSelected();
    }
}
