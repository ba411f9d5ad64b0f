/*
 * Timer task, scheduled by RaceStartCallback one second after the race feature animation, that
 * re-enables the race view.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;

class EnableBetsTask extends Timer.Task {

    final RaceStartCallback parent;

    EnableBetsTask(RaceStartCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.controller.bonusView.setEnabled(true);
    }
}
