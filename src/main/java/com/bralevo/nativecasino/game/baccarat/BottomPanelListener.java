/*
 * Callbacks the bottom-panel buttons invoke for each player action.
 */
package com.bralevo.nativecasino.game.baccarat;

public interface BottomPanelListener {
    void onDeal();

    void onClear();

    void onRebet();

    void onUndo();

    void onNewGame();

    void onClose();
}
