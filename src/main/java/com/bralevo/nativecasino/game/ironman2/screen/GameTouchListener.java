/*
 * Listener that GameView puts on its background and reels: any touch that ends on them asks the
 * game to update its spin button.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.ironman2.SlotGameScreen;

class GameTouchListener extends InputListener {
    final GameView view;
    final SlotGameScreen game;

    GameTouchListener(GameView view, SlotGameScreen game) {
        this.view = view;
        this.game = game;
    }

    /**
     * Returning true claims the touch, which scene2d requires before it delivers the matching
     * touchUp to this listener.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // return true to indicate the event was handled
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        game.updateSpinButton();
    }
}
