/*
 * Timer task that starts or resumes the feature ambient loop of its GameSounds when it fires;
 * playBonusTrophy schedules it 9 seconds ahead.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.utils.Timer;

class RaceWinAmbientTask extends Timer.Task {

    final GameSounds owner;

    RaceWinAmbientTask(GameSounds owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startFeatureAmbient();
    }
}
