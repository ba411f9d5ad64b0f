/*
 * Timer task that reveals the stored prizes across the stored row two seconds after the row video
 * is prepared.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import com.badlogic.gdx.utils.Timer;

class RowRevealTask extends Timer.Task {

    final RowRevealAnimation animation;

    RowRevealTask(RowRevealAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        animation.board.showRow(animation.row, animation.prizes);
    }
}
