package com.bralevo.nativecasino.callbacks;

/**
 * Implementations decide the unit of delay and what a false result means.
 */
public interface Scheduler {

    /**
     * Schedule task for execution
     */
    boolean schedule(long delay, Runnable task);

}
