/*
 * Runs the async handler's completion callback; CompletionHandlerAsync posts it to the libGDX
 * thread.
 */
package com.bralevo.nativecasino.callbacks.video;

class CallbackRunnableAsync implements Runnable {

    final CompletionHandlerAsync handler;

    CallbackRunnableAsync(CompletionHandlerAsync handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.callback.onComplete();
    }
}
