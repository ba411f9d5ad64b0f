/*
 * Timer task that shows the stored prize in the stored cell two seconds after its video is
 * prepared.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import com.badlogic.gdx.utils.Timer;

class RevealTask extends Timer.Task {

    final RevealAnimation animation;

    RevealTask(RevealAnimation animation) {
        this.animation = animation;
    }
    
    @Override
    public void run() {
        animation.board.showCell(animation.row, animation.column, animation.prize);
    }
}
