package com.bralevo.nativecasino.game.wheel;

import com.badlogic.gdx.utils.Timer;

/**
 * Relays WheelSpinner events to the owner. A grab reports spin start. Entering free spin restarts
 * the 20-second countdown and enables rim flings unless launchBall caused it. The landing start
 * schedules target clearing after six seconds.
 */
class WheelCallbacks implements SpinCallback {

    final RouletteWheel owner;

    WheelCallbacks(RouletteWheel owner) {
        this.owner = owner;
    }

    @Override
    public void onRelease() {
        owner.listener.onSpinStart();
    }

    @Override
    public void onStop(boolean clockwise) {

        if(!owner.spinPending) {
            //Спин накрутил юзер руками, поэтому шарик эс заспинен и должен запустицо
            owner.startCountdown(20000);
            owner.rimGestures.setEnabled(true);
        }
        owner.listener.showResult(owner.spinPending, clockwise);
    }

    @Override
    public void onStart() {
        owner.listener.onFreeSpinStart();
        Timer.schedule(owner.resetTask, 6f);
    }
}
