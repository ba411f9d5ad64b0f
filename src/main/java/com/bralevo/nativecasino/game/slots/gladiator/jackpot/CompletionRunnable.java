/*
 * Runnable posted to the render thread that calls the completion callback held by the given
 * listener.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

class CompletionRunnable implements Runnable {

    final CompletionListener completion;

    CompletionRunnable(CompletionListener completion) {
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.callback.onComplete();
    }
}
