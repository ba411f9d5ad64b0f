/*
 * Two steering modes: Gestures from the left tutorial button, Accelerometer from the right.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

public enum ControlMode {
    Gestures,
    Accelerometer
}
