/*
 * Animation listener for scatter results and bonus-trigger animations. Submit and cancel forward
 * the played or unplayed lines to the game config. Dismiss posts an EndTask, so endSequence runs
 * on the render thread after the callback returns.
 */
package com.bralevo.nativecasino.game.coliseum;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class EndListener implements ListListener {
    final ColiseumGame game;

    EndListener(ColiseumGame game) {
        this.game = game;
    }

    @Override
    public void onSubmit(Array playedLines) {
        game.config.selectSlots(playedLines);
    }

    @Override
    public void onCancel(Array unplayedLines) {
        this.game.config.deselectSlots(unplayedLines);
    }

    @Override
    public void onDismiss() {
        Gdx.app.postRunnable(new EndTask(this));
    }
}
