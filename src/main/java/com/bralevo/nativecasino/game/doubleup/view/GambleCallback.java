/*
 * Callbacks through which the double-up view reports player input and timed events;
 * ResultTimerTask calls onDelayElapsed with 0.
 */
package com.bralevo.nativecasino.game.doubleup.view;

public interface GambleCallback {
    void onBet(int bet);

    void onHoldToggle(int index);

    void onCardSelected(int index);

    void onDelayElapsed(int delay);

    void onGambleChoice(int type);
}
