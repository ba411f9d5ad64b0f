package com.bralevo.nativecasino.game.roulette.betting.controls;

/**
 * Mode of the undo+rebet button. One or another function will be invoked when clicking the button.
 */
public enum UndoRebetMode {

    /**
     * UndoRebetButton treats every value other than REBET as UNDO.
     */
    UNDO,
    REBET,
}
