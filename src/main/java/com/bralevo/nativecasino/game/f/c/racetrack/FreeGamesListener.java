/*
 * Callback the free-games continue button fires when it is clicked.
 */
package com.bralevo.nativecasino.game.f.c.racetrack;

interface FreeGamesListener {
    void onFinish();
}
