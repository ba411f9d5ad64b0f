/*
 * States of the leprechaun's movement: idle, then start, run and stop for each direction.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

enum LeprechaunState {
    IDLE,
    START_LEFT,
    START_RIGHT,
    RUN_LEFT,
    RUN_RIGHT,
    STOP_LEFT,
    STOP_RIGHT
}
