/*
 * Reel phases: idle, wind-up, fast spin, approaching target, overshoot and settle.
 */
package com.bralevo.nativecasino.game.reel;

enum SpinState {
    IDLE, START, SPIN, FINISH_WAITING, FINISH_SPINING
}
