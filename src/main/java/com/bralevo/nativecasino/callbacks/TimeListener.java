/*
 * Callback that receives a position, an elapsed time and an estimated size on each tick.
 */
package com.bralevo.nativecasino.callbacks;

public interface TimeListener {
    void onTick(long position, long elapsedTime, long estimatedSize);
}
