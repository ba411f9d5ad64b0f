/*
 * Fans slot-game events out to every registered SlotListener, calling each listener's matching
 * callback with the arguments unchanged. Every method synchronizes on the listener list, so
 * registration and delivery never overlap. A relay runs the callbacks on the caller's thread, in
 * registration order, while holding that lock. A listener that throws stops delivery to the
 * listeners after it, and the exception reaches the caller. Callbacks must not add or remove
 * listeners during a relay: the lock is reentrant, so the change goes through and the LinkedList
 * iterator then throws ConcurrentModificationException.
 */
package com.bralevo.nativecasino.opengateway.service.events;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.BC3DClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SlotEventBroadcaster{

	/**
	 * Raw list of SlotListener entries, cast on each relay; it is also the lock for every method.
	 */
	private final List listeners = new LinkedList();

	/**
	 * Duplicates are ignored, judged by the listener's equals through contains, so one listener
	 * gets each event once.
	 */
	public void addListener(SlotListener listener) {

		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	/**
	 * Removes the first equal entry; removing a listener that was never added does nothing.
	 */
	public void removeListener(SlotListener listener) {

		synchronized (listeners) {
			listeners.remove(listener);
		}

	}

	/**
	 * Passes the same reelResult list object to each listener, so a change made by one listener is
	 * seen by the next.
	 */
	public void relaySpinResponse(long gameId, ArrayList reelResult) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onSpinResponse(gameId,
							reelResult);
			}

		}
	}

	/**
	 * Like relaySpinResponse, but also passes bonusIndex, and delivers through onBc3dSpinResponse.
	 */
	public void relayBc3dSpinResponse(long gameId, int bonusIndex, ArrayList reelResult) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onBc3dSpinResponse(gameId,
						bonusIndex, reelResult);
			}

		}
	}

	/**
	 * Delivered through onClientStateNotification; every listener gets the same info object.
	 */
	public void relayClientState(ClientStateNotificationInfo info) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onClientStateNotification(info);
			}

		}
	}


	/**
	 * Delivered through onBc3dStateNotification, not a ClientState-named callback.
	 */
	public void relayBc3dClientState(BC3DClientStateNotificationInfo info) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onBc3dStateNotification(info);
			}

		}
	}

	/**
	 * Error fields go through in the order category, code, severity, description, the same shape
	 * as relayCasinoMayaBonusError and relayHotelOfHorrorPickBonusError.
	 */
	public void relaySpinError(int category, String code, int severity, String description) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onSpinError(category, code, severity, description);
			}

		}
	}

	/**
	 * Here gameId is a String, unlike the long gameId of relaySpinResponse and
	 * relayGladiatorBonus.
	 */
	public void relayFrankieDettoriBonus(String gameId, int bonusId, int variationId, ArrayList totalBets, ArrayList lines) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onFrankieDettoriBonus(gameId, bonusId, variationId, totalBets, lines);
			}
		}
	}

	/**
	 * Passes the prize info and the stripCards list unchanged to onFrankieDettoriBonusPick.
	 */
	public void relayFrankieDettoriBonusPick(BonusPrizeInfo fdInfo, ArrayList stripCards) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onFrankieDettoriBonusPick(fdInfo, stripCards);
			}

		}
	}

	/**
	 * Forwards selectionIndex, bonusPrizeId and bonusItemPrize, in that order, to
	 * onFrankieDettoriBonusRace.
	 */
	public void relayFrankieDettoriBonusRace(int selectionIndex, int bonusPrizeId, ArrayList bonusItemPrize) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onFrankieDettoriBonusRace(selectionIndex, bonusPrizeId, bonusItemPrize);

			}

		}
	}

	/**
	 * Unlike relaySpinError, code here is an int and the second field is a String type, so the
	 * order is category, type, code, message.
	 */
	public void relayFrankieDettoriBonusError(int category, String type, int code, String message) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onFrankieDettoriBonusError(category, type, code, message);
			}

		}
	}

	/**
	 * Forwards all 25 values in exactly the parameter order. To add a field, change the parameter
	 * list, this call and the listener's signature together.
	 */
	public void relayFrankieDettoriClientState(
			int paylinesNumber, int betPerLine, ArrayList lineWins, String anteBet, int anteBetWinAmount, int winAmount,
			int creditWin, boolean isEndOfBonusGame, long gameId, long clientId, ArrayList reelsState,
			int baseGameWinAmount, String description, ArrayList bonusDisplayData, ArrayList jackpotWins,
			int raterJackpotIndex, int rainbowJackpotWinAmount, ArrayList fixedCard, double raterJackpotAmount,
			double infiniBetWin, PTCCard extraCard, long extraCardIndex, int bonusGameMultiplier, String roundId,
			int gambleWinAmount) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onFrankieDettoriClientState(
						paylinesNumber, betPerLine, lineWins, anteBet, anteBetWinAmount, winAmount, creditWin,
						isEndOfBonusGame, gameId, clientId, reelsState, baseGameWinAmount, description,
						bonusDisplayData, jackpotWins, raterJackpotIndex, rainbowJackpotWinAmount, fixedCard,
						raterJackpotAmount, infiniBetWin, extraCard, extraCardIndex, bonusGameMultiplier,
						roundId, gambleWinAmount);
			}

		}
	}

	/**
	 * Delivered through onCasinoMayaBonus with index and the stops list.
	 */
	public void relayCasinoMayaBonus(int index, ArrayList stops) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onCasinoMayaBonus(index, stops);
			}
		}
	}

	/**
	 * Thirteen values go through in parameter order. Here featureCards comes before typeCards and
	 * powerLevel, whereas relayHotelOfHorrorClientState puts typeCards and powerLevel first.
	 */
	public void relayCasinoMayaClientState(ArrayList badgeNames, int damages, int rageLevel, ArrayList rageMeter, int level, int armor, int featureCards, ArrayList typeCards, int powerLevel, int collectedBetsAmount, int winAmount, ArrayList reelsData, ArrayList cardPicks) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onCasinoMayaClientState(badgeNames, damages, rageLevel, rageMeter, level, armor, featureCards, typeCards, powerLevel, collectedBetsAmount, winAmount, reelsData, cardPicks);
			}
		}
	}

	/**
	 * Same four-field error shape as relaySpinError, delivered through onCasinoMayaBonusError.
	 */
	public void relayCasinoMayaBonusError(int category, String code, int severity, String description) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onCasinoMayaBonusError(category, code, severity, description);
			}
		}
	}

	/**
	 * jackpotId is a long while accumulatedJackpotValue is an int; both go through unchanged with
	 * reelStrips.
	 */
	public void relayCloverGoldBonus(long jackpotId, int accumulatedJackpotValue, ArrayList reelStrips) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onCloverGoldBonus(jackpotId, accumulatedJackpotValue, reelStrips);
			}
		}
	}

	/**
	 * Twelve values in parameter order. It carries healAmount where relayCasinoMayaClientState
	 * carries level, and it has no typeCards.
	 */
	public void relayCloverGoldClientState(ArrayList badgeNames, int damages, int rageLevel, ArrayList rageMeter, int healAmount, int armor, int powerLevel, int featureCards, int collectedBetsAmount, int winAmount,  ArrayList reelsData, ArrayList cardPicks) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onCloverGoldClientState(badgeNames, damages, rageLevel, rageMeter, healAmount, armor, powerLevel, featureCards, collectedBetsAmount, winAmount, reelsData, cardPicks);
			}
		}
	}

	/**
	 * Passes gameId, liveJackpots, betPerLine, bonusGameType and details, in that order, to
	 * onHotelOfHorrorSpin.
	 */
	public void relayHotelOfHorrorSpin(long gameId, ArrayList liveJackpots, int betPerLine, ArrayList bonusGameType, ArrayList details) {
		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onHotelOfHorrorSpin(gameId, liveJackpots, betPerLine, bonusGameType, details);

			}

		}
	}

	/**
	 * Sixteen values in parameter order, ending with the long closestJpMatch.
	 * bonusWinAmountPlusTotal is present in neither relayCasinoMayaClientState nor
	 * relayCloverGoldClientState, and wildSubstitution is absent from both.
	 */
	public void relayHotelOfHorrorClientState(ArrayList badgeNames, int damages, int rageLevel, ArrayList rageMeter, int level, int armor, ArrayList typeCards, int powerLevel, int featureCards, int collectedBetsAmount, int winAmount, int bonusWinAmountPlusTotal, ArrayList reelsData, ArrayList cardPicks, ArrayList wildSubstitution, long closestJpMatch) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onHotelOfHorrorClientState(badgeNames, damages, rageLevel, rageMeter, level, armor, typeCards, powerLevel, featureCards, collectedBetsAmount, winAmount, bonusWinAmountPlusTotal, reelsData, cardPicks, wildSubstitution, closestJpMatch);
			}
		}
	}

	/**
	 * Carries no data; listeners only learn that the pick bonus event happened.
	 */
	public void relayHotelOfHorrorPickBonus(){

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onHotelOfHorrorPickBonus();
			}
		}
	}

	/**
	 * Same four-field error shape as relaySpinError, delivered through
	 * onHotelOfHorrorPickBonusError.
	 */
	public void relayHotelOfHorrorPickBonusError(int category, String code, int severity, String description){

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onHotelOfHorrorPickBonusError(category, code, severity, description);

			}

		}
	}

	/**
	 * gameId, clientId and serverTimestamp are all longs, so swapping two of them still compiles.
	 */
	public void relayGladiatorBonus(long gameId, long clientId, long serverTimestamp) {
		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorBonus(gameId, clientId, serverTimestamp);
			}
		}
	}

	/**
	 * bonusGame, totalWinAmount and winAmount are all ints, so the compiler cannot catch a swapped
	 * pair.
	 */
	public void relayGladiatorColiseumBonus(int bonusGame, int totalWinAmount, int winAmount) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorColiseumBonus(bonusGame, totalWinAmount, winAmount);
			}
		}
	}

	/**
	 * Passes the same rewards array to each listener without copying it.
	 */
	public void relayGladiatorColiseumBonusFinish(int[] rewards) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorColiseumBonusFinish(rewards);
			}
		}
	}

	/**
	 * Carries no error details, unlike relaySpinError.
	 */
	public void relayGladiatorColiseumBonusError(){

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorColiseumBonusError();
			}
		}
	}

	/**
	 * Seventeen values in parameter order, delivered through onGladiatorClientStateNotification.
	 * multiplier and multiplier2 are separate ints and must not be swapped.
	 */
	public void relayGladiatorClientState(ArrayList paylines, int coinSize, int betPerLine, int betLevel, int multiplier, ArrayList roundsData, int modifier, int winAmount, ArrayList jackpots, int liveJackpotWonId, int multiplier2, int bonusGameRound, int skippedRounds, String roundId, ArrayList bets, ArrayList reelsData, ArrayList wildSubstitution) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorClientStateNotification(paylines, coinSize, betPerLine, betLevel, multiplier, roundsData, modifier, winAmount, jackpots, liveJackpotWonId, multiplier2, bonusGameRound, skippedRounds, roundId, bets, reelsData, wildSubstitution);
			}
		}
	}

	/**
	 * jackpotNominal is a long; both lists are passed as given to onGladiatorJackpotBonus.
	 */
	public void relayGladiatorJackpotBonus(ArrayList lastWonJackpots, ArrayList jackpots, long jackpotNominal){

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onGladiatorJackpotBonus(lastWonJackpots, jackpots, jackpotNominal);
			}

		}
	}

	/**
	 * Signals the end of the jackpot bonus with no data.
	 */
	public void relayGladiatorJackpotBonusFinish() {
		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorJackpotBonusFinish();
			}
		}
	}

	/**
	 * Carries no error details.
	 */
	public void relayGladiatorJackpotBonusError() {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onGladiatorJackpotBonusError();
			}
		}
	}

	/**
	 * Sixteen values in parameter order, including the String clientData and the int bc3dLevel,
	 * delivered to onGladiatorJackpotClientState.
	 */
	public void relayGladiatorJackpotClientState(ArrayList displayNames, int damages, int rageLevel, ArrayList rageMeter, int healAmount, int armor, ArrayList cards, int level, int powerLevel, int collectedBetsAmount, int winAmount, String clientData, int bc3dLevel, int scatterWinAmount, ArrayList reelsData, ArrayList cardPicks) {

		synchronized (listeners) {
			for(Iterator i = listeners.iterator(); i.hasNext();){
				((SlotListener)i.next()).onGladiatorJackpotClientState(displayNames, damages, rageLevel, rageMeter, healAmount, armor, cards, level, powerLevel, collectedBetsAmount, winAmount, clientData, bc3dLevel, scatterWinAmount, reelsData, cardPicks);
			}
		}
	}

}
