/*
 * Timer task that, when fired, calls showBigWin on the screen's video overlay with the stored
 * round id and forwards that call's completion to the stored popup callback.
 */
package com.bralevo.nativecasino.game.slot.view;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class DelayedRequestTask extends Timer.Task {

    final GameScreen owner;
    final long roundId;
    final PopupCallback resultCallback;

    DelayedRequestTask(GameScreen owner, long roundId, PopupCallback resultCallback) {
        this.owner = owner;
        this.roundId = roundId;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        owner.transactionSender.showBigWin(roundId, new RequestCallback(DelayedRequestTask.this));
    }
}
