/*
 * Ends the win sequence. It stops and releases the animation player if one exists, gives touch
 * back to the panel, shows the win view and removes the animation's render layers.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;

class SoundStopTask extends Timer.Task {
    final JackpotGrid grid;

    SoundStopTask(JackpotGrid grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        if (this.grid.player != null) {
            this.grid.player.stop();
            this.grid.player.release();
            // Clearing the field keeps a later run from releasing the same player again.
            this.grid.player = null;
        }
        this.grid.screen.getRoot().setTouchable(Touchable.enabled);
        this.grid.screen.showWinView();
        this.grid.effectSource.removeLayers(this.grid.result.getAnimationPath());
    }
}
