package com.bralevo.nativecasino.game.seatselect;

/**
 * Runnable queued by SeatPickerStage.fadeOutAndHide. It acts on the stage's getRoot() once the
 * timed action is done.
 */
class HideStageAction implements Runnable {
    final SeatPickerStage stage;

    HideStageAction(SeatPickerStage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.getRoot().setVisible(false);
    }
}
