package com.bralevo.nativecasino.game.core.state;

// Enum representing the game state
public enum GamePhase {
    /**
     * The phase a BaseGameScreen starts in.
     */
    BETTING,
    SPINNING,
    SHOWING_RESULT,
}
