/*
 * Listener that BubbleView.showTemporaryMessage attaches to a temporary bubble's success
 * animation. When the animation ends, it posts a RemoveViewTask through the BubbleView's handler,
 * so the removal happens in a later message rather than inside the callback.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.view.animation.Animation;

class RemoveViewOnEndListener implements Animation.AnimationListener {
    final BubbleView view;
    final GestureHintView bubble;

    RemoveViewOnEndListener(BubbleView view, GestureHintView bubble) {
        this.view = view;
        this.bubble = bubble;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        view.handler.post(new RemoveViewTask(this));
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
