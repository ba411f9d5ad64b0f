package com.bralevo.nativecasino.game.roulette.betting.controls;

/**
 * State of a StateButton.
 */
public enum ButtonState {

    NORMAL,

    PRESSED,

    /**
     * ButtonInputListener ignores touch down and up in this state.
     */
    DISABLED,
}
