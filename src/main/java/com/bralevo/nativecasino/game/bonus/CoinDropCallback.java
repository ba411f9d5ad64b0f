/*
 * Runs at the end of the coin's drop move and forwards to the slot's DropListener.
 */
package com.bralevo.nativecasino.game.bonus;

class CoinDropCallback implements Runnable {
    /** Outer reference. */
    final CoinSlot owner;

    CoinDropCallback(CoinSlot owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onDropped();
    }
}
