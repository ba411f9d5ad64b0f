/*
 * Two display states for slot controls, hidden or visible.
 */
package com.bralevo.nativecasino.game.slot.controls;

enum Visibility {
    HIDE, VISIBLE
}
