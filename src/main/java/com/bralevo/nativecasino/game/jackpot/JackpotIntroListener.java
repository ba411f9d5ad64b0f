/*
 * When the intro countdown ends, replaces the intro image and label with the game table, starts
 * the round timer and lets taps reach the tiles.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class JackpotIntroListener implements CountdownListener {

    final JackpotPanel panel;

    JackpotIntroListener(JackpotPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFinished() {
        panel.getRoot().removeActor(panel.introImage, true);
        panel.getRoot().removeActor(panel.introLabel, true);
        panel.addActor(panel.rootTable);
        panel.timer.startCountdown();
        // childrenOnly lets the tiles take touches while the table itself ignores them.
        panel.tileTable.setTouchable(Touchable.childrenOnly);
    }

}
