/*
 * Callback interface that adds a single no-argument onAction method to the GameCallbacks contract.
 */
package com.bralevo.nativecasino.game.horror.board;

import com.bralevo.nativecasino.game.core.GameCallbacks;

/**
 * Action listener interface
 *
 */
public interface ActionListener extends GameCallbacks {
    void onAction();
}
