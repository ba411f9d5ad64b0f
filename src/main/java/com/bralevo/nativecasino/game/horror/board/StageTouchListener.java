/*
 * Turns a completed tap on the background or the reels into a request for the screen to refresh
 * its controls.
 */
package com.bralevo.nativecasino.game.horror.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.hotelofhorror.network.BettingGameScreen;

class StageTouchListener extends InputListener {

    final GameStage stage;
    final BettingGameScreen listener;

    StageTouchListener(GameStage stage, BettingGameScreen listener) {
        this.stage = stage;
        this.listener = listener;
    }

    /**
     * Returning true claims the touch; without it scene2d would not deliver the matching touchUp.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        listener.updateControls();
    }
}
