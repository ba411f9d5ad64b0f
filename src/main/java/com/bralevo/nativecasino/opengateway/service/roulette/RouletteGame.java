/*
 * Declares roulette commands, namely coin placement, deal and index mapping, plus listener
 * registration.
 */
package com.bralevo.nativecasino.opengateway.service.roulette;

public interface RouletteGame {

    int mapIndex(int index);

    void deal();

    void addCoin(long coin,int index);

    void removeListener(RouletteListener l);

    void addListener(RouletteListener l);
}
