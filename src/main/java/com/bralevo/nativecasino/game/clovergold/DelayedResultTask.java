/*
 * Timer task scheduled by GameScreen.scheduleDelayedResult: when it fires, it starts the big-win
 * video with the stored value and routes the video's completion back to the popup through
 * ResultCallback2.
 */
package com.bralevo.nativecasino.game.clovergold;

import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class DelayedResultTask extends Task {
    final GameScreen screen;
    final long time;
    final PopupCallback popup;

    DelayedResultTask(GameScreen screen, long time, PopupCallback popup) {
        this.screen = screen;
        this.time = time;
        this.popup = popup;
    }

    @Override
    public void run() {
        screen.bonusVideoView.showBigWin(time, new ResultCallback2(this));
    }
}
