/*
 * Callbacks a jackpot presentation reports, one for each stage of its sequence.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

public interface PresentationListener {
    void onSymbolWin(int cell);

    void onPresentationEnd();

    void onIntroDone();

    void onTotalWinShown();

    void onRetreat();
}
