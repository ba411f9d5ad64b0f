/*
 * Touch state of an action button; a new press can start only from Normal.
 */
package com.bralevo.nativecasino.game.actionbar;

enum ButtonState {
    Normal,
    Pressed,
    Disabled
}
