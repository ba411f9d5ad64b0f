package com.bralevo.nativecasino.game.ironman2;

import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;
import com.bralevo.nativecasino.opengateway.service.messages.jackpot.JackpotListener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.List;

/**
 * Only jackpot game responses are handled. Updates and resets are ignored.
 */
class JackpotResponseListener implements JackpotListener
{
    final SlotGameScreen owner;

    JackpotResponseListener(SlotGameScreen controller)
    {
        owner = controller;
    }

    @Override
    public void onJackpotUpdate(List data) { }

    @Override
    public void onMarvelJackpotGame(MarvelJackpotGameResponseInfo data)
    {
        CoreUtils.logMessage(SlotGameScreen.TAG, "marvelJackpotGameResponse");
        // The jackpot game is claimed from the server before it is activated. onResult then
        // collects it, since hasJackpot is true.
        owner.jackpotApi.requestMarvelJackpotGame();
        owner.session.activateJackpot(data);
    }

    @Override
    public void onMarvelFinishRound() { }
}
