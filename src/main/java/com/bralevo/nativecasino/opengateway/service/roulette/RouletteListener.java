/*
 * Declares the roulette callbacks fired by RouletteListenerList. The three error callbacks share
 * one signature, so only the method called separates add-coin, remove-coin and deal errors.
 */
package com.bralevo.nativecasino.opengateway.service.roulette;

import java.util.ArrayList;

public interface RouletteListener {

    void onAddCoinError(int _gameId, String _betList, int _betId, String _betData);

    void onRemoveCoinError(int _gameId, String _betList, int _betId, String _betData);

    void onDealResult(int _gameAmountServer, long _gameAmountClient);

    void onDealError(int _gameId, String _betList, int _betId, String _betData);

    void onHistoryUpdate(ArrayList _cardsList);
}
