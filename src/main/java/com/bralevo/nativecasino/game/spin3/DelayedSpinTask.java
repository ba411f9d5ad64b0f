package com.bralevo.nativecasino.game.spin3;

import com.badlogic.gdx.utils.Timer;

/**
 * Starts the next autoplay spin, and shows the overlay when that spin was sent and the last
 * result triggered a scatter.
 */
class DelayedSpinTask extends Timer.Task {
    final SlotGameScreen screen;

    DelayedSpinTask(final SlotGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.startSpin() && screen.betController.getScatterWin().isBonusTriggered()) {
            screen.gameStage.setOverlayVisible(true);
        }
    }
}
