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

	private final List listeners = new LinkedList();

	public void addListener(SlotListener listener) {

		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public void removeListener(SlotListener listener) {

		synchronized (listeners) {
			listeners.remove(listener);
		}

	}

	public void relayReelResult(long gameId, ArrayList reelResult) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onPaylinesReceived(gameId,
							reelResult);
			}

		}
	}

	public void relayReelResultWithIndex(long gameId, int bonusIndex, ArrayList reelResult) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onBonusAwarded(gameId,
						bonusIndex, reelResult);
			}

		}
	}

	public void relayClientState(ClientStateNotificationInfo info) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onClientStateNotification(info);
			}

		}
	}


	public void relayBc3dClientState(BC3DClientStateNotificationInfo info) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onBc3dStateNotification(info);
			}

		}
	}

	public void relayStatusMessage(int category, String code, int severity, String description) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onStatusMessage(category, code, severity, description);
			}

		}
	}

	public void relayBonusSelection(String gameId, int bonusId, int variationId, ArrayList totalBets, ArrayList lines) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onFreeSpinsUpdate(gameId, bonusId, variationId, totalBets, lines);
			}
		}
	}

	public void relayBonusPrize(BonusPrizeInfo fdInfo, ArrayList stripCards) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onBonusPrizes(fdInfo, stripCards);
			}

		}
	}

	public void relayPickResult(int selectionIndex, int bonusPrizeId, ArrayList bonusItemPrize) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onFeatureResponse(selectionIndex, bonusPrizeId, bonusItemPrize);

			}

		}
	}

	public void relayErrorMessage(int category, String type, int code, String message) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onMessageError(category, type, code, message);
			}

		}
	}

	public void relaySpinOutcome(
			int paylinesNumber, int betPerLine, ArrayList lineWins, String anteBet, int anteBetWinAmount, int winAmount,
			int creditWin, boolean isEndOfBonusGame, long gameId, long clientId, ArrayList reelsState,
			int baseGameWinAmount, String description, ArrayList bonusDisplayData, ArrayList jackpotWins,
			int raterJackpotIndex, int rainbowJackpotWinAmount, ArrayList fixedCard, double raterJackpotAmount,
			double infiniBetWin, PTCCard extraCard, long extraCardIndex, int bonusGameMultiplier, String roundId,
			int gambleWinAmount) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onSpinResult(
						paylinesNumber, betPerLine, lineWins, anteBet, anteBetWinAmount, winAmount, creditWin,
						isEndOfBonusGame, gameId, clientId, reelsState, baseGameWinAmount, description,
						bonusDisplayData, jackpotWins, raterJackpotIndex, rainbowJackpotWinAmount, fixedCard,
						raterJackpotAmount, infiniBetWin, extraCard, extraCardIndex, bonusGameMultiplier,
						roundId, gambleWinAmount);
			}

		}
	}

	public void relayLineWins(int index, ArrayList stops) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onReelsReceived(index, stops);
			}
		}
	}

	public void relayFeatureState(ArrayList badgeNames, int damages, int rageLevel, ArrayList rageMeter, int level, int armor, int featureCards, ArrayList typeCards, int powerLevel, int collectedBetsAmount, int winAmount, ArrayList reelsData, ArrayList cardPicks) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onBaseGameState(badgeNames, damages, rageLevel, rageMeter, level, armor, featureCards, typeCards, powerLevel, collectedBetsAmount, winAmount, reelsData, cardPicks);
			}
		}
	}

	public void relayWarning(int category, String code, int severity, String description) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onNotice(category, code, severity, description);
			}
		}
	}

	public void relayJackpotUpdate(long jackpotId, int accumulatedJackpotValue, ArrayList reelStrips) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onBonusMeta(jackpotId, accumulatedJackpotValue, reelStrips);
			}
		}
	}

	public void relayFeatureStateShort(ArrayList badgeNames, int damages, int rageLevel, ArrayList rageMeter, int healAmount, int armor, int powerLevel, int featureCards, int collectedBetsAmount, int winAmount,  ArrayList reelsData, ArrayList cardPicks) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onSubFeatureState(badgeNames, damages, rageLevel, rageMeter, healAmount, armor, powerLevel, featureCards, collectedBetsAmount, winAmount, reelsData, cardPicks);
			}
		}
	}

	public void relayTimedState(long gameId, ArrayList liveJackpots, int betPerLine, ArrayList bonusGameType, ArrayList details) {
		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onWinLinesReceived(gameId, liveJackpots, betPerLine, bonusGameType, details);

			}

		}
	}

	public void relayFinalState(ArrayList badgeNames, int damages, int rageLevel, ArrayList rageMeter, int level, int armor, ArrayList typeCards, int powerLevel, int featureCards, int collectedBetsAmount, int winAmount, int bonusWinAmountPlusTotal, ArrayList reelsData, ArrayList cardPicks, ArrayList wildSubstitution, long closestJpMatch) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onExtraFeatureState(badgeNames, damages, rageLevel, rageMeter, level, armor, typeCards, powerLevel, featureCards, collectedBetsAmount, winAmount, bonusWinAmountPlusTotal, reelsData, cardPicks, wildSubstitution, closestJpMatch);
			}
		}
	}

	public void relayReset(){

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorBonusFinish();
			}
		}
	}

	public void relayInfoMessage(int category, String code, int severity, String description){

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onWarning(category, code, severity, description);

			}

		}
	}

	public void relayTimestamps(long gameId, long clientId, long serverTimestamp) {
		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorBonus(gameId, clientId, serverTimestamp);
			}
		}
	}

	public void relayCounters(int bonusGame, int totalWinAmount, int winAmount) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorColiseumBonus(bonusGame, totalWinAmount, winAmount);
			}
		}
	}

	public void relayIndexes(int[] rewards) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorColiseumBonusFinish(rewards);
			}
		}
	}

	public void relayStart(){

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorColiseumBonusError();
			}
		}
	}

	public void relayBigState(ArrayList paylines, int coinSize, int betPerLine, int betLevel, int multiplier, ArrayList roundsData, int modifier, int winAmount, ArrayList jackpots, int liveJackpotWonId, int multiplier2, int bonusGameRound, int skippedRounds, String roundId, ArrayList bets, ArrayList reelsData, ArrayList wildSubstitution) {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorClientStateNotification(paylines, coinSize, betPerLine, betLevel, multiplier, roundsData, modifier, winAmount, jackpots, liveJackpotWonId, multiplier2, bonusGameRound, skippedRounds, roundId, bets, reelsData, wildSubstitution);
			}
		}
	}

	public void relayPair(ArrayList lastWonJackpots, ArrayList jackpots, long jackpotNominal){

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onGladiatorJackpotBonus(lastWonJackpots, jackpots, jackpotNominal);
			}

		}
	}

	public void relayEnd() {
		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener)i.next()).onGladiatorJackpotBonusFinish();
			}
		}
	}

	public void relayStop() {

		synchronized (listeners) {
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				((SlotListener) i.next()).onGladiatorJackpotBonusStop();
			}
		}
	}

	public void relayTextState(ArrayList displayNames, int damages, int rageLevel, ArrayList rageMeter, int healAmount, int armor, ArrayList cards, int level, int powerLevel, int collectedBetsAmount, int winAmount, String clientData, int bc3dLevel, int scatterWinAmount, ArrayList reelsData, ArrayList cardPicks) {

		synchronized (listeners) {
			for(Iterator i = listeners.iterator(); i.hasNext();){
				((SlotListener)i.next()).onBonusInfoState(displayNames, damages, rageLevel, rageMeter, healAmount, armor, cards, level, powerLevel, collectedBetsAmount, winAmount, clientData, bc3dLevel, scatterWinAmount, reelsData, cardPicks);
			}
		}
	}

}
