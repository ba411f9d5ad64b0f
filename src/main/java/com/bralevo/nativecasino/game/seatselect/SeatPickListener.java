/*
 * Callbacks for when a seat choice starts and when its intro signals completion.
 */
package com.bralevo.nativecasino.game.seatselect;

public interface SeatPickListener {

    void onSelectionStart();
    void onSelectionEnd();
}
