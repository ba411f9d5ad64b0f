package com.bralevo.nativecasino.opengateway.service.blackjack;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

import java.util.ArrayList;

/**
 * Callbacks from blackjack functionality. They run in the order listeners were added, while the
 * dispatcher holds its listener lock, so they must not add or remove listeners from inside a
 * callback.
 */
public interface BlackjackListener {
    void onStatusReceived(int status, String statusText, int button, String buttonText);
    void onDealtWithCard(long value, ArrayList firstList, ArrayList secondList, PTCCard card);
    void onResultReceived(long value, ArrayList firstList, ArrayList secondList, ArrayList thirdList, ArrayList fourthList);
    void onHandIndexChanged(HandIndexType newHandIndex);
    void onActionResult(HandIndexType handIndex, BlackjackActionType action, ArrayList bets);
    void onCardsReceived(ArrayList cards);
    void onStatusChanged(int status, String statusText, int button, String buttonText);
    void onStatusUpdated(int status, String statusText, int button, String buttonText);
}
