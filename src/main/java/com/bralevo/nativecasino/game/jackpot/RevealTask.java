/*
 * Timer task that ends the quiet reveal: it shows the symbol's square art tinted grey, stores the
 * symbol and reports the reel to the grid.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;

class RevealTask extends Timer.Task {
    final JackpotReel reel;
    final PowerLevel symbol;

    RevealTask(JackpotReel reel, PowerLevel symbol) {
        this.reel = reel;
        this.symbol = symbol;
    }

    @Override
    public void run() {
        this.reel.setDrawable(new TextureRegionDrawable(new TextureRegion(IronMan2Assets.getInstance().getTexture(this.symbol.getSquareImagePath()))));
        this.reel.setColor(Color.GRAY);
        // The symbol is stored before onReelRevealed because the grid reads it to count matches
        // and to find unrevealed reels.
        this.reel.symbol = this.symbol;
        this.reel.owner.onReelRevealed(this.reel);
    }
}
