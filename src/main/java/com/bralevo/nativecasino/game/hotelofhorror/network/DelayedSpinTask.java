package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.badlogic.gdx.utils.Timer.Task;

/**
 * Starts the next autoplay spin from the timer; the HUD is shown again when that spin started
 * and the win summary reports a bonus.
 */
class DelayedSpinTask extends Task {
    final BettingGameScreen screen;

    DelayedSpinTask(BettingGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.tryStartSpin() && screen.spinState.getWinSummary().isBonusTriggered()) {
            screen.controls.setHudVisible(true);
        }
    }
}
