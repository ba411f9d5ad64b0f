/*
 * Wraps a Runnable as an animation step: start does nothing, and execute runs the callback and
 * marks the step finished at once, so it takes no frame time.
 */
package com.bralevo.nativecasino.game.animation.actions;

import com.bralevo.nativecasino.game.table.animation.Animation2;
import com.bralevo.nativecasino.game.table.animation.CardModel;

public class CallbackAction extends Animation2 {

    private final Runnable callback;

    public CallbackAction(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
    }

    @Override
    public CardModel getCardModel() {
        return null;
    }

    @Override
    public void execute(){
        // The callback runs before finished is set, so an exception from it leaves the step
        // unfinished.
        callback.run();
        finished = true;
    }
}
