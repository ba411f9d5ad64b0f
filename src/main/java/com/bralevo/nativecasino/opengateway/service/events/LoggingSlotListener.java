/*
 * Writes Gladiator slot callback data to the log as readable text built with StringBuilder. List
 * arguments arrive as raw ArrayList and are cast to ArrayList<Integer>, except _coliseumBonuses,
 * whose elements are cast to ColiseumBonusData. Each Integer element is appended followed by ", ".
 * onGladiatorJackpotClientState and onGladiatorJackpotBonus gather everything into a single
 * logMessage call, while onGladiatorClientStateNotification makes one call per field. The class
 * keeps no state between calls.
 */
package com.bralevo.nativecasino.opengateway.service.events;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.BC3DClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.gladiator.ColiseumBonusData;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;

/**
 * Logs the Gladiator callbacks through CoreUtils.logMessage with a null first argument. Every other callback does nothing.
 */
public class LoggingSlotListener implements SlotListener {

    @Override
    public void onGladiatorJackpotBonusError() {
        // Logs the same text as onGladiatorJackpotBonusFinish, so in the log the two calls look
        // identical.
        CoreUtils.logMessage(null, "onGladiatorJackpotBonusFinishResponse");
    }

    @Override
    public void onHotelOfHorrorSpin(long _totalWinAmount, ArrayList _winAmounts, int _highlightUntil, ArrayList _inParts, ArrayList _fs) {

    }

    @Override
    public void onGladiatorJackpotClientState(ArrayList _reelSetIds, int _reels, int _coinSize, ArrayList _coins, int _nextBonusIndex, int _freeSpinsEnd, ArrayList _freeSpinScatters,
                                 int _freeSpinsTotal, int _freeSpinsLeft, int _freeSpinsWin, int _freeSpinsSingleWin, String _msg,
                                 int _freeSpinMultiplier, int _feature, ArrayList _featuredStacks, ArrayList _danceValues) {
        // Every list argument must be non-null and hold only Integer. The cast is unchecked, so a
        // wrong element type surfaces as ClassCastException and a null element as
        // NullPointerException when the for-each unboxes it. A null list throws
        // NullPointerException as soon as its loop starts.
        StringBuilder featured = new StringBuilder("gladiatorBonusInfo: ");
        for (int featuredStack : (ArrayList<Integer>) _featuredStacks) {
            featured.append(featuredStack).append(", ");
        }
        StringBuilder coliseum = new StringBuilder(" coliseumBonusInfo: ");
        for (int aDanceValue : (ArrayList<Integer>) _danceValues) {
            coliseum.append(aDanceValue).append(", ");
        }
        featured.append(coliseum.toString());
        // These labels differ from the parameter names: _msg is logged as bonusIdentificator,
        // _freeSpinMultiplier as extraScatterIndex and _feature as extraWildIndex.
        featured.append(" bonusIdentificator: ").append(_msg);
        featured.append(" extraScatterIndex: ").append(_freeSpinMultiplier);
        featured.append(" extraWildIndex: ").append(_feature);
        // _reelSetIds goes under reelInfo, _coins under rows and _freeSpinScatters under
        // freespinTriggerReels.
        StringBuilder sb = new StringBuilder(" reelInfo: ");
        for (int _reelSetId : (ArrayList<Integer>) _reelSetIds) {
            sb.append(_reelSetId).append(", ");
        }
        featured.append(sb.toString());
        StringBuilder sb1 = new StringBuilder(" rows: ");
        for (int _coin : (ArrayList<Integer>) _coins) {
            sb1.append(_coin).append(", ");
        }
        featured.append(sb1.toString());
        StringBuilder sb2 = new StringBuilder(" freespinTriggerReels: ");
        for (int _freeSpinScatter : (ArrayList<Integer>) _freeSpinScatters) {
            sb2.append(_freeSpinScatter).append(", ");
        }
        featured.append(sb2.toString());
        // The last two labels have no leading separator, so text runs together: _freeSpinScatters
        // [4], _reels 5 and _coinSize 10 end the message as "freespinTriggerReels: 4, numFreeSpins
        // 5coinSize 10"; _reels is the value shown as numFreeSpins.
        featured.append("numFreeSpins ").append(_reels);
        featured.append("coinSize ").append(_coinSize);
        // _nextBonusIndex, _freeSpinsEnd, _freeSpinsTotal, _freeSpinsLeft, _freeSpinsWin and
        // _freeSpinsSingleWin do not appear in this message.
        CoreUtils.logMessage(null, "onGladiatorJackpotClientStateNotification " + featured.toString());
    }

    @Override
    public void onFrankieDettoriBonusError(int code, String description, int result, String bet) {

    }

    @Override
    public void onGladiatorColiseumBonus(int pick, int num, int free) {
        // %1$d, %2$d and %3$d take the arguments by position, so pick 2, num 5 and free 1 log as
        // "onGladiatorColiseumBonusResponse 2, 5, 1".
        CoreUtils.logMessage(null, String.format("onGladiatorColiseumBonusResponse %1$d, %2$d, %3$d", pick, num, free));
    }

    @Override
    public void onFrankieDettoriClientState(int _type, int _status, ArrayList _stops, String _result, int _winCash, int _jackpotAdd, int _viking, boolean _fever, long _feverWin,
                             long _betGames7, ArrayList _stripes, int _wildJackpot, String _jackpot, ArrayList _AWilds, ArrayList _AGroupWins, int _viking1,
                             int _isntCnt1, ArrayList _stack1, double _feverWin1, double _fsWin, PTCCard card, long jackpot, int winpotSequenceLen, String sequenceRaw, int viking2) {

    }

    @Override
    public void onGladiatorColiseumBonusFinish(int[] data) {
        // A null array throws NullPointerException at the loop, and an empty one logs only the
        // prefix. For [3, 7] the text is "onGladiatorColiseumBonusFinishResponse 3, 7, " with the
        // trailing separator kept.
        StringBuilder sb = new StringBuilder("onGladiatorColiseumBonusFinishResponse ");
        for (int datum : data) {
            sb.append(datum).append(", ");
        }
        CoreUtils.logMessage(null, sb.toString());
    }

    @Override
    public void onCasinoMayaBonus(int _slot, ArrayList _cards) {

    }

    @Override
    public void onCasinoMayaBonusError(int code, String description, int result, String bet) {

    }

    @Override
    public void onCloverGoldBonus(long _jackpot, int _wins, ArrayList _betAmounts) {

    }

    @Override
    public void onSpinResponse(long _amount, ArrayList _paylines) {

    }

    @Override
    public void onCasinoMayaClientState(ArrayList _reelSetIds, int _reels, int _coinSize, ArrayList _coins, int _nextBonusIndex, int _freeSpinsEnd,
                                int _multiplierIndex, ArrayList _tiki, int _freeSpinsLeft, int _freeSpinsWin, int _freeSpinsSingleWin, ArrayList _stones, ArrayList _stickyPanda) {

    }

    @Override
    public void onCloverGoldClientState(ArrayList _reelSetIds, int _reels, int _coinSize, ArrayList _coins, int _nextBonusIndex, int _freeSpinsEnd,
                                  int _dealerGameId, int _dealerFS1, int _dealerTotal, int _dealerFS2, ArrayList _randomReels,
                                  ArrayList _randomStopIds) {

    }

    @Override
    public void onHotelOfHorrorClientState(ArrayList _reelSetIds, int _reels, int _coinSize, ArrayList _coins, int _nextBonusIndex, int _freeSpinsEnd, ArrayList _freeSpinScatters,
                                    int _extraReels, int _extraLineId, int _extraTotal, int _extraLeft, int _extraIndex, ArrayList _extraDefs, ArrayList _extraReelSetIds, ArrayList _sticky,
                                    long _jackpot) {

    }

    @Override
    public void onHotelOfHorrorPickBonusError(int code, String description, int result, String bet) {

    }

    @Override
    public void onGladiatorColiseumBonusError() {
        CoreUtils.logMessage(null, "onGladiatorColiseumBonusErrorResponse");
    }

    @Override
    public void onHotelOfHorrorPickBonus() {

    }

    @Override
    public void onGladiatorJackpotBonusFinish() {
        CoreUtils.logMessage(null, "onGladiatorJackpotBonusFinishResponse");
    }

    @Override
    public void onBc3dSpinResponse(long _freeSpinsAwarded, int _baseLinesWin, ArrayList _addData) {

    }

    @Override
    public void onFrankieDettoriBonusPick(BonusPrizeInfo info, ArrayList data) {

    }

    @Override
    public void onGladiatorBonus(long _coins, long _cardsAmount, long _revealedCards) {
        // %d formats the long arguments directly, so 10, 3 and 1 log as "onGladiatorBonusResponse
        // 10, 3, 1".
        CoreUtils.logMessage(null, String.format("onGladiatorBonusResponse %1$d, %2$d, %3$d", _coins, _cardsAmount, _revealedCards));
    }

    @Override
    public void onBc3dStateNotification(BC3DClientStateNotificationInfo bc3DClientStateNotificationInfo) {

    }

    @Override
    public void onGladiatorClientStateNotification(ArrayList _reelSetIds, int _subfeatureSpins, int _subfeatureWin, int _freeSpinsTotal, int _coinSize, ArrayList _coins, int _gameWin, int _freeSpinsWin,
                                                   ArrayList _freeSpinScatters, int _coinCount, int _multiplier, int _mode, int _startBonus,
                                                   String _bonusIdentificator, ArrayList _danceValues, ArrayList _featuredNewStacks, ArrayList _coliseumBonuses) {
        // Unlike onGladiatorJackpotClientState, this method makes a separate logMessage call for
        // the header, for each list and for each scalar, in the order below.
        CoreUtils.logMessage(null, "onGladiatorClientStateNotification");
        StringBuilder sb = new StringBuilder("reelInfo ");
        // Same preconditions as in onGladiatorJackpotClientState: every list must be non-null and
        // hold only Integer.
        for (int _reelSetId : (ArrayList<Integer>) _reelSetIds) {
            sb.append(_reelSetId).append(", ");
        }
        CoreUtils.logMessage(null, sb.toString());
        CoreUtils.logMessage(null, "subfeatureSpins " + _subfeatureSpins);
        CoreUtils.logMessage(null, "subfeatureWin " + _subfeatureWin);
        // _freeSpinsTotal is logged under numFreeSpins, and _coinCount, further down, under coins.
        CoreUtils.logMessage(null, "numFreeSpins " + _freeSpinsTotal);
        CoreUtils.logMessage(null, "coinSize " + _coinSize);
        StringBuilder sb1 = new StringBuilder("rows ");
        for (int _coin : (ArrayList<Integer>) _coins) {
            sb1.append(_coin).append(", ");
        }
        CoreUtils.logMessage(null, sb1.toString());
        CoreUtils.logMessage(null, "gamewin " + _gameWin);
        CoreUtils.logMessage(null, "freespinswin " + _freeSpinsWin);
        StringBuilder sb2 = new StringBuilder("freespinTriggerReels ");
        for (int _freeSpinScatter : (ArrayList<Integer>) _freeSpinScatters) {
            sb2.append(_freeSpinScatter).append(", ");
        }
        CoreUtils.logMessage(null, sb2.toString());
        CoreUtils.logMessage(null, "coins " + _coinCount);
        CoreUtils.logMessage(null, "multiplier " + _multiplier);
        CoreUtils.logMessage(null, "mode " + _mode);
        CoreUtils.logMessage(null, "startBonus " + _startBonus);
        CoreUtils.logMessage(null, "bonusIdentificator " + _bonusIdentificator);
        // _danceValues is logged under winValues and _featuredNewStacks under pickIndexes.
        StringBuilder sb3 = new StringBuilder("winValues ");
        for (int _msg1 : (ArrayList<Integer>) _danceValues) {
            sb3.append(_msg1).append(", ");
        }
        CoreUtils.logMessage(null, sb3.toString());
        StringBuilder sb4 = new StringBuilder("pickIndexes ");
        for (int _featuredNewStack : (ArrayList<Integer>) _featuredNewStacks) {
            sb4.append(_featuredNewStack).append(", ");
        }
        CoreUtils.logMessage(null, sb4.toString());
        StringBuilder sb5 = new StringBuilder("coliseumBonusData ");
        // Elements are taken as Object and cast to ColiseumBonusData. A null list throws
        // NullPointerException, any other element type throws ClassCastException, and a null
        // element fails at getPickIndex. Each entry prints as " (pickIndex pickResult extraPick)".
        for (Object _coliseumBonuse : _coliseumBonuses) {
            ColiseumBonusData c = (ColiseumBonusData) _coliseumBonuse;
            sb5.append(" (").append(c.getPickIndex()).append(" ").append(c.getPickResult()).append(" ").append(c.getExtraPick()).append(")");
        }
        CoreUtils.logMessage(null, sb5.toString());
    }

    @Override
    public void onClientStateNotification(ClientStateNotificationInfo clientStateNotificationInfo) {

    }

    @Override
    public void onSpinError(int code, String description, int result, String bet) {

    }

    @Override
    public void onGladiatorJackpotBonus(ArrayList _reelSetIds, ArrayList _coins, long _fsAwarded) {
        // _reelSetIds is logged as positions, _coins as masks and _fsAwarded as jackpotWin, all in
        // one message. Both lists follow the same non-null, Integer-only rule as
        // onGladiatorJackpotClientState.
        StringBuilder sb = new StringBuilder("positions: ");
        for (int _reelSetId : (ArrayList<Integer>) _reelSetIds) {
            sb.append(_reelSetId).append(", ");
        }
        sb.append(" masks: ");
        for (int _coin : (ArrayList<Integer>) _coins) {
            sb.append(_coin).append(", ");
        }
        sb.append(" jackpotWin: ").append(_fsAwarded);
        CoreUtils.logMessage(null, "onGladiatorJackpotBonusResponse " + sb.toString());
    }

    @Override
    public void onFrankieDettoriBonus(String _id, int _spinsAwarded, int _spinsCompleted, ArrayList _wins, ArrayList _totalBet) {

    }

    @Override
    public void onFrankieDettoriBonusRace(int feature, int state, ArrayList data) {

    }

}
