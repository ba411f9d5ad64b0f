/*
 * Drops the slot's coin with animation on a tap, or on a steep downward fling.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class CoinSlotGestureListener extends ActorGestureListener {
    /** Outer reference. */
    final CoinSlot owner;

    CoinSlotGestureListener(CoinSlot owner) {
        this.owner = owner;
    }

    @Override
    public void fling(InputEvent event, float velocityX, float velocityY, int button) {
        // Example: velocityX 100 and velocityY -300 give a ratio of 3, so the coin drops. A zero
        // velocityX with a negative velocityY gives an infinite ratio, which also drops it.
        if (Math.abs(velocityY / velocityX) > 2 && velocityY < 0f) {
            owner.drop(true);
        }
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        owner.drop(true);
    }
}
