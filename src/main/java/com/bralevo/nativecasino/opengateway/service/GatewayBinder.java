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
 * Exposes the service's single GameServices to bound clients. Accessor names do not match the
 * GameServices getters they forward to, so the return type shows what a caller gets. E.g.
 * getAuthService returns the LoginApi from getBetService.
 */
public class GatewayBinder extends Binder {
	private GameServices gateway;
	
	public GatewayBinder(GameServices gateway){
		this.gateway = gateway;
	}
	public LoginApi getAuthService(){
		return gateway.getBetService();
	}
	public BlackjackApi getBalanceService(){
		return gateway.getTableService();
	}
	public GameApi getPlayerService(){
		return gateway.getChipService();
	}
	public BonusService getBonusService(){
		return gateway.getJackpotService();
	}
	public MessageSender getCashierService(){
		return gateway.getSessionService();
	}
	public PlayerInfoService getDepositService(){
		return gateway.getLobbyService();
	}
	public HistoryService getHistoryService(){
		return gateway.getLimitService();
	}
	public RouletteGame getInboxService(){
		return gateway.getStateService();
	}
	public BaccaratApi getPromotionService(){
		return gateway.getWinService();
	}
	public SlotGameController getWithdrawService(){
		return gateway.getEventService();
	}
	public HoldemApi getProfileService(){
		return gateway.getSeatService();
	}
	public PlayerService getTimeoutService(){
		return gateway.getPlayerService();
	}
	public FreeSpinEventSource getVersionService(){
		return gateway.getBonusService();
	}
	public ResponsibleGamblingService getRealityCheckService(){
		return gateway.getProgressiveService();
	}
	public GameControllerApi getSelfExclusionService(){
		return  gateway.getTournamentService();
	}
	public RegistrationApi getUkRegulationService(){
		return  gateway.getPokerService();
	}
	/**
	 * Returns the AccountApi from getRouletteService. GameServices' own getLimitService backs
	 * getHistoryService instead.
	 */
	public AccountApi getLimitService(){
		return  gateway.getRouletteService();
	}
	public FavoritesApi getUpdateService(){
		return gateway.getSlotsService();
	}
}
