/*
 * The three display and input states a ThreeStateButton switches between.
 */
package com.bralevo.nativecasino.game.slot.controls;

public enum ButtonState {
    Normal,
    Pressed,
    Disabled
}
