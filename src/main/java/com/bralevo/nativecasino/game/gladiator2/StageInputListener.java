/*
 * Touch listener shared by the stage's base background and reel board; releasing a touch on either
 * asks the spin controller to refresh its controls.
 */
package com.bralevo.nativecasino.game.gladiator2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.coliseum.SpinController;

class StageInputListener extends InputListener {
    final GameStage stage;
    final SpinController controller;

    StageInputListener(GameStage rootStage, SpinController spinController) {
        super();
        stage = rootStage;
        controller = spinController;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y,
            int pointer, int button) {

        // Returning true claims the touch so scene2d delivers the matching touchUp to this
        // listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y,
            int pointer, int button) {
        this.controller.refreshSpinControls();
    }
}
