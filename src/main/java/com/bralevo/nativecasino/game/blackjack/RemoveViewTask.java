/*
 * Posted by RemoveViewOnEndListener, it calls removeView for that listener's bubble on the parent
 * of its BubbleView.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.view.ViewGroup;

class RemoveViewTask implements Runnable {
    final RemoveViewOnEndListener listener;

    RemoveViewTask(RemoveViewOnEndListener listener) {
        this.listener = listener;
    }

    public void run() {
        ((ViewGroup) listener.view.getParent()).removeView(listener.bubble);
    }
}
