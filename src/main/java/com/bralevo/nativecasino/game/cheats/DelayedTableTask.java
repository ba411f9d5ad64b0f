/*
 * Timer task scheduled by GameScreen.showTableLater; when it fires, it asks the screen's video
 * overlay to show the big win for the stored timestamp and table-update callback, then plays the
 * second win melody.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.Callback;

class DelayedTableTask extends Timer.Task{

    final GameScreen screen;
    final long        timestamp;
    final Callback tableUpdate;

    DelayedTableTask(final GameScreen screen, final long timestamp, final Callback tableUpdate) {
        this.screen = screen;
        this.timestamp = timestamp;
        this.tableUpdate = tableUpdate;
    }

    @Override
    public void run() {
        screen.gameController.showBigWin(timestamp, tableUpdate);
        GameSounds.getInstance().playWinMelody2();
    }
}
