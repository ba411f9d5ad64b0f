/*
 * Runs when a reel's reveal video finishes: it stores the symbol on the reel, swaps the reel image
 * to the symbol's square artwork and reports the reel to its grid.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;

class EffectCompleteCallback implements Callback {
    final JackpotReel reel;
    final PowerLevel symbol;

    EffectCompleteCallback(JackpotReel reel, PowerLevel symbol) {
        this.reel = reel;
        this.symbol = symbol;
    }

    @Override
    public void onComplete() {
        // The symbol must be set before the grid is notified, because onReelRevealed reads it and
        // isRevealed depends on it.
        this.reel.symbol = this.symbol;
        this.reel.setDrawable(new TextureRegionDrawable(new TextureRegion(IronMan2Assets.getInstance().getTexture(this.symbol.getSquareImagePath()))));
        this.reel.owner.onReelRevealed(this.reel);
    }
}
