/*
 * Timer task for autoplay that tries the next spin and, when the last result had a win, shows the
 * controls background.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.utils.Timer.Task;

class DelayedContinueTask extends Task {

    final PyramidGame game;

    DelayedContinueTask( PyramidGame game ) {
        this.game = game;
    }

    @Override
    public void run() {
        game.tryStartSpin();
        if( game.table.getWinResult().hasWin() ) {
            game.controls.setBackgroundVisible( true );
        }
    }
}
