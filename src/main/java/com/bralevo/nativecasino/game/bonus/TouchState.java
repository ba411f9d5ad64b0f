package com.bralevo.nativecasino.game.bonus;

/**
 * Pressed states for a coin.
 */
enum TouchState {
    /**
     * Goes None, then TouchDown, then TouchUp. Only disabling the coin returns it to None.
     */
    None, // no press/release
    TouchDown, // button was pressed
    TouchUp // button was pressed and released
}
