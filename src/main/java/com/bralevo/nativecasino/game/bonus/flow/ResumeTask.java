/*
 * Closes a pick round after the full reveal: clears running, disables the picker screen and tells
 * the game screen to reset.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.utils.Timer;

class ResumeTask extends Timer.Task {
    final BonusPickerController controller;

    ResumeTask(BonusPickerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.running = false;
        controller.picker.setEnabled(false);
        controller.gameScreen.onReset();
    }
}
