/*
 * Notified once a video's playback ends or its asynchronous start fails.
 */
package com.bralevo.nativecasino.callbacks.video;

public interface Callback {
    void onComplete();
}
