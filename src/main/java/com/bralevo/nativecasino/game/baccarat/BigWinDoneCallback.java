/*
 * Refreshes the handler's bottom-panel button states when the big-win video overlay reports
 * completion, as passed by settleRound.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.bralevo.nativecasino.callbacks.video.Callback;

class BigWinDoneCallback implements Callback {
    final BaccaratCommandHandler owner;

    BigWinDoneCallback(BaccaratCommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        owner.updateButtons();
    }
}
