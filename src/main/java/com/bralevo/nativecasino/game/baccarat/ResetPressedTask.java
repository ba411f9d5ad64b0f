/*
 * Timer task that returns the listener's button to the Normal state when the pressed delay ends.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.badlogic.gdx.utils.Timer;

class ResetPressedTask extends Timer.Task {
    final ButtonInputListener owner;

    ResetPressedTask(ButtonInputListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.state = ButtonState.Normal;
    }
}
