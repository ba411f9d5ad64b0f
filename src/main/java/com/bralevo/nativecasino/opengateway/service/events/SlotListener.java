/*
 * Declares the callbacks a slot game sends to its observers, grouped by game, plus generic spin
 * and client-state ones. Most payloads come as separate primitive or String arguments and raw
 * ArrayList values with no element type, so each implementation decides how to cast the elements.
 * LoggingSlotListener, for example, treats the Gladiator lists as Integer and _coliseumBonuses as
 * ColiseumBonusData. Every method returns void, so a listener cannot hand a result back.
 */
package com.bralevo.nativecasino.opengateway.service.events;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.BC3DClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;

import java.util.ArrayList;

public interface SlotListener {

    void onHotelOfHorrorSpin(long _totalWinAmount, ArrayList _winAmounts, int _highlightUntil, ArrayList _inParts, ArrayList _fs);

    /**
     * Its first seven parameters, from _reelSetIds to _freeSpinScatters, match
     * onHotelOfHorrorClientState in the same order. onCloverGoldClientState and
     * onCasinoMayaClientState share the first six.
     */
    void onGladiatorJackpotClientState(ArrayList _reelSetIds, int _reels, int _coinSize, ArrayList _coins, int _nextBonusIndex, int _freeSpinsEnd, ArrayList _freeSpinScatters,
                          int _freeSpinsTotal, int _freeSpinsLeft, int _freeSpinsWin, int _freeSpinsSingleWin, String _msg,
                          int _freeSpinMultiplier, int _feature, ArrayList _featuredStacks, ArrayList _danceValues);

    /**
     * Takes no arguments, as do onGladiatorColiseumBonusError, onGladiatorJackpotBonusFinish and
     * onHotelOfHorrorPickBonus, so an implementation learns only that the event happened.
     */
    void onGladiatorJackpotBonusError();

    void onHotelOfHorrorPickBonus();

    /**
     * onFrankieDettoriBonusError, onSpinError, onHotelOfHorrorPickBonusError and
     * onCasinoMayaBonusError share one signature. Only the method called tells them apart.
     */
    void onFrankieDettoriBonusError(int code, String description, int result, String bet);

    void onGladiatorColiseumBonus(int pick, int num, int free);

    /**
     * Mixes int, long and double amounts and carries a PTCCard. With 25 parameters, arguments of
     * the same type can be swapped without a compile error, so callers must keep the declared
     * order.
     */
    void onFrankieDettoriClientState(int _type, int _status, ArrayList _stops, String _result, int _winCash, int _jackpotAdd, int _viking, boolean _fever, long _feverWin,
                      long _betGames7, ArrayList _stripes, int _wildJackpot, String _jackpot, ArrayList _AWilds, ArrayList _AGroupWins, int _viking1,
                      int _isntCnt1, ArrayList _stack1, double _feverWin1, double _fsWin, PTCCard card, long jackpot, int winpotSequenceLen, String sequenceRaw, int viking2);

    /**
     * Takes a plain int[] where the other list-like callbacks take ArrayList.
     */
    void onGladiatorColiseumBonusFinish(int[] data);

    void onSpinResponse(long _amount, ArrayList _paylines);

    /**
     * onClientStateNotification and onBc3dStateNotification each receive a single info object
     * instead of separate arguments.
     */
    void onClientStateNotification(ClientStateNotificationInfo clientStateNotificationInfo);

    void onGladiatorJackpotBonusFinish();

    void onCloverGoldBonus(long _jackpot, int _wins, ArrayList _betAmounts);

    void onBc3dSpinResponse(long _freeSpinsAwarded, int _baseLinesWin, ArrayList _addData);

    void onFrankieDettoriBonusPick(BonusPrizeInfo info, ArrayList data);

    void onSpinError(int code, String description, int result, String bet);

    void onHotelOfHorrorPickBonusError(int code, String description, int result, String bet);

    void onCasinoMayaBonusError(int code, String description, int result, String bet);

    /**
     * LoggingSlotListener names these parameters _id, _spinsAwarded, _spinsCompleted, _wins and
     * _totalBet. Java binds arguments by position, so only the order and types here fix what each
     * implementation receives.
     */
    void onFrankieDettoriBonus(String _spins, int _scatters, int _wins, ArrayList _rewards, ArrayList _payouts);

    void onGladiatorBonus(long _coins, long _cardsAmount, long _revealedCards);

    void onBc3dStateNotification(BC3DClientStateNotificationInfo bc3DClientStateNotificationInfo);

    /**
     * LoggingSlotListener reads _coliseumBonuses as ColiseumBonusData and every other list here as
     * Integer, so a sender must fill the lists that way for that listener to work.
     */
    void onGladiatorClientStateNotification(ArrayList _reelSetIds, int _subfeatureSpins, int _subfeatureWin, int _freeSpinsTotal, int _coinSize, ArrayList _coins, int _gameWin, int _freeSpinsWin,
                                            ArrayList _freeSpinScatters, int _coinCount, int _multiplier, int _mode, int _startBonus, String _bonusIdentificator, ArrayList _danceValues, ArrayList _featuredNewStacks, ArrayList _coliseumBonuses);

    void onFrankieDettoriBonusRace(int feature, int state, ArrayList data);

    void onCasinoMayaBonus(int _slot, ArrayList _cards);

    void onHotelOfHorrorClientState(ArrayList _reelSetIds, int _reels, int _coinSize, ArrayList _coins, int _nextBonusIndex, int _freeSpinsEnd, ArrayList _freeSpinScatters,
                             int _extraReels, int _extraLineId, int _extraTotal, int _extraLeft, int _extraIndex, ArrayList _extraDefs, ArrayList _extraReelSetIds, ArrayList _sticky,
                             long _jackpot);

    void onCloverGoldClientState(ArrayList _reelSetIds, int _reels, int _coinSize, ArrayList _coins, int _nextBonusIndex, int _freeSpinsEnd,
                           int _dealerGameId, int _dealerFS1, int _dealerTotal, int _dealerFS2, ArrayList _randomReels,
                           ArrayList _randomStopIds);

    void onCasinoMayaClientState(ArrayList _reelSetIds, int _reels, int _coinSize, ArrayList _coins, int _nextBonusIndex, int _freeSpinsEnd,
                         int _multiplierIndex, ArrayList _tiki, int _freeSpinsLeft, int _freeSpinsWin, int _freeSpinsSingleWin, ArrayList _stones, ArrayList _stickyPanda);

    void onGladiatorColiseumBonusError();

    void onGladiatorJackpotBonus(ArrayList _reelSetIds, ArrayList _coins, long _fsAwarded);
}
