/*
 * Lets SpinResultHandler report that a spin result is ready, a server round is complete, or an
 * error was shown.
 */
package com.bralevo.nativecasino.game.core.state;

public interface SpinEventListener {
    void onSpinRequested();

    void onSpinCompleted();

    void onErrorShown();
}
