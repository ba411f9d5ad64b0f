package com.bralevo.nativecasino.game.gamble;

/**
 * Listener for bet changes.
 */
public interface BetChangeListener
{
    /**
     * Called after every bet, coins, denomination or multiplier change, once the model is updated.
     */
    void onBetChanged(BetModel bet);
}
