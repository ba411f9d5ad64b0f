/*
 * Timer task that, when the shared Timer fires it, starts or resumes the feature ambient loop on
 * its GameSounds.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.utils.Timer;

class BonusWinAmbientTask extends Timer.Task {

    final GameSounds owner;

    BonusWinAmbientTask(GameSounds owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startFeatureAmbient();
    }
}
