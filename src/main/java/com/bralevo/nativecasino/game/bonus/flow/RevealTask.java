/*
 * After the last pick, reveals every row on the board in its current shuffled and swapped order
 * and plays the open sound.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;

class RevealTask extends Timer.Task {
    final BonusPickerController controller;

    RevealTask(BonusPickerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.view.revealAll(controller.shuffledItems);
        SlotSoundManager.getInstance().playSymbolOpen();
    }
}
