/*
 * Listener for each win-line animation. Submit and cancel forward lines to the game config
 * selection, and dismiss posts a StepAdvanceTask, so the next line starts on the render thread
 * after the callback returns.
 */
package com.bralevo.nativecasino.game.coliseum;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class StepListener implements ListListener {
    final ColiseumGame game;

    StepListener(ColiseumGame game) {
        this.game = game;
    }

    @Override
    public void onSubmit(Array playedLines) {
        game.config.selectSlots(playedLines);
    }

    @Override
    public void onCancel(Array unplayedLines) {
        game.config.deselectSlots(unplayedLines);
    }

    @Override
    public void onDismiss() {
        Gdx.app.postRunnable(new StepAdvanceTask(this));
    }
}
