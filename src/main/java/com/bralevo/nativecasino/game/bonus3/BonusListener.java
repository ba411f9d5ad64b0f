/*
 * Callbacks raised by BonusPanel: onFinished when a spin stops, onStart and onCollect from its two
 * buttons.
 */
package com.bralevo.nativecasino.game.bonus3;

public interface BonusListener {

    void onFinished();
    void onStart();
    void onCollect();

}
