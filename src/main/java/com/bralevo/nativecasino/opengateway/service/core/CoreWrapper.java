/*
 * Declares the Java side of a native core. Every method is native and has no Java body, so each
 * call goes into code outside Java, and calling one before its library is loaded throws
 * UnsatisfiedLinkError. Login, game, account and slot requests all leave through these methods.
 * init is the only method that takes a listener object, and GameServices passes it a CoreListener
 * right after creating the wrapper. Only rouletteMapIndex2Server and calculateChips return a
 * value; every other method returns nothing to its caller.
 */
package com.bralevo.nativecasino.opengateway.service.core;

import java.util.List;

public class CoreWrapper {	

	//---------------------------------------------------------------------------------------------------------------------
	public native void init(CoreListener listener); 

	public native void receive(String message);
	public native void requestServerTime();
	
	//---------------------------------------------------------------------------------------------------------------------
	public native void login(String username, String password, String lobbyUrl, String skin, String passkey, String initialChip, String language, String operatorId, String demo);

	public native void UMSLogin(String token, String skin, String language, String passkey, String username, String currency, String operatorId, int x, int y, String iovationToken, String device);
	
	/**
	 * Unlike login, the ids, game type, currency, language and demo flag go across as long, int
	 * and boolean values instead of strings.
	 */
	public native void gameLogin(String username, String passkey, String url, String skin, String sessionToken, long lobbyPid, long gameType, long operatorId, long currency, int lang, boolean demo);
		
	public native void logout();
	
	public native void gameLogout(String buyInUrl);
	
	//---------------------------------------------------------------------------------------------------------------------
	public native void getPlayerInfo(String token, int[] pid);

	public native void getTempToken(String userToken, int type, String skin, String language, String serviceType, int mode);

	
	//---------------------------------------------------------------------------------------------------------------------
	public native void baccaratAddCoins(long chipUnit, int position);
	
	public native void baccaratDeal();
		
	//---------------------------------------------------------------------------------------------------------------------
	public native void rouletteAddCoin(long coinValue, int position);
	
	public native void rouletteDeal();

	/**
	 * One of the only two methods here that return a result directly. It gives back an int worked
	 * out natively from the position passed in.
	 */
	public native int rouletteMapIndex2Server(int position);

	//---------------------------------------------------------------------------------------------------------------------
	public native void blackjackDeal();

	public native void blackjackInput(int type);

	/**
	 * The ante goes across as an array of longs, not a single amount as in pokerDealJob or
	 * casinoHoldemDeal.
	 */
	public native void blackjackBet(long[] ante);
	
	//---------------------------------------------------------------------------------------------------------------------
	public native void pokerDealJob(long ante, int bonus);

	/**
	 * Takes one boolean per entry in sign. The array is handed to native code as it is.
	 */
	public native void pokerFinishDeal(boolean[] sign);

	public native void pokerSelectDoubleUpCard(int card);

	public native void pokerDoubleUp(boolean collect);

	public native void collectWin();
	//---------------------------------------------------------------------------------------------------------------------
	public native void italianRegulationBringMoneyToTable(long ante);
	//---------------------------------------------------------------------------------------------------------------------
	public native void openGame(String gameId, int realityCheckElapsedTime);

    public native void gladiatorJackpotBonusRequest(boolean acceptFreeSpins);
    public native void gladiatorColiseumBonusRequest(int iIndex);
	
	/**
	 * Takes two separate String arrays next to the game id and base game number. Nothing on the
	 * Java side checks their lengths against each other.
	 */
	public native void saveState(String gameId, long baseGameNumber, String[] stateString, String[] state);
	
	public native void loadResults(String gameId, long baseGameNumber);

	public native void closeGame(String gameId, long baseGameNumber);

	public native void marvelJackpotGameRequest();

	//---------------------------------------------------------------------------------------------------------------------
	public native void getURLs(String[] urls, String bgBasePath, String lobbyBasePath, String userToken, String lang);

	//---------------------------------------------------------------------------------------------------------------------
	public native void signTermsAndCondition(boolean confirm);
	
	public native void UMSSignTermsAndCondition(String skin, boolean confirm);

	public native void setDemoCurrency(String demoCurrency);

	public native void resetDemoBalance();

	
	//---------------------------------------------------------------------------------------------------------------------
	public native void placeBets(String roundId, long sessionNumber, String betChanges, double totalBet);

	//---------------------------------------------------------------------------------------------------------------------
	public native void onTimerEvent(int timerID);

	public native void mayaStartBonus();

	public native void mayaBonus(int selectedBonus);

	//---------------------------------------------------------------------------------------------------------------------
	public native void askForLimits(String skin, boolean needFreespinsList);

	//---------------------------------------------------------------------------------------------------------------------
	public native List calculateChips(String currency, long sum, long availChips, int scale);

	//---------------------------------------------------------------------------------------------------------------------

	public native void getBrokenGamesList();

	//---------------------------------------------------------------------------------------------------------------------

	public native void startFreeSpinsIronMan2(String userToken, String language);

	//===========Slots=====================================================================================================

	public native void slotsSpin(long amount, int linesCount, int[] linesMap, String clientTxMsg);

	public native void slotsStartBonusGame();

	//---------------------------------------------------------------------------------------------------------------------

	public native void cloverGoldBonusRequest(int bonusNo);

	//---------------------------------------------------------------------------------------------------------------------

	public native void acceptBonus(String gameId, boolean accept);

	//---------------------------------------------------------------------------------------------------------------------

	public native void hotelOfHorrorPickBonus(String[] ids);

	//---------------------------------------------------------------------------------------------------------------------

	public native void casinoHoldemDeal(long ante, long blind);

	public native void casinoHoldemFold();

	public native void casinoHoldemCall();

	//---------------------------------------------------------------------------------------------------------------------

	public native void sendChatMessage(String text);

	//---------------------------------------------------------------------------------------------------------------------

	public native void signUpForLobbyProgressiveJackpotUpdates();

	//---------------------------------------------------------------------------------------------------------------------

	public native void selectHandJob(int selected);

	//---------------------------------------------------------------------------------------------------------------------

	public native void frankieDettoriBonus(String gameId, int bonusPosition, String cards, int xPos);

}
