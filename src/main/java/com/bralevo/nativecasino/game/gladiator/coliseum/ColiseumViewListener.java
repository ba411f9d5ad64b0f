/*
 * Events from the coliseum view: pick, spin, animation ends and collect.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

public interface ColiseumViewListener {
    void onStoneSelected(int index);
    void onSpin();
    void onStoneRevealed();
    void onStoneCleared();
    void onCollectDone();
}
