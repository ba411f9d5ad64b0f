/*
 * Timer task fired two seconds after the full-board video is prepared; it reveals every cell from
 * the stored prize grid.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import com.badlogic.gdx.utils.Timer;

class AllRevealTask extends Timer.Task {

    final AllRevealAnimation animation;

    AllRevealTask(AllRevealAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        animation.board.showAll(animation.prizeGrid);
    }
}
