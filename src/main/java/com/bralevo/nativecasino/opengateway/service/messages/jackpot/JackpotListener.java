package com.bralevo.nativecasino.opengateway.service.messages.jackpot;

import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;

import java.util.List;

/**
 * LimitState calls these synchronously under its listener lock. onMarvelFinishRound carries no data.
 */
public interface JackpotListener {

    void onMarvelJackpotGame(MarvelJackpotGameResponseInfo marvelJackpotGameResponseInfo);

    void onMarvelFinishRound();

    void onJackpotUpdate(List jackpots);

}
