/*
 * Callback that SpinAnimationActor calls once when its frames have all played.
 */
package com.bralevo.nativecasino.game.bonus2;

public interface AnimationEndListener {
    void onAnimationEnd();
}
