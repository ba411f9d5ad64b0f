/*
 * A libGDX Timer task that, when it fires, asks the owner's reelRenderer to showBigWin with the
 * stored delay, passing a RequestCallback that later relays completion to the stored callback.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class DelayedRequestTask extends Timer.Task {
    final GameScreen owner;
    final long delay;
    final PopupCallback callback;

    DelayedRequestTask(GameScreen owner, long delay, PopupCallback callback) {
        this.owner = owner;
        this.delay = delay;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.owner.reelRenderer.showBigWin(delay, new RequestCallback(this));
    }
}
