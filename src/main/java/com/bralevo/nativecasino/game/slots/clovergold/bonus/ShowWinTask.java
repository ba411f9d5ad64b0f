/*
 * Timer task from scheduleDrop that starts the falling sign at the drop's x, carrying the value
 * scheduleDrop received.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.utils.Timer;

class ShowWinTask extends Timer.Task {
    final BonusGame owner;
    final float x;
    final long value;

    ShowWinTask(BonusGame owner, float x, long value) {
        this.owner = owner;
        this.x = x;
        this.value = value;
    }
    @Override
    public void run() {
        owner.hook.activate(x, value);
    }
}
