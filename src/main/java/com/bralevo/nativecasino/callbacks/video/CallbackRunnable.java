/*
 * Runs the handler's completion callback; CompletionHandler posts it to the libGDX thread.
 */
package com.bralevo.nativecasino.callbacks.video;

class CallbackRunnable implements Runnable {

    final CompletionHandler handler;

    CallbackRunnable(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.callback.onComplete();
    }
}
