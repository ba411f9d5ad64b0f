package com.bralevo.nativecasino.opengateway.service.roulette;

import java.util.ArrayList;

/**
 * Roulette callbacks. RouletteListenerList calls them in registration order while holding its
 * lock.
 */
public interface RouletteListener {

    void onBetResponse(int _gameId, String _betList, int _betId, String _betData);

    void onBetRejected(int _gameId, String _betList, int _betId, String _betData);

    void onAmountChanged(int _gameAmountServer, long _gameAmountClient);

    void onBetCancelled(int _gameId, String _betList, int _betId, String _betData);

    void onResultsReceived(ArrayList _cardsList);
}
