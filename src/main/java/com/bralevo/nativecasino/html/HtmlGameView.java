package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;

public interface HtmlGameView {
    void showNoGames();
    void showGames();
    /**
     * bettingInfo is null when each element of limits carries its own betting info.
     */
    void showLimits(GameBettingInfo bettingInfo, ArrayList limits);
    void showConnectionError();
    void logout();
    void showMessage(String message);
    void showErrorCode(int errorCode);
    void hideLoading();
    /** The broken game whose limits come next (the one launchNextGame asks for). */
    void setBrokenGame(NativeGame game);
}
