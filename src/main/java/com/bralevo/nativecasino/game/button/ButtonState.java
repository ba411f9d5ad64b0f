/*
 * Visual and input state of an ActionButton; only Normal accepts presses.
 */
package com.bralevo.nativecasino.game.button;

public enum ButtonState {
    Normal,
    Pressed,
    Disabled,
}
