/*
 * Told after an asynchronously prepared video has started playing.
 */
package com.bralevo.nativecasino.callbacks.video;

public interface ReadyListener {
    void onReady();
}
