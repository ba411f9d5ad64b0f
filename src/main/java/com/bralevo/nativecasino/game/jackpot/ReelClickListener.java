/*
 * Reveals a clicked reel with its video, using the next queued symbol; a click on a reel that
 * already has a symbol does nothing.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReelClickListener extends ClickListener {
    final JackpotReel reel;
    final JackpotGrid owner;

    ReelClickListener(JackpotReel reel, JackpotGrid owner) {
        this.reel = reel;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!this.reel.isRevealed()) {
            this.reel.reveal(this.owner.nextSymbol(), true);
        }
    }
}
