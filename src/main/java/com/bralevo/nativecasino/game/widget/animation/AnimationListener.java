/*
 * Callback run once when a timed animation finishes.
 */
package com.bralevo.nativecasino.game.widget.animation;

public interface AnimationListener {
    void onFinished();
}
