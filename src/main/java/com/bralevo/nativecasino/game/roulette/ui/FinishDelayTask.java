/*
 * Timer callback, scheduled by StartDelayTask, that sends the parent's screen back to the table
 * view.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;

class FinishDelayTask extends Timer.Task {
    final StartDelayTask parent;

    FinishDelayTask(StartDelayTask parent) {
        this.parent = parent;
    }

    public void run() {
        parent.table.returnToTable();
    }
}
