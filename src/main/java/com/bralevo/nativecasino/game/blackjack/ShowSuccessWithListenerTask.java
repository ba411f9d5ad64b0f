/*
 * Same step as ShowSuccessTask, used by showHint. After redrawing the full hint without the fade,
 * it starts the success animation wrapped in a set that carries the caller's listener, such as
 * RemoveViewOnEndListener for temporary bubbles.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class ShowSuccessWithListenerTask implements Runnable {
    final GestureHintView hint;
    final Animation.AnimationListener listener;

    ShowSuccessWithListenerTask(GestureHintView hint, Animation.AnimationListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    public void run() {
        hint.updateHint(100, false);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(hint.getSuccessAnimation());
        set.setAnimationListener(listener);
        hint.startAnimation(set);
    }
}
