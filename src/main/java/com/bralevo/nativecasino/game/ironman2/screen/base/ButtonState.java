/*
 * Visual and input states of a TouchButton; only Normal accepts a new press.
 */
package com.bralevo.nativecasino.game.ironman2.screen.base;

public enum ButtonState {
    Normal,
    Pressed,
    Disabled
}
