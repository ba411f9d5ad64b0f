/*
 * Input listener that GameStage attaches to the background and the reel view; each time a touch on
 * them is released, it asks the controller to check auto-spin.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.frankie.core.FrankieGameController;

class StageTouchListener extends InputListener {

    final GameStage stage;
    final FrankieGameController activity;

    StageTouchListener(GameStage stage, FrankieGameController activity) {
        this.stage = stage;
        this.activity = activity;
    }

    @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, which makes scene2d deliver the matching touchUp to
        // this listener. If it returned false, touchUp would never run and the auto-spin check
        // would be skipped.
        return true;
    }

    @Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        activity.checkAutoSpin();
    }


}
