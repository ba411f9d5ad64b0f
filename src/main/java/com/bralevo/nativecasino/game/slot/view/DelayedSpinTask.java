/*
 * Timer task that, when fired, has the screen's win stage show its you-win popup for the stored
 * round id, passing the popup callback straight through.
 */
package com.bralevo.nativecasino.game.slot.view;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class DelayedSpinTask extends Timer.Task {

    final GameScreen owner;
    final long roundId;
    final PopupCallback resultCallback;

    DelayedSpinTask(GameScreen owner, long roundId, PopupCallback resultCallback) {
        this.owner = owner;
        this.roundId = roundId;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        owner.spinController.showYouWin(roundId, resultCallback);
    }
}
