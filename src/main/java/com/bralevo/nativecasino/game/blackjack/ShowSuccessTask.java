/*
 * Runs 100 ms after dismissHint draws the faded hint. It redraws the hint fully without the fade
 * oval, then starts the success animation, whose HintResetListener clears the hint when it ends.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.view.animation.AnimationSet;

class ShowSuccessTask implements Runnable {
    final GestureHintView hint;

    ShowSuccessTask(GestureHintView hint) {
        this.hint = hint;
    }

    public void run() {
        hint.updateHint(100, false);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(hint.getSuccessAnimation());
        hint.startAnimation(set);
    }
}
