/*
 * Receives bonus-round events: start, chosen control mode, pause, resume and end.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

public interface BonusCallback {
    void onStart();
    void onMode(ControlMode mode);
    void onPause();
    void onResume();
    void onEnd();
}
