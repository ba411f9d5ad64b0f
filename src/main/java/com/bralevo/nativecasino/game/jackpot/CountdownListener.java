/*
 * Callback fired once, when a CountdownLabel reaches the end of its countdown.
 */
package com.bralevo.nativecasino.game.jackpot;

interface CountdownListener {
    void onFinished();
}
