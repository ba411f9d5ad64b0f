package com.bralevo.nativecasino.game.bonus;

/**
 * Callback to dismiss win panel.
 */
public interface WinDismissListener {
    /** Called on win panel dismissal. */
    void onDismiss();
}
