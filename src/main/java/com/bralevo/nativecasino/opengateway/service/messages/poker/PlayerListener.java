package com.bralevo.nativecasino.opengateway.service.messages.poker;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * PlayerState calls all of these synchronously under its listener lock, on whichever thread raised
 * the event.
 */
public interface PlayerListener {
    void onBettingInfo(int cards, List handStates, boolean bankruptOrActionTimeout, boolean samBlindTurn, GameBettingInfo bettingInfo , long bettingPossibilities);
    void onWin(long winAmount, ArrayList winAmountPerHand);
    void onCards(ArrayList cards);
    void onCard(PTCCard card);
    void onDoubleUpCards(ArrayList cards);
    void onHandState(long dealerHand, long dealerPrevPotSize, long potSize, int handIdx, boolean bankruptOrTimeout, boolean samBlindTurn, List handsState, int discardedCards);

    /**
     * The result callbacks share one signature and differ only in which PlayerState method calls
     * them.
     */
    void onResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);
    void onError(int severity, String source, int errorCode, String description);
    void onDealResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);
    void onDoubleUpResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);
    void onSelectResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);
    void onCollectResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML);

}
