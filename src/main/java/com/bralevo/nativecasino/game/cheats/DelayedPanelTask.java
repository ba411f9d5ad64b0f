/*
 * Timer task scheduled by GameScreen.showMessageLater; when it fires, it shows the stored popup
 * callback on the screen's message layer and then plays the second win melody.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class DelayedPanelTask extends Timer.Task{

    final GameScreen screen;
    final long timestamp;
    final PopupCallback message;

    DelayedPanelTask(final GameScreen screen, final long timestamp, final PopupCallback message) {
        this.screen = screen;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        screen.messageLayer.show(timestamp, message);
        GameSounds.getInstance().playWinMelody2();
    }
}
