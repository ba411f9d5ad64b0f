package com.bralevo.nativecasino.callbacks;

/**
 * Lifecycle contract defines methods start and stop
 */
public interface Lifecycle {
    void start();
    /**
     * The counterpart of start; the contract itself enforces no call order.
     */
    void stop();
}
