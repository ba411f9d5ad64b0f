/*
 * Callbacks through which game logic drives the blackjack table view: setting the bet, dealing a
 * round, changing or hiding a hand's cards by HandIndexType, dealer cards, clearing and resetting
 * the table, and insurance prompts. It also has queries for the round's HandOutcome and for
 * whether insurance is on offer. Card lists are raw ArrayLists.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

import java.util.ArrayList;

public interface GameCallbacks  {
    void setBet(long bet);

    void dealRound(long bet, ArrayList p1, ArrayList p2, ArrayList p3, ArrayList p4);

    void showHandResult(HandIndexType handIndexType);

    void updateHandCards(HandIndexType handIndexType, ArrayList cards);

    void setDealerCards(ArrayList cards);

    void dealCard(ArrayList receiver, PTCCard card);

    void hideHand(HandIndexType cards);

    void addHandCards(HandIndexType receiver, ArrayList cards);

    void replaceHandCards(HandIndexType receiver, ArrayList cards);

    void clearTable();

    void showInsuranceOffer();

    HandOutcome getRoundResult();

    boolean isInsuranceOffered();

    void showRoundResults();

    void onTableReset();

}
