/*
 * Whether a slide-out panel is in view or slid out; LeftPanel and RightPanel each keep one.
 */
package com.bralevo.nativecasino.game.slot.controls;

enum PanelState {
    HIDE,
    VISIBLE
}
