package com.bralevo.nativecasino.game.wheel;

import com.badlogic.gdx.utils.Timer;

/**
 * Tells the listener the target is cleared, then resets targetSlot to -1 so setTarget is allowed
 * again.
 */
class ClearTargetTask extends Timer.Task {

    final RouletteWheel owner;

    ClearTargetTask(RouletteWheel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onTargetCleared();
        owner.targetSlot = -1;
    }
}
