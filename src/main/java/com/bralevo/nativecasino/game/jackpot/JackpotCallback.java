/*
 * Receives how a jackpot round ended: onWinExit after a win, otherwise onNoWinExit.
 */
package com.bralevo.nativecasino.game.jackpot;

public interface JackpotCallback {

    void onWinExit();

    void onNoWinExit();
}
