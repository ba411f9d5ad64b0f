/*
 * Blackjack operations: listener registration, placing an array of bets, dealing, and sending a
 * player action.
 */
package com.bralevo.nativecasino.opengateway.service.blackjack;

import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;

public interface BlackjackApi {
    void addListener(BlackjackListener listener);
    void placeBet(long[] bets);
    void deal();
    void sendAction(BlackjackActionType action);
    void removeListener(BlackjackListener listener);
}
