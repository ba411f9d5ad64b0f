/*
 * Callbacks that RailwayTrack fires from update, one for each end stop and one for each item
 * index.
 */
package com.bralevo.nativecasino.game.hotelbonus;

public interface TrackListener {
    void onFirstStopReached();

    void onSecondStopReached();

    void onThirdStopReached();

    void onItemReached(int i);
}
