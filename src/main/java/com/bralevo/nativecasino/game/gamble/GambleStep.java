package com.bralevo.nativecasino.game.gamble;

/**
 * Current step in gamble round.
 */
public enum GambleStep
{
    /**
     * Choosing gamble mode.
     */
    ChoosingMode,
    /**
     * Choosing card.
     */
    SelectingCard,
    /**
     * Opening selected card.
     */
    OpeningCards;
}
