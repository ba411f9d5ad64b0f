package com.bralevo.nativecasino.game.blackjack;

/**
 * View operations for blackjack: set a delay, show messages or errors, and toggle input, betting
 * and hints.
 */
public interface BlackjackViewListener {

    void setDelay(float delay);

    void showMessage(String message);

    void showError2(String message);

    void setEnabled(boolean enabled);

    void setBetEnabled(boolean enabled);

    void setHintVisible(boolean visible);
}
