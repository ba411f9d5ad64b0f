/*
 * Timer callback that only calls hideBetting on the screen when it fires.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;

class UpdateTask extends Timer.Task {
    final RouletteScreen table;

    UpdateTask(RouletteScreen table) {
        this.table = table;
    }

    public void run() {
        table.hideBetting();
    }
}
