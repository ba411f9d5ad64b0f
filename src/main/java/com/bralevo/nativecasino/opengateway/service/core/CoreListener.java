/*
 * Routes callbacks to handlers obtained from GameServices. Each public method forwards its
 * arguments, in order, to one method on a single delegate chosen by game family, such as login,
 * player info, game, blackjack, roulette, baccarat, slots, holdem, poker or gameplay. disconnect
 * and send go the other way, to the message sender, and only startTimer and stopTimer use
 * CoreTimers. No state is kept beyond the two references set in the constructor, and nothing is
 * validated, copied or caught, so a null delegate or an exception from a handler reaches the
 * caller. Only the blackjack input callbacks convert values, turning int indexes into typed
 * values.
 */
package com.bralevo.nativecasino.opengateway.service.core;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationLoginResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationTableBalanceResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.BC3DClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2.IronMan2ClientStateNotificationInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no mutable state. Each method asks apiProvider for its delegate at call time rather than
 * caching it, so whatever the getter returns at that moment receives the callback.
 */
public class CoreListener {
    static final String TAG = CoreListener.class.getSimpleName();
    /**
     * Source of the message sender and of every delegate; it is final and set once in the
     * constructor.
     */
    private final GameServices apiProvider;
    /**
     * Read only by startTimer and stopTimer.
     */
    private final CoreTimers coreTimer;

    /**
     * Stores both references without null checks, so a null argument fails only at the first
     * callback that uses it, with a NullPointerException.
     */
    public CoreListener(GameServices apiProvider, CoreTimers coreTimers) {
        this.apiProvider = apiProvider;
        this.coreTimer = coreTimers;
    }

    /**
     * Together with send, this talks back through the message sender instead of notifying a
     * delegate.
     */
    public void disconnect() {
        this.apiProvider.getMessageSender().disconnect();
    }

    /**
     * The message goes through unchanged; an empty or null string is not filtered here.
     */
    public void send(String message) {
        this.apiProvider.getMessageSender().send(message);
    }

    /**
     * This callback and the login callbacks after it, through failedToSetSessionParameters, reach
     * the login delegate, each through a dispatch method named after the callback.
     */
    public void browseToTermsAndConditions(String tokenId) {
        this.apiProvider.getLoginDelegate().dispatchBrowseToTermsAndConditions(tokenId);
    }

    /**
     * The UMS variant reaches its own dispatch method, separate from the plain one above, and both
     * strings pass through in the order received.
     */
    public void UMSBrowseToTermsAndConditions(String str, String tempToken) {
        this.apiProvider.getLoginDelegate().dispatchUmsBrowseToTermsAndConditions(str, tempToken);
    }

    /**
     * Success is reported with two strings; the UMS form below adds a third.
     */
    public void loggedIn(String str, String playerId) {
        this.apiProvider.getLoginDelegate().dispatchLoggedIn(str, playerId);
    }

    public void UMSLoggedIn(String fun, String key, String remember) {
        this.apiProvider.getLoginDelegate().dispatchUmsLoggedIn(fun, key, remember);
    }

    /**
     * limit is forwarded with no range check, so zero or negative values reach the delegate
     * unchanged.
     */
    public void receivedTempTokenInfo(String str, String sessionId, String locale, int limit) {
        this.apiProvider.getLoginDelegate().dispatchTempTokenInfo(str, sessionId, locale, limit);
    }

    /**
     * Shows the four-argument error shape used by most error callbacks in this class: an int, the
     * message, a second int and a final string. The order must stay intact, since swapping the two
     * ints would still compile.
     */
    public void UMSFailedToLogin(int i, String message, int i2, String fun) {
        this.apiProvider.getLoginDelegate().dispatchUmsLoginFailed(i, message, i2, fun);
    }

    /**
     * Same error shape as the UMS login failure, but it reaches a separate dispatch method for
     * temp-token failures.
     */
    public void UMSFailedToGetTempToken(int i, String message, int i2, String fun) {
        this.apiProvider.getLoginDelegate().dispatchUmsTempTokenFailed(i, message, i2, fun);
    }

    /**
     * Carries no data; failure arrives through failedToSetSessionParameters instead.
     */
    public void successfullySetSessionParameters() {
        this.apiProvider.getLoginDelegate().dispatchSessionParametersSet();
    }

    public void failedToSetSessionParameters(int i, String message, int i2, String fun) {
        this.apiProvider.getLoginDelegate().dispatchSessionParametersFailed(i, message, i2, fun);
    }

    /**
     * Player info and its failure go to the player info delegate. The list and map are handed over
     * by reference, with no copy made here.
     */
    public void receivedPlayerInfo(String playerId, ArrayList balances, HashMap bettingLimits) {
        this.apiProvider.getPlayerInfoDelegate().firePlayerInfoReceived(playerId, balances, bettingLimits);
    }

    /**
     * Player info failures go to fireErrorReceived on the player info delegate, not to the login
     * delegate.
     */
    public void failedToGetPlayerInfo(int i, String message, int i2, String fun) {
        this.apiProvider.getPlayerInfoDelegate().fireErrorReceived(i, message, i2, fun);
    }

    public void log(String str) {
    }

    /**
     * From here to onBonusAcceptResponseReceived, everything goes to the game delegate, including
     * login, dialog, limit and broken-game events.
     */
    public void onBalanceUpdate(String playerId, long balance, String currency, long time) {
        // balance and time are longs passed without conversion, so their units are whatever the
        // caller uses.
        this.apiProvider.getGameDelegate().notifyBalanceUpdate(playerId, balance, currency, time);
    }

    public void onDynamicBalanceChange(int i, String playerId, long j2, long j, boolean flag) {
        // j2 comes before j both here and in the delegate call; they share a type, so position is
        // the only thing keeping them apart.
        this.apiProvider.getGameDelegate().notifyDynamicBalanceChange(i, playerId, j2, j, flag);
    }

    public void showError(String charCode) {
        // A string code goes to notifyShowError, while showLocalizedError below takes an int code
        // and uses a different notify method.
        this.apiProvider.getGameDelegate().notifyShowError(charCode);
    }

    public void showLocalizedError(int code) {
        this.apiProvider.getGameDelegate().notifyShowLocalizedError(code);
    }

    public void onGatewayError() {
        // Takes no arguments, so the delegate learns only that a gateway error occurred.
        this.apiProvider.getGameDelegate().notifyGatewayError();
    }

    public void showLoginLocalizedError(int i) {
        // Login errors with an int code use their own notify method, kept apart from
        // showLocalizedError.
        this.apiProvider.getGameDelegate().notifyShowLoginLocalizedError(i);
    }

    public void logout() {
        // Only notifies the game delegate; it does not call disconnect or touch the message
        // sender.
        this.apiProvider.getGameDelegate().notifyLogout();
    }

    public void showDialog(String message, String buttonText, int tag) {
        // tag travels with the dialog text and the button text, all as received.
        this.apiProvider.getGameDelegate().notifyShowDialog(message, buttonText, tag);
    }

    public void showLoginMessage(String str, String str2, int i) {
        this.apiProvider.getGameDelegate().notifyShowLoginMessage(str, str2, i);
    }

    public void gameLoggedIn(long startSessionMs) {
        this.apiProvider.getGameDelegate().notifyGameLoggedIn(startSessionMs);
    }

    public void onGameLoginError(int i, String message, int i2, String fun) {
        // These game login errors stay with the game delegate, unlike the account login failures
        // above, which reach the login delegate.
        this.apiProvider.getGameDelegate().notifyGameLoginError(i, message, i2, fun);
    }

    public void onStandardLimitsUpdate(ArrayList gamePlayerBettingInfo, int i, long j, GameBettingInfo gameBettingInfo) {
        // Standard and roulette limit updates take identical arguments but reach separate notify
        // methods, so calling the right one decides which handler runs.
        this.apiProvider.getGameDelegate().notifyStandardLimitsUpdate(gamePlayerBettingInfo, i, j, gameBettingInfo);
    }

    public void onRouletteLimitsUpdate(ArrayList gamePlayerBettingInfo, int i, long j, GameBettingInfo gameBettingInfo) {
        // Roulette counterpart of onStandardLimitsUpdate; the list and the GameBettingInfo are
        // passed by reference.
        this.apiProvider.getGameDelegate().notifyRouletteLimitsUpdate(gamePlayerBettingInfo, i, j, gameBettingInfo);
    }

    public void onGamingLimitNotification(int i, String playerId, int i2, int i3, boolean flag) {
        // i, i2 and i3 share a type and pass in order, so argument order must match on both sides.
        this.apiProvider.getGameDelegate().notifyGamingLimitNotification(i, playerId, i2, i3, flag);
    }

    public void receivedServerTimeInfo(String tzName , int tzOffsetTime) {
        // The name and offset are forwarded without converting the offset's units.
        this.apiProvider.getGameDelegate().notifyServerTimeInfo(tzName, tzOffsetTime);
    }

    public void receivedBrokenGamesList(ArrayList brokenGames) {
        // The list is handed over by reference, so later changes by the caller are visible to any
        // delegate that keeps it.
        this.apiProvider.getGameDelegate().notifyBrokenGamesList(brokenGames);
    }

    public void reservedBrokenGame() {
        // Carries no data; a failed reservation arrives through onReserveBrokenGameRequestError
        // instead.
        this.apiProvider.getGameDelegate().notifyBrokenGameReserved();
    }

    public void onReserveBrokenGameRequestError(int i, String message, int i2, String fun) {
        this.apiProvider.getGameDelegate().notifyReserveBrokenGameRequestError(i, message, i2, fun);
    }

    public void onUrls(HashMap urls) {
        // The map is passed by reference, not copied.
        this.apiProvider.getGameDelegate().notifyUrls(urls);
    }

    public void onBonusAccept(String language, String captchaBase64, int flag) {
        // captchaBase64 is passed as text; nothing here decodes it.
        this.apiProvider.getGameDelegate().notifyBonusAccept(language, captchaBase64, flag);
    }

    public void onBonusAcceptResponseReceived(boolean flag, String text, ArrayList bonuses) {
        // flag, text and the bonus list pass through unchanged.
        this.apiProvider.getGameDelegate().notifyBonusAcceptResponseReceived(flag, text, bonuses);
    }

    public void onClientStateNotification(long gameRoundId, ArrayList playerSeats, ArrayList tableSeats, ArrayList playerStandardBettingInfo, ArrayList bets) {
        // This is the five-argument blackjack overload. A second onClientStateNotification taking
        // ClientStateNotificationInfo goes to the slots delegate. Java picks between them by
        // argument types, so changing either signature can send calls to the other delegate.
        this.apiProvider.getBlackjackDelegate().dispatchClientStateNotification(gameRoundId, playerSeats, tableSeats, playerStandardBettingInfo, bets);
    }

    public void onBetError(int i, String message, int i2, String fun) {
        // Blackjack bet errors; coin errors arrive separately through onAddCoinError.
        this.apiProvider.getBlackjackDelegate().dispatchBetError(i, message, i2, fun);
    }

    public void onDealResponse(long gameRoundId, ArrayList cards, ArrayList bets, PTCCard ptcCard) {
        // The PTCCard is passed along with the card and bet lists, and none of them is checked for
        // null here.
        this.apiProvider.getBlackjackDelegate().dispatchDealResponse(gameRoundId, cards, bets, ptcCard);
    }

    /**
     * The int becomes a HandIndexType here, so the blackjack delegate receives a typed value. What
     * an unknown index yields depends on byIndex.
     */
    public void onInputRequired(int i) {
        this.apiProvider.getBlackjackDelegate().dispatchInputRequired(HandIndexType.byIndex(i));
    }

    public void onBlackjackDealError(int i, String message, int i2, String fun) {
        // Blackjack deal errors use this method; onDealError below, despite its similar name,
        // reaches the roulette delegate.
        this.apiProvider.getBlackjackDelegate().dispatchDealError(i, message, i2, fun);
    }

    public void onBlackjackInputError(int i, String message, int i2, String fun) {
        this.apiProvider.getBlackjackDelegate().dispatchInputError(i, message, i2, fun);
    }

    public void onInputResponse(int handIndex, int actionIndex, ArrayList cards) {
        // handIndex and actionIndex are converted by their own byIndex methods in that argument
        // order, so a caller that swapped them would get the wrong types' lookups.
        this.apiProvider.getBlackjackDelegate().dispatchInputResponse(HandIndexType.byIndex(handIndex), BlackjackActionType.byIndex(actionIndex), cards);
    }

    public void onGameFinish(ArrayList playerSeats) {
        // The seat list goes over by reference.
        this.apiProvider.getBlackjackDelegate().dispatchGameFinish(playerSeats);
    }

    public void onAddCoinError(int i, String message, int i2, String fun) {
        // Coin errors, deal results and history go to the roulette delegate rather than the
        // blackjack delegate.
        this.apiProvider.getRouletteDelegate().notifyAddCoinError(i, message, i2, fun);
    }

    public void onRemoveCoinError(int i, String message, int i2, String fun) {
        // Roulette coin removal errors, the counterpart of onAddCoinError above.
        this.apiProvider.getRouletteDelegate().notifyRemoveCoinError(i, message, i2, fun);
    }

    public void onDealResult(int playerSeatCode, long gameRoundId) {
        // playerSeatCode and gameRoundId pass in that order to notifyDealResult.
        this.apiProvider.getRouletteDelegate().notifyDealResult(playerSeatCode, gameRoundId);
    }

    public void onDealError(int i, String message, int i2, String fun) {
        // Same shape as onBlackjackDealError, but it reaches the roulette delegate.
        this.apiProvider.getRouletteDelegate().notifyDealError(i, message, i2, fun);
    }

    public void onHistoryUpdate(ArrayList gameHistory) {
        // The history list is forwarded by reference.
        this.apiProvider.getRouletteDelegate().notifyHistoryUpdate(gameHistory);
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////  Italian Regulation  ///////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void onItalianRegulationLogin(ItalianRegulationLoginResponseInfo info) {
        // All Italian regulation callbacks go to the bonus delegate.
        this.apiProvider.getBonusDelegate().onLoginResponse(info);
    }

    public void onItalianRegulationTableBalance(ItalianRegulationTableBalanceResponseInfo info) {
        // The table balance object is forwarded whole.
        this.apiProvider.getBonusDelegate().onTableBalanceResponse(info);
    }

    public void onItalianRegulationTableMoneyTransaction(String charCode, String playerId, String currency, long j) {
        // The long j goes with the currency string, with no conversion.
        this.apiProvider.getBonusDelegate().onTableMoneyTransaction(charCode, playerId, currency, j);
    }

    public void onItalianRegulationBringMoneyError(int i, String message, int i2, String fun) {
        // Bring-money errors use the shared four-argument shape.
        this.apiProvider.getBonusDelegate().onBringMoneyError(i, message, i2, fun);
    }
///////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////////// Start Baccarat    /////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////
    public void onAddCoinErrorBaccarat(int i, String message, int i2, String fun) {
        // All baccarat callbacks go to the baccarat delegate. New baccarat callbacks belong there
        // too, so they reach the same receiver.
        this.apiProvider.getBaccaratDelegate().dispatchAddCoinError(i, message, i2, fun);
    }

    public void onDealResponseBaccarat(long gameRoundId, ArrayList results) {
        // A baccarat deal carries a round id and a results list but no PTCCard, unlike the
        // blackjack deal response.
        this.apiProvider.getBaccaratDelegate().dispatchDealResponse(gameRoundId, results);
    }

    public void onDealErrorBaccarat(int i, String message, int i2, String fun) {
        // Baccarat deal errors are kept apart from blackjack and roulette deal errors by this
        // separate method.
        this.apiProvider.getBaccaratDelegate().dispatchDealError(i, message, i2, fun);
    }

    public void onGameLoginBaccarat(BaccaratLoginResponse baccaratLoginResponse) {
        // The login response object is forwarded whole.
        this.apiProvider.getBaccaratDelegate().dispatchLoginResponse(baccaratLoginResponse);
    }
//////////////////////////////////////////////////////////////////////////////////////////////
//                                        Start of slots                                   ///
//////////////////////////////////////////////////////////////////////////////////////////////
    public void onSpinResponse(long secondsLimit, ArrayList games) {
        // Slot spin and state callbacks, and the bonus callbacks for the named slot games further
        // down, all go to the slots delegate.
        this.apiProvider.getSlotsDelegate().relaySpinResponse(secondsLimit, games);
    }

    public void onBC3DSpinResponse(long secondsLimit, int roundCredits, ArrayList credits) {
        // BC3D spins carry roundCredits and a credits list in place of the games list that
        // onSpinResponse passes.
        this.apiProvider.getSlotsDelegate().relayBc3dSpinResponse(secondsLimit, roundCredits, credits);
    }

    public void onClientStateNotification(ClientStateNotificationInfo notificationInfo) {
        // This is the slots overload of onClientStateNotification. It takes one info object, while
        // the blackjack overload takes five arguments.
        this.apiProvider.getSlotsDelegate().relayClientState(notificationInfo);
    }

    public void onBC3DClientStateNotification(BC3DClientStateNotificationInfo bc3DClientStateNotificationInfo) {
        // BC3D state has its own relay, separate from relayClientState.
        this.apiProvider.getSlotsDelegate().relayBc3dClientState(bc3DClientStateNotificationInfo);
    }

    public void onSpinError(int i, String message, int i2, String fun) {
        // Spin errors reach relaySpinError with the shared four-argument shape.
        this.apiProvider.getSlotsDelegate().relaySpinError(i, message, i2, fun);
    }

//////////////////////////////////////////////////////////////////////////////////////////////
//                                        Start of holdem                                  ///
//////////////////////////////////////////////////////////////////////////////////////////////
    public void onDealResponseCasinoHoldem(ArrayList alphaCounter, ArrayList playerCount) {
        // Holdem callbacks go to the holdem delegate, and their lists are passed by
        // reference.
        this.apiProvider.getHoldemDelegate().notifyDealResponse(alphaCounter, playerCount);
    }

    public void onGameFinishCasinoHoldem(ArrayList gameRoundsCount, ArrayList deBet, ArrayList dealingSequence, ArrayList playerHandSeat) {
        // Four lists are forwarded by reference in the order received.
        this.apiProvider.getHoldemDelegate().notifyGameFinish(gameRoundsCount, deBet, dealingSequence, playerHandSeat);
    }

    public void onClientStateNotificationCasinoHoldem(long gameRoundsCount, long startSessionMs, ArrayList triple, ArrayList floorCat) {
        // Two longs come before the two lists; the longs share a type, so their order must match
        // the delegate's.
        this.apiProvider.getHoldemDelegate().notifyClientStateNotification(gameRoundsCount, startSessionMs, triple, floorCat);
    }

    public void onDealErrorCasinoHoldem(int i, String message, int i2, String fun) {
        // Holdem deal errors and game-finish errors reach separate notify methods.
        this.apiProvider.getHoldemDelegate().notifyDealError(i, message, i2, fun);
    }

    public void onGameFinishErrorCasinoHoldem(int i, String message, int i2, String fun) {
        this.apiProvider.getHoldemDelegate().notifyGameFinishError(i, message, i2, fun);
    }

    public void startTimer(long millisTime, int timerId) {
        // Maps onto startTimer2 with the duration and id unchanged; zero or negative durations are
        // not checked here.
        this.coreTimer.startTimer2(millisTime, timerId);
    }

    public void stopTimer(int timerId) {
        // Calls stopTimer2 with only the id, so a timer is identified for stopping by its id
        // alone.
        this.coreTimer.stopTimer2(timerId);
    }
//////////////////////////////////////////////////////////////////////////////////////////////
//                                             Poker                                       ///
//////////////////////////////////////////////////////////////////////////////////////////////
    public void job_onSelectHandResponse(int i, ArrayList chequerSeq, boolean callHit, boolean holdKeep, GameBettingInfo gameBettingInfo, long j) {
        // Poker callbacks, all named with the job_ prefix, go to the player delegate, where each
        // response and each error has its own method.
        this.apiProvider.getPlayerDelegate().onSelectHandResponse(i, chequerSeq, callHit, holdKeep, gameBettingInfo, j);
    }

    public void job_onPokerDealResponse(long gameRoundsCount, ArrayList deBet) {
        // The round count and the deBet list pass in order.
        this.apiProvider.getPlayerDelegate().onDealResponse(gameRoundsCount, deBet);
    }

    public void job_onPokerFinishResponse(ArrayList playerHandsSeat) {
        this.apiProvider.getPlayerDelegate().onFinishResponse(playerHandsSeat);
    }

    public void job_onPokerDoubleUpResponse(PTCCard medianCard) {
        // The PTCCard is forwarded as is.
        this.apiProvider.getPlayerDelegate().onDoubleUpResponse(medianCard);
    }

    public void job_onPokerDoubleSelectResponse(ArrayList playerHandActions) {
        // The actions list is forwarded by reference.
        this.apiProvider.getPlayerDelegate().onDoubleSelectResponse(playerHandActions);
    }

    public void job_onClientStateNotification(long gameRoundsCount, long startSessionMs, long reelsBitmap, int i, boolean key, boolean callHit, ArrayList triple, int credits) {
        // Eight arguments pass in order. gameRoundsCount, startSessionMs and reelsBitmap are all
        // longs, so swapping any of them would compile unnoticed.
        this.apiProvider.getPlayerDelegate().onClientStateNotification(gameRoundsCount, startSessionMs, reelsBitmap, i, key, callHit, triple, credits);
    }

    public void job_onPokerCollectWinRequestError(int i, String message, int i2, String fun) {
        // Collect-win errors use the shared four-argument shape, as do the five poker errors that
        // follow.
        this.apiProvider.getPlayerDelegate().onCollectWinError(i, message, i2, fun);
    }

    public void job_onSelectHandResponseError(int i, String message, int i2, String fun) {
        this.apiProvider.getPlayerDelegate().onSelectHandError(i, message, i2, fun);
    }

    public void job_onPokerDealResponseError(int i, String message, int i2, String fun) {
        this.apiProvider.getPlayerDelegate().onDealError(i, message, i2, fun);
    }

    public void job_onPokerFinishResponseError(int i, String message, int i2, String fun) {
        this.apiProvider.getPlayerDelegate().onFinishError(i, message, i2, fun);
    }

    public void job_onPokerDoubleUpResponseError(int i, String message, int i2, String fun) {
        this.apiProvider.getPlayerDelegate().onDoubleUpError(i, message, i2, fun);
    }

    public void job_onPokerDoubleSelectResponseError(int i, String message, int i2, String fun) {
        this.apiProvider.getPlayerDelegate().onDoubleSelectError(i, message, i2, fun);
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////
//                                   /* IRON MAN 2 */                                              ///
/////////////////////////////////////////////////////////////////////////////////////////////////////
    public void ironman2_clientstatenotification(IronMan2ClientStateNotificationInfo clientStateNotificationInfo) {
        // Iron Man 2 state goes to the free spin delegate.
        this.apiProvider.getFreeSpinDelegate().dispatchClientState(clientStateNotificationInfo);
    }
/////////////////////////////////////////////////////////////////////////////////////////////////////
//                                     Start of jackpots                                         ///
/////////////////////////////////////////////////////////////////////////////////////////////////////
    public void jackpot_notifyMarvelJackpotGameResponse(MarvelJackpotGameResponseInfo responseInfo) {
        // Jackpot notifications go to the history delegate.
        this.apiProvider.getHistoryDelegate().onMarvelJackpotGame(responseInfo);
    }

    public void jackpot_notifyMarvelFinishRoundNotification() {
        // Carries no data, so the history delegate learns only that the round finished.
        this.apiProvider.getHistoryDelegate().onMarvelFinishRound();
    }

    public void jackpot_notifyOnJackpotUpdate(ArrayList jackpots) {
        // The jackpot list is forwarded by reference.
        this.apiProvider.getHistoryDelegate().onJackpotUpdate(jackpots);
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////
//                                       FRANKIE DETTORI                                           //
/////////////////////////////////////////////////////////////////////////////////////////////////////
    public void onFrankieDettoriBonusResponse(String playerLevel, int gameRoundId, int seedUnsigned, ArrayList summary, ArrayList list) {
        // Frankie Dettori callbacks reach the slots delegate, like the spin callbacks above.
        this.apiProvider.getSlotsDelegate().relayFrankieDettoriBonus(playerLevel, gameRoundId, seedUnsigned, summary, list);
    }

    public void onFrankieDettoriBonusPickResponse(BonusPrizeInfo bonusPrizeInfo, ArrayList summary) {
        // The prize object and the summary list are forwarded as received.
        this.apiProvider.getSlotsDelegate().relayFrankieDettoriBonusPick(bonusPrizeInfo, summary);
    }

    public void onFrankieDettoriBonusRaceResponse(int raceProgress, int raceLength, ArrayList levels) {
        // raceProgress and raceLength pass as ints in order, with no check here that progress
        // stays within length.
        this.apiProvider.getSlotsDelegate().relayFrankieDettoriBonusRace(raceProgress, raceLength, levels);
    }

    public void onFrankieDettoriBonusErrorResponse(int i, String message, int i2, String fun) {
        // Bonus errors use the shared four-argument shape.
        this.apiProvider.getSlotsDelegate().relayFrankieDettoriBonusError(i, message, i2, fun);
    }

    public void onFrankieDettoriClientStateNotification(int mysteryFeatureMetreMax, int mysteryFeatureMetreCurrent, ArrayList levels, String scatterSymbolId, int multiplierSymbolMax, int collectedScatters,
                                                        int freespinMultiplier, boolean playerHasExposurePass, long reservedTotalCredits, long reservedRoundCredits, ArrayList reelsReels, int freeSpinsRemaining,
                                                        String multiplierPositions, ArrayList pickBonusState, ArrayList timelineBonusState, int l, int m, ArrayList specialEvents, double n, double o, PTCCard strikeCard,
                                                        long inactivityTimeoutTimestamp, int q, String r, int s) {
        // All twenty-five arguments are forwarded by position. Many share int, long, double or
        // ArrayList types, so reordering them would compile yet hand values to the wrong
        // parameters.
        this.apiProvider.getSlotsDelegate().relayFrankieDettoriClientState(mysteryFeatureMetreMax, mysteryFeatureMetreCurrent, levels, scatterSymbolId, multiplierSymbolMax, collectedScatters, freespinMultiplier,
                playerHasExposurePass, reservedTotalCredits, reservedRoundCredits, reelsReels, freeSpinsRemaining, multiplierPositions, pickBonusState, timelineBonusState, l, m, specialEvents,
                n, o, strikeCard, inactivityTimeoutTimestamp, q, r, s);
    }
/////////////////////////////////////////////////////////////////////////////////////////////////////
//                                       CASINO MAYA                                               //
/////////////////////////////////////////////////////////////////////////////////////////////////////
    public void onCasinoMayaBonusResponse(int creditsUnsigned, ArrayList summary) {
        // Casino Maya callbacks also reach the slots delegate.
        this.apiProvider.getSlotsDelegate().relayCasinoMayaBonus(creditsUnsigned, summary);
    }

    public void onCasinoMayaClientStateResponse(ArrayList list, int creditsUnsigned, int moneyIsThereAnySigned,
                                                ArrayList list2, int freeSpinsRemaining, int j, int m, ArrayList r, int freeSpinsTriggered,
                                                int counter, int roundCreditsUnsigned, ArrayList dialogState, ArrayList displayedTriggers) {
        // Thirteen arguments are passed in order, including the ArrayList r that the Clover Gold
        // state callback does not have.
        this.apiProvider.getSlotsDelegate().relayCasinoMayaClientState(list, creditsUnsigned, moneyIsThereAnySigned, list2, freeSpinsRemaining, j, m, r, freeSpinsTriggered,
                counter, roundCreditsUnsigned, dialogState, displayedTriggers);
    }

    public void onCasinoMayaBonusErrorResponse(int i, String message, int i2, String fun) {
        // Casino Maya bonus errors use the shared four-argument shape.
        this.apiProvider.getSlotsDelegate().relayCasinoMayaBonusError(i, message, i2, fun);
    }
/////////////////////////////////////////////////////////////////////////////////////////////////////
//                                     CLOVER GOLD                                                 //
/////////////////////////////////////////////////////////////////////////////////////////////////////
    public void onCasinoCloverGoldBonusNotification(long l, int j, ArrayList precisionSiemensScales) {
        // The long l, the int j and the list pass in order.
        this.apiProvider.getSlotsDelegate().relayCloverGoldBonus(l, j, precisionSiemensScales);
    }

    public void onCasinoCloverGoldClientStateNotification(ArrayList list, int creditsUnsigned, int moneyIsThereAnySigned,
                                                          ArrayList list2, int freeSpinsRemaining, int j, int m, int freeSpinsTriggered,
                                                          int counter, int roundCreditsUnsigned, ArrayList dialogState, ArrayList displayedTriggers) {
        // Clover Gold passes twelve arguments, matching the Casino Maya state callback except that
        // the ArrayList r is left out.
        this.apiProvider.getSlotsDelegate().relayCloverGoldClientState(list, creditsUnsigned, moneyIsThereAnySigned, list2, freeSpinsRemaining, j, m,
                freeSpinsTriggered, counter, roundCreditsUnsigned, dialogState, displayedTriggers);
    }
/////////////////////////////////////////////////////////////////////////////////////////////////////
//                                   HOTEL OF HORROR                                             ///
/////////////////////////////////////////////////////////////////////////////////////////////////////
    public void onHotelOfHorrorSpinResponse(long l, ArrayList list, int creditsUnsigned, ArrayList list2, ArrayList list3) {
        // The spin list and its two companion lists are forwarded by reference.
        this.apiProvider.getSlotsDelegate().relayHotelOfHorrorSpin(l, list, creditsUnsigned, list2, list3);
    }

    public void onHotelOfHorrorClientStateNotification(ArrayList list, int creditsUnsigned, int moneyIsThereAnySigned, ArrayList list2, int freeSpinsRemaining, int j, ArrayList list3, int m, int r, int dialogState, int displayedTriggers, int spinProgress, ArrayList ohbsDialogState, ArrayList o, ArrayList additionalSpinState, long bonusInactivityTimeStampExpiration) {
        // Sixteen arguments pass in order. Here dialogState and displayedTriggers are ints, unlike
        // the ArrayList parameters of the same names in the Casino Maya and Clover Gold callbacks.
        this.apiProvider.getSlotsDelegate().relayHotelOfHorrorClientState(list, creditsUnsigned, moneyIsThereAnySigned, list2, freeSpinsRemaining, j, list3, m, r, dialogState, displayedTriggers, spinProgress, ohbsDialogState,
                o, additionalSpinState, bonusInactivityTimeStampExpiration);
    }

    public void onHotelOfHorrorPickBonusResponse() {
        // Carries no data.
        this.apiProvider.getSlotsDelegate().relayHotelOfHorrorPickBonus();
    }

    public void onHotelOfHorrorPickBonusErrorResponse(int i, String message, int i2, String fun) {
        // Pick bonus errors use the shared four-argument shape.
        this.apiProvider.getSlotsDelegate().relayHotelOfHorrorPickBonusError(i, message, i2, fun);
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////
//                                        GLADIATOR                                                ///
/////////////////////////////////////////////////////////////////////////////////////////////////////
    public void onGladiatorBonusResponse(long l, long creditsUnsigned, long nextCredits) {
        // Three longs pass in order; position is the only thing separating them.
        this.apiProvider.getSlotsDelegate().relayGladiatorBonus(l, creditsUnsigned, nextCredits);
    }

    public void onGladiatorColiseumBonusResponse(int j, int m, int bonusSelections) {
        // j, m and bonusSelections pass as ints in order.
        this.apiProvider.getSlotsDelegate().relayGladiatorColiseumBonus(j, m, bonusSelections);
    }

    public void onGladiatorColiseumBonusFinishResponse(int[] bonusEntities) {
        // The int array is passed by reference, not copied.
        this.apiProvider.getSlotsDelegate().relayGladiatorColiseumBonusFinish(bonusEntities);
    }

    public void onGladiatorColiseumBonusErrorResponse() {
        // Carries no code or message, unlike most error callbacks in this class.
        this.apiProvider.getSlotsDelegate().relayGladiatorColiseumBonusError();
    }

    public void onGladiatorClientStateNotification(ArrayList list, int j, int m, int freeSpinsRemaining, int multiplierCurrent, ArrayList clueState,
                                                   int freeSpinsTriggered, int multiplierBase, ArrayList bonusDialogState, int clueProgress, int eventsInactivityTimestampExpiration,
                                                   int eventsInactivityTimeoutSeconds, int counter, String s, ArrayList o, ArrayList additionalSpinState, ArrayList rollState) {
        // Seventeen arguments are forwarded in order, with many ints and lists side by side, so
        // position must match the relay exactly.
        this.apiProvider.getSlotsDelegate().relayGladiatorClientState(list, j, m, freeSpinsRemaining, multiplierCurrent, clueState, freeSpinsTriggered, multiplierBase, bonusDialogState, clueProgress, eventsInactivityTimestampExpiration,
                eventsInactivityTimeoutSeconds, counter, s, o, additionalSpinState, rollState);
    }

    public void onGladiatorJackpotBonusResponse(ArrayList summary, ArrayList list, long creditsUnsigned) {
        // The two lists and creditsUnsigned pass in order.
        this.apiProvider.getSlotsDelegate().relayGladiatorJackpotBonus(summary, list, creditsUnsigned);
    }

    public void onGladiatorJackpotBonusFinishResponse() {
        // Carries no data.
        this.apiProvider.getSlotsDelegate().relayGladiatorJackpotBonusFinish();
    }

    public void onGladiatorJackpotBonusErrorResponse() {
        // Like the coliseum bonus error, it carries no code or message.
        this.apiProvider.getSlotsDelegate().relayGladiatorJackpotBonusError();
    }

    public void onGladiatorJackpotClientStateNotification(ArrayList list, int gpCreditsUnsigned, int moneyIsThereAnySigned,
                                ArrayList list2, int freeSpinsRemaining, int j, ArrayList list3, int m,
                                int o, int r, int stickiness, String s,
                   int count, int t, ArrayList list4, ArrayList list5) {
        // Sixteen arguments are forwarded in order. Ints, lists and a string are interleaved, so
        // position must match the relay.
        this.apiProvider.getSlotsDelegate().relayGladiatorJackpotClientState(list, gpCreditsUnsigned, moneyIsThereAnySigned, list2, freeSpinsRemaining, j,
                list3, m, o, r, stickiness, s, count, t, list4, list5);
    }

    /**
     * From here to saveStateError, everything goes to the gameplay delegate. Its errors take a
     * code and a message rather than the four-argument shape.
     */
    public void onPlaceBets(double i, long j) {
        // The double i is forwarded without rounding, together with the long j.
        this.apiProvider.getGameplayDelegate().notifyPlaceBets(i, j);
    }

    public void placeBetsError(String charCode, String message) {
        // charCode and message are both strings, so swapping them would compile; the same order
        // holds for every gameplay error here.
        this.apiProvider.getGameplayDelegate().notifyPlaceBetsError(charCode, message);
    }

    public void loadResultsError(String charCode, String message) {
        // Load-result errors take the same two-string shape.
        this.apiProvider.getGameplayDelegate().notifyLoadResultsError(charCode, message);
    }

    public void onSettleBets(String charCode, long j) {
        // A string code and a long pass in order.
        this.apiProvider.getGameplayDelegate().notifySettleBets(charCode, j);
    }

    public void settleBetsError(String charCode, String message) {
        // Settle errors take the same two-string shape.
        this.apiProvider.getGameplayDelegate().notifySettleBetsError(charCode, message);
    }

    public void onCloseGame() {
        // Carries no data.
        this.apiProvider.getGameplayDelegate().notifyCloseGame();
    }

    public void closeGameError(String charCode, String message) {
        // Close-game errors take the same two-string shape.
        this.apiProvider.getGameplayDelegate().notifyCloseGameError(charCode, message);
    }

    public void onOpenGameErrorResponse(String str, String str2) {
        // Open-game errors pass str and str2 in the same two-string shape.
        this.apiProvider.getGameplayDelegate().notifyOpenGameError(str, str2);
    }

////////////////////////////////////////////////////////////////////////////////////////
//                            football carnival                                      ///
////////////////////////////////////////////////////////////////////////////////////////
    public void onFootballCarnivalOpenGame(long gamePlayerBettingInfo, ArrayList bytes, HashMap states) {
        // Football carnival callbacks share the gameplay delegate with the bet, settle and
        // close callbacks above.
        this.apiProvider.getGameplayDelegate().notifyFootballCarnivalOpenGame(gamePlayerBettingInfo, bytes, states);
    }

    public void onFootballCarnivalLoadResults(long gameRoundsCount, ArrayList playerams) {
        // The round count and the playerams list pass in order.
        this.apiProvider.getGameplayDelegate().notifyFootballCarnivalLoadResults(gameRoundsCount, playerams);
    }

    public void onSaveState() {
        // Carries no data.
        this.apiProvider.getGameplayDelegate().notifySaveState();
    }

    public void saveStateError(String charCode, String message) {
        // Save-state errors take the same two-string shape.
        this.apiProvider.getGameplayDelegate().notifySaveStateError(charCode, message);
    }
}
