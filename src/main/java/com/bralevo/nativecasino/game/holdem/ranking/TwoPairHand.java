/*
 * Checks whether a card list holds two pairs and supplies the values used to rank it. matches
 * sorts a copy of the cards, records the first two different paired values it finds in that order,
 * and keeps every other card as a kicker. The getters only read those fields, so matches must run
 * before any of them; fromCards does this on a new instance.
 */
package com.bralevo.nativecasino.game.holdem.ranking;

import com.bralevo.nativecasino.game.holdem.hand.AbstractHand;
import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TwoPairHand extends AbstractHand {

	private PTCCardValueType firstPair, secondPair;
	private List kickers;

	public TwoPairHand() {
		super(2, 1, 7, HandRank.TWO_PAIR);
	}

	@Override
	public boolean matches(List cards) {
		// Two copies are made: sorted is scanned for pairs, and kickers loses each paired card
		// until only the unpaired ones remain.
		LinkedList sorted = new LinkedList(cards);
		kickers = new ArrayList(cards);
		
		Collections.sort(sorted, aceHighOrder);
		Collections.sort(kickers, aceHighOrder);
		
		boolean pairMatched = false;
		boolean secondPairFound = false;
		// After sorting, a pair shows up as two equal neighbours. A third card of the first pair's
		// value is skipped, so three of a kind counts once. The loop breaks after the second pair,
		// so with three pairs the third pair's cards stay among the kickers.
		for (int iter = 1;iter < sorted.size();iter ++) {
			PTCCard c = (PTCCard)sorted.get(iter - 1);
			PTCCard nextC = (PTCCard)sorted.get(iter);
			if (c.getPtcCardValueType() == nextC.getPtcCardValueType()) {
				if (!pairMatched) {
					pairMatched = true;
					firstPair = nextC.getPtcCardValueType();
					kickers.remove(sorted.get(iter-1));
					kickers.remove(sorted.get(iter));
				} else if (firstPair != nextC.getPtcCardValueType()){
					secondPairFound = true;
					secondPair = nextC.getPtcCardValueType();
					kickers.remove(sorted.get(iter-1));
					kickers.remove(sorted.get(iter));
					break;
				}
			}
		}
		return secondPairFound;
	}
	
	private PTCCardValueType highPairType() {
		// The two values are never equal, because the second pair must differ from the first.
		return (firstPair.getValue() > secondPair.getValue())?firstPair:secondPair;
	}

	private PTCCardValueType lowPairType() {
		return (firstPair.getValue() < secondPair.getValue())?firstPair:secondPair;
	}
	
	
	@Override
	public int getPrimaryValue(int iter) {
		return ((iter == 0)?highPairType():lowPairType()).getValue();
	}
	
	@Override
	public int getPrimaryCount() {
		return 2;
	}
	
	@Override
	public int getSecondaryValue(int iter) {
		// The first remaining kicker in sort order is returned whatever iter is, in line with a
		// secondary count of 1.
		return ((PTCCard)kickers.get(0)).getPtcCardValueType().getValue();
	}
	
	@Override
	public int getSecondaryCount() {
		return 1;
	}

	@Override
	public Hand fromCards(List cards) {
		// Matching runs on a new hand, so the receiver's fields are left as they were. The hand is
		// returned even when matches finds no two pair.
		Hand hand = new TwoPairHand();
		hand.matches(cards);
		return hand;
	}

	@Override
	public boolean isBonusEligible() {
		return true;
	}

	@Override
	public boolean isQualifying() {
		return true;
	}
}
