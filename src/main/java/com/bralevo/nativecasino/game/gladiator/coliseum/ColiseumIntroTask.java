package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.gladiator2.SoundManager;

/**
 * Runs 2 s after the last stone reveals. The offset is minus half the screen height minus half
 * getHeight(), e.g. 720 and 100 give -410.
 */
class ColiseumIntroTask extends Timer.Task {
    final ColiseumView view;

    ColiseumIntroTask(ColiseumView view) {
        this.view = view;
    }

    @Override
    public void run() {
        SoundManager.getInstance().playColiseumIntro();
        view.spinButton.setVisible(true);
        view.spinButton.addAction(Actions.moveBy(0, (int) (-Gdx.graphics.getHeight()/2 - view.spinButton.getHeight()/2), 0.5f));
    }
}
