/*
 * Marks a CoinButton press as long once it has been held for the configured long-press duration.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class CoinLongPressListener extends ActorGestureListener {
    /** Outer reference. */
    final CoinButton owner;

    CoinLongPressListener(CoinButton owner, float halfTapSquareSize, float tapCountInterval, float longPressDuration, float maxFlingDelay) {
        super(halfTapSquareSize, tapCountInterval, longPressDuration, maxFlingDelay);
        this.owner = owner;
    }

    @Override
    public boolean longPress(Actor actor, float x, float y) {
        // CoinClickListener reads this flag on click to call onLongSelect. Returning false still
        // lets other gestures fire.
        owner.panned = true;
        return false;
    }
}
