/*
 * Single completion hook that a GameState calls when it has finished handling a spin result.
 */
package com.bralevo.nativecasino.game.core.state;

public interface StateCallback {
    void onDone();
}
