/*
 * Lets a falling sign ask whether it is caught and report the outcome.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

public interface BonusInputListener {
    boolean isHit();
    void onHit();
    void onMiss();
}
