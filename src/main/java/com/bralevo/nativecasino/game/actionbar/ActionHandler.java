package com.bralevo.nativecasino.game.actionbar;

/**
 * Receives the presses of the action-bar buttons (BottomBar); the table's round controller
 * (HoldemGame) implements it.
 */
public interface ActionHandler {

    /** Clear: takes every chip off the bet areas. */
    void onCardsDealt();

    /** Deal: places the bets and asks for the cards. */
    void onDealConfirmed();

    /** Fold: gives up the round. */
    void onCancelRound();

    /** Call: places the raise bet (twice the ante). */
    void onRaise();

    /** New game: clears the table for the next round. */
    void onNewRound();

    /** Rebet: places the last round's bets again. */
    void onRestoreBets();

    /** Rebet x2: places the last round's bets doubled. */
    void onDoubleBets();

    /** Undo: takes back the last chip. */
    void onUndoLastBet();
}
