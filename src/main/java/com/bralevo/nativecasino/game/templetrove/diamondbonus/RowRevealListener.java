/*
 * Moves the end of a row video onto the render thread so the board listener gets onRowRevealed
 * there.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.callbacks.video.Callback;

class RowRevealListener implements Callback {

    final DiamondBonusBoard board;

    RowRevealListener(DiamondBonusBoard board) {
        this.board = board;
    }

    @Override
    public void onComplete() {
        Gdx.app.postRunnable(new RowRevealListenerRunnable(this));
    }
}
