package com.bralevo.nativecasino.game.gamble;

/**
 * Current state of game. E.g. we can be in waiting or dealt state
 */
public enum RoundState
{
    /**
     * The user is making a bet.
     */
    BETTING,
    /**
     * The cards are being dealt.
     */
    DEALING,
    /**
     * The cards have been dealt.
     */
    DEALT,
    /**
     * The dealing is finished.
     */
    FINISH_DEALING,
    /**
     * The result of last round is shown.
     */
    SHOWING_RESULT,
    /**
     * The gamble round is active.
     */
    GAMBLE;
}
