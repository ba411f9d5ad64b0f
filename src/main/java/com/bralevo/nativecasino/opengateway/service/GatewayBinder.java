/*
 * Gives bound clients one object through which every gateway API can be reached. Each getter
 * forwards to the GameServices given to the constructor and returns its result unchanged, with no
 * caching or extra state. OpenGatewayService returns this object directly from onBind, so a client
 * gets it by casting the IBinder, which works only when the client runs in the service's process.
 */
package com.bralevo.nativecasino.opengateway.service;

import android.os.Binder;

import com.bralevo.nativecasino.opengateway.service.core.GameServices;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountApi;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratApi;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackApi;
import com.bralevo.nativecasino.opengateway.service.messages.italianregulation.BonusService;
import com.bralevo.nativecasino.opengateway.service.callback.MessageSender;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;
import com.bralevo.nativecasino.opengateway.service.events.ironman2.FreeSpinEventSource;
import com.bralevo.nativecasino.opengateway.service.favorites.FavoritesApi;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameApi;
import com.bralevo.nativecasino.opengateway.service.gameplay.GameControllerApi;
import com.bralevo.nativecasino.opengateway.service.messages.jackpot.HistoryService;
import com.bralevo.nativecasino.opengateway.service.messages.holdem.HoldemApi;
import com.bralevo.nativecasino.opengateway.service.login.LoginApi;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerService;
import com.bralevo.nativecasino.opengateway.service.modules.playerinfo.PlayerInfoService;
import com.bralevo.nativecasino.opengateway.service.registration.RegistrationApi;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingService;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteGame;

/**
 * Exposes the service's single GameServices to bound clients.
 */
public class GatewayBinder extends Binder {
	/**
	 * The only state of the binder, and it is not reassigned after construction. Every getter
	 * therefore reads the same GameServices, and each result is whatever that object returns at
	 * the time of the call.
	 */
	private GameServices gateway;
	
	/**
	 * OpenGatewayService creates the GameServices around its NetworkConnection and passes it in
	 * here once, in onCreate.
	 */
	public GatewayBinder(GameServices gateway){
		this.gateway = gateway;
	}
	public LoginApi getLoginService(){
		return gateway.getLoginService();
	}
	public BlackjackApi getBlackjackService(){
		return gateway.getBlackjackService();
	}
	public GameApi getGameService(){
		return gateway.getGameService();
	}
	public BonusService getBonusService(){
		return gateway.getBonusService();
	}
	public MessageSender getMessageSender(){
		return gateway.getMessageSender();
	}
	public PlayerInfoService getPlayerInfoService(){
		return gateway.getPlayerInfoService();
	}
	public HistoryService getHistoryService(){
		return gateway.getHistoryService();
	}
	public RouletteGame getRouletteService(){
		return gateway.getRouletteService();
	}
	public BaccaratApi getBaccaratService(){
		return gateway.getBaccaratService();
	}
	public SlotGameController getSlotsService(){
		return gateway.getSlotsService();
	}
	public HoldemApi getHoldemService(){
		return gateway.getHoldemService();
	}
	public PlayerService getPlayerService(){
		return gateway.getPlayerService();
	}
	public FreeSpinEventSource getFreeSpinService(){
		return gateway.getFreeSpinService();
	}
	public ResponsibleGamblingService getResponsibleGamblingService(){
		return gateway.getResponsibleGamblingService();
	}
	public GameControllerApi getGameplayService(){
		return  gateway.getGameplayService();
	}
	public RegistrationApi getRegistrationService(){
		return  gateway.getRegistrationService();
	}
	public AccountApi getAccountService(){
		return  gateway.getAccountService();
	}
	public FavoritesApi getFavoritesService(){
		return gateway.getFavoritesService();
	}
}
