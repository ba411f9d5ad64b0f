/*
 * One-shot action that clears the given spot's chips and finishes on its first act call.
 */
package com.bralevo.nativecasino.game.baccarat2;

import com.badlogic.gdx.scenes.scene2d.Action;

class ResetAction extends Action {
    final BetSpot spot;

    ResetAction(BetSpot site) {
        spot = site;
    }

    @Override
    public boolean act(float delta) {
        spot.clearChips();
        return true;
    }
}
