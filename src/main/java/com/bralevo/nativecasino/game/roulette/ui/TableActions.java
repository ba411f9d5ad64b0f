package com.bralevo.nativecasino.game.roulette.ui;

/**
 * What the table's buttons ask of the roulette controller (RouletteGame); each action is carried
 * out by the screen through RouletteGameView.
 */
public interface TableActions {

    /** Closes betting and goes to the wheel for a spin. */
    void goToWheel();

    /** Leaves the wheel and returns to the betting table. */
    void backToTable();

    /** Takes back the last chip placement. */
    void undo();

    /** Places the last round's bets again. */
    void rebet();

    /** Places the last round's bets again, doubled. */
    void rebetX2();

    /** Removes every bet from the table. */
    void clearBets();

    /** Launches the ball without the rim swipe. */
    void autoStart();

    /** Switches between the compact table and the oval (neighbour) table. */
    void switchTable();

    /** Shows or hides the favourite bets panel. */
    void toggleFavBet();
}
