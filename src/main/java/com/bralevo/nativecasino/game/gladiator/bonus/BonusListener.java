/*
 * Callbacks from the bonus choice panel's Apply and Random buttons.
 */
package com.bralevo.nativecasino.game.gladiator.bonus;

public interface BonusListener {
    void onSelect(int[] choices);
    void onRandom();
}
