/*
 * Timer task that settleRound schedules 1.5 seconds after a big win. When run, it shows the win
 * amount in the handler's video overlay and passes the callback on.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.Callback;

class BigWinTask extends Timer.Task {
    final BaccaratCommandHandler owner;
    final long win;
    final Callback callback;

    BigWinTask(BaccaratCommandHandler owner, long win, Callback callback) {
        this.owner = owner;
        this.win = win;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.videoOverlay.showBigWin(win, callback);
    }
}
