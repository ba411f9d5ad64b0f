/*
 * Callbacks for blackjack game events, covering the deal, client state, hand input requests and
 * responses, and game finish, plus three error callbacks that share a status code, status text,
 * button code and button text. The collection arguments are raw ArrayList values whose element
 * types are not declared here.
 */
package com.bralevo.nativecasino.opengateway.service.blackjack;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

import java.util.ArrayList;

public interface BlackjackListener {
    void onBetError(int status, String statusText, int button, String buttonText);
    void onDealResponse(long value, ArrayList firstList, ArrayList secondList, PTCCard card);
    void onClientStateNotification(long value, ArrayList firstList, ArrayList secondList, ArrayList thirdList, ArrayList fourthList);
    void onInputRequired(HandIndexType newHandIndex);
    void onInputResponse(HandIndexType handIndex, BlackjackActionType action, ArrayList bets);
    void onGameFinish(ArrayList cards);
    void onDealError(int status, String statusText, int button, String buttonText);
    void onInputError(int status, String statusText, int button, String buttonText);
}
