package com.bralevo.nativecasino.game.model;

/**
 * Interface defining payline functionality
 */
public interface PayLine
{
    /**
     * Compared against the number of active lines: a line is paid only if its index is below that
     * count.
     */
    int getLineIndex();

    /**
     * One entry per reel, each an index into the 15-entry reel result array (reel * 3 + row).
     */
    int[] getPositions();
}
