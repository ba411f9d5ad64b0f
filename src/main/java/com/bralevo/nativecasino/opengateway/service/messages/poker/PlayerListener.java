/*
 * Receives poker responses and errors for the player's game: hand selection, deal, finish,
 * double-up and its card choice, plus client state notifications. PlayerState calls each method
 * for every registered listener while holding its lock.
 */
package com.bralevo.nativecasino.opengateway.service.messages.poker;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.List;

public interface PlayerListener {
    void onSelectHandResponse(int cards, List handStates, boolean bankruptOrActionTimeout, boolean samBlindTurn, GameBettingInfo bettingInfo , long bettingPossibilities);
    void onDealResponse(long winAmount, ArrayList winAmountPerHand);
    void onFinishResponse(ArrayList cards);
    void onDoubleUpResponse(PTCCard card);
    void onDoubleSelectResponse(ArrayList cards);
    void onClientStateNotification(long dealerHand, long dealerPrevPotSize, long potSize, int handIdx, boolean bankruptOrTimeout, boolean samBlindTurn, List handsState, int discardedCards);

    /**
     * Error callbacks for select, finish, double-up, double-select and collect-win share one
     * shape: code, description, secured deal delay and game window HTML.
     */
    void onSelectHandError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);
    /**
     * Only the deal error reports severity and source instead.
     */
    void onDealError(int severity, String source, int errorCode, String description);
    void onFinishError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);
    void onDoubleUpError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);
    void onDoubleSelectError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);
    void onCollectWinError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);

}
