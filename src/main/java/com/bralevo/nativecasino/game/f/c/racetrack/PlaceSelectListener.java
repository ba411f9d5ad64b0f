package com.bralevo.nativecasino.game.f.c.racetrack;

/**
 * Interface for handling select button press
 *
 */
interface PlaceSelectListener {
    /**
     * Called when button was pressed
     *
     * @param place place
     */
    void selectPlace(int place);
}
