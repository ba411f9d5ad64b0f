package com.bralevo.nativecasino.game.gamble;

/**
 * Outcome of gamble
 */
public enum GambleOutcome
{
    /**
     * Dealer card is greater than player card.
     */
    DealerWin,
    /**
     * Dealer and player have same cards.
     */
    Push,
    /**
     * Player card is greater than dealer card.
     */
    PlayerWin
}
