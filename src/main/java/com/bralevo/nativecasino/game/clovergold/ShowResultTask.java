/*
 * Timer task scheduled by GameScreen.scheduleResult: when it fires, it passes the stored value and
 * the popup callback to the screen's you-win stage.
 */
package com.bralevo.nativecasino.game.clovergold;

import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class ShowResultTask extends Task {
    final GameScreen screen;
    final long time;
    final PopupCallback popup;

    ShowResultTask(GameScreen screen, long time, PopupCallback popup) {
        this.screen = screen;
        this.time = time;
        this.popup = popup;
    }

    @Override
    public void run() {
        screen.youWinStage.showYouWin(time, popup);
    }
}
