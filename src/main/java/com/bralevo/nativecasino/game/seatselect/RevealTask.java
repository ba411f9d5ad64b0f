/*
 * Hides the seat picker and stops the reel spinner's cycling light; DelayedCallback schedules it
 * half a second after ready.
 */
package com.bralevo.nativecasino.game.seatselect;

import com.badlogic.gdx.utils.Timer;

class RevealTask extends Timer.Task {
    final DelayedCallback owner;

    RevealTask(DelayedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.picker.setVisible(false);
        owner.picker.reelSpinner.stopCycleLightPlayer();
    }
}
