/*
 * A scene2d action that clears its BetArea's chips in one act call and then reports itself
 * complete.
 */
package com.bralevo.nativecasino.game.blackjack.bet;

import com.badlogic.gdx.scenes.scene2d.Action;

class ClearBetAction extends Action {

    final BetArea betArea;

    ClearBetAction( BetArea betArea ) {
        this.betArea = betArea;
    }

    @Override
    public boolean act( float delta ) {
        betArea.clearChips();
        return true;
    }

}
