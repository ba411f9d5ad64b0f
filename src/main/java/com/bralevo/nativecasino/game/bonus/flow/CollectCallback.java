/*
 * Once the bonus-pick presentation finishes, starts the pick bonus with the table's current total
 * bet.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class CollectCallback implements StateCallback {

    final PyramidGame game;

    CollectCallback( PyramidGame game ) {
        this.game = game;
    }

    @Override
    public void onDone() {
        game.pickBonus.start( game.table.getTotalBet() );
    }
}
