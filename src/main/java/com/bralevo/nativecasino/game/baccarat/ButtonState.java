/*
 * The three looks and input modes a BaseButton can be in.
 */
package com.bralevo.nativecasino.game.baccarat;

enum  ButtonState {
    Normal,
    Pressed,
    Disabled
}
