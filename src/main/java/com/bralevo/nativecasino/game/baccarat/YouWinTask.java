/*
 * Timer task that settleRound schedules 1.5 seconds after an ordinary win. When run, it shows the
 * amount on the handler's you-win stage and passes the callback on.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class YouWinTask extends Timer.Task {
    final BaccaratCommandHandler owner;
    final long win;
    final PopupCallback callback;

    YouWinTask(BaccaratCommandHandler owner, long win, PopupCallback callback) {
        this.owner = owner;
        this.win = win;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.youWinStage.showYouWin(win, callback);
    }
}
