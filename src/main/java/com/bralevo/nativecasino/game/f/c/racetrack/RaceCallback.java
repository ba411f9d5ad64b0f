package com.bralevo.nativecasino.game.f.c.racetrack;

/**
 * Interface for handling racing game events
 *
 */
public interface RaceCallback {
    /**
     * Called when place has been selected
     *
     * @param place place
     */
    void onPlaceSelected(int place);

    /**
     * Called when racing action finishes
     */
    void onRaceFinished();
}
