/*
 * Forwards the end of the ResultTask animation to the bonus callback as onResume, reaching it
 * through ResultTask's owner.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.bralevo.nativecasino.game.widget.animation.AnimationListener;

class ResultCallback2 implements AnimationListener {
    final ResultTask owner;

    ResultCallback2(ResultTask owner) {
        this.owner = owner;
    }
    @Override
    public void onFinished() {
        owner.owner.callback.onResume();
    }
}
