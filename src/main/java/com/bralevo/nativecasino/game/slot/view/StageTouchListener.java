/*
 * Shared by the background and reel board of GameStage; each released touch on either one asks the
 * game controller to refresh its controls.
 */
package com.bralevo.nativecasino.game.slot.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.bonus.flow.PyramidGame;

class StageTouchListener extends InputListener {

    final GameStage owner;
    final PyramidGame controller;

    StageTouchListener(GameStage owner, PyramidGame controller) {
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Claiming the touch here is what makes scene2d send the later touchUp.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        controller.refreshControls();
    }
}
