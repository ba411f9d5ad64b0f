/*
 * Phases of a reel strip's motion, stepped through by ReelStrip.update.
 */
package com.bralevo.nativecasino.game.bonus.carousel;

enum ReelState {
    IDLE, START, SPIN, FINISH_WAITING, FINISH_SPINNING
}
