package com.bralevo.nativecasino.callbacks;

/**
 * Defines seek and finish methods
 */
public interface StateListener {
    /**
     * Reports a seek, passing the play state from before and after it.
     */
    void onSeek(long duration, boolean wasPlaying, long position, boolean isPlaying);
    void onFinish();
}
