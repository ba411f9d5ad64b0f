/*
 * Hooks a game screen gets on spin and auto-spin start and end, bet and balance changes, and
 * auto-play view mode.
 */
package com.bralevo.nativecasino.game.core;

import com.bralevo.nativecasino.game.model.AutoPlayMode;

public interface GameCallbacks {
    void onSpinStart();
    void onSpinEnd();

    void onAutoSpinStart();
    void onAutoSpinEnd();

    void onBetChanged();

    void onBalanceChanged();

    void setViewContext(AutoPlayMode context);
}
