/*
 * Builds and owns the client service layer on top of one CoreWrapper and one network connection.
 * The constructor creates the wrapper and its CoreTimers, then gives the native core a
 * CoreListener that holds this object and the timers. It then creates one controller per game or
 * feature. Most take the wrapper, while four message-based services take the MessageGateway and
 * register their handlers in a shared MessageDispatcher. Public getters return each service
 * through its API interface. Package-private getters return a controller's listener list,
 * dispatcher or state object to other classes in this package, such as the CoreListener that
 * receives this object.
 */
package com.bralevo.nativecasino.opengateway.service.core;

import com.bralevo.nativecasino.opengateway.service.messages.MessageDispatcher;
import com.bralevo.nativecasino.opengateway.service.login.LoginApi;
import com.bralevo.nativecasino.opengateway.service.login.LoginController;
import com.bralevo.nativecasino.opengateway.service.login.LoginEventDispatcher;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratApi;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratController;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratEventDispatcher;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackApi;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackController;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackEventDispatcher;
import com.bralevo.nativecasino.opengateway.service.messages.holdem.HoldemApi;
import com.bralevo.nativecasino.opengateway.service.messages.holdem.HoldemController;
import com.bralevo.nativecasino.opengateway.service.messages.holdem.HoldemListenerList;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountApi;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountService;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameApi;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameController;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListenerList;
import com.bralevo.nativecasino.opengateway.service.favorites.FavoritesApi;
import com.bralevo.nativecasino.opengateway.service.favorites.FavoritesService;
import com.bralevo.nativecasino.opengateway.service.registration.RegistrationApi;
import com.bralevo.nativecasino.opengateway.service.registration.RegistrationService;
import com.bralevo.nativecasino.opengateway.service.gameplay.GameControllerApi;
import com.bralevo.nativecasino.opengateway.service.gameplay.GameEventListeners;
import com.bralevo.nativecasino.opengateway.service.messages.italianregulation.BonusService;
import com.bralevo.nativecasino.opengateway.service.messages.italianregulation.JackpotServiceImpl;
import com.bralevo.nativecasino.opengateway.service.messages.italianregulation.JackpotState;
import com.bralevo.nativecasino.opengateway.service.messages.jackpot.HistoryService;
import com.bralevo.nativecasino.opengateway.service.messages.jackpot.LimitServiceImpl;
import com.bralevo.nativecasino.opengateway.service.messages.jackpot.LimitState;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerService;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerServiceImpl;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerState;
import com.bralevo.nativecasino.opengateway.service.callback.MessageGateway;
import com.bralevo.nativecasino.opengateway.service.callback.MessageSender;
import com.bralevo.nativecasino.opengateway.service.modules.playerinfo.PlayerInfoController;
import com.bralevo.nativecasino.opengateway.service.modules.playerinfo.PlayerInfoListeners;
import com.bralevo.nativecasino.opengateway.service.modules.playerinfo.PlayerInfoService;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingController;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingService;
import com.bralevo.nativecasino.opengateway.service.roulette.DefaultRouletteGame;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteGame;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteListenerList;
import com.bralevo.nativecasino.opengateway.service.events.SlotEventBroadcaster;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;
import com.bralevo.nativecasino.opengateway.service.events.SlotsController;
import com.bralevo.nativecasino.opengateway.service.events.ironman2.FreeSpinEventSource;
import com.bralevo.nativecasino.opengateway.service.events.ironman2.IronMan2Controller;
import com.bralevo.nativecasino.opengateway.service.events.ironman2.IronMan2EventDispatcher;
import com.bralevo.nativecasino.opengateway.service.connection.NetworkConnection;

public class GameServices {

    /**
     * Handed to the CoreListener in the constructor. No getter returns it.
     */
    private final CoreTimers timers;
    private final LoginController loginService;
    private final BlackjackController blackjackService;
    private final HoldemController holdemService;
    private final GameController gameService;
    /**
     * Stored as JackpotServiceImpl but published as BonusService. getBonusDelegate returns its
     * JackpotState.
     */
    private final JackpotServiceImpl bonusService;
    private final MessageGateway messageSender;
    private final PlayerInfoController playerInfoService;
    private final DefaultRouletteGame rouletteService;
    private final BaccaratController baccaratService;
    private final SlotsController slotsService;
    private final PlayerServiceImpl playerService;
    private final IronMan2Controller freeSpinService;
    /**
     * Stored as LimitServiceImpl, published as HistoryService, and getHistoryDelegate returns its
     * LimitState.
     */
    private final LimitServiceImpl historyService;
    private final ResponsibleGamblingController responsibleGamblingService;
    /**
     * Fully qualified because the simple name GameController is already taken by the imported
     * messages.game class held in gameService.
     */
    private final com.bralevo.nativecasino.opengateway.service.gameplay.GameController gameplayService;
    private final RegistrationService registrationService;
    private final AccountService accountService;
    private final FavoritesService favoritesService;

    public GameServices(NetworkConnection connection) {
        // The wrapper is a local that no getter returns. Services get it only as a constructor
        // argument, so every wrapper-based service here shares this one instance.
        CoreWrapper wrapper = new CoreWrapper();
        // CoreTimers takes the wrapper so an expired timer can call its onTimerEvent. It is built
        // before init so the same timers can go into the listener.
        timers = new CoreTimers(wrapper);
        // This object is handed out here while only timers is assigned. Any service field read
        // through it during init is still null.
        wrapper.init(new CoreListener(this, timers));
        // Created before messageSender because MessageGateway takes it. Handlers are registered
        // into it further down.
        MessageDispatcher messageDispatcher = new MessageDispatcher();
        loginService = new LoginController(wrapper);
        blackjackService = new BlackjackController(wrapper);
        holdemService = new HoldemController(wrapper);
        gameService = new GameController(wrapper);
        bonusService = new JackpotServiceImpl(wrapper);
        // The only service built on the network connection; the four services from
        // responsibleGamblingService onward are built on it rather than on the wrapper.
        messageSender = new MessageGateway(connection, wrapper, messageDispatcher);
        playerInfoService = new PlayerInfoController(wrapper);
        rouletteService = new DefaultRouletteGame(wrapper);
        baccaratService = new BaccaratController(wrapper);
        slotsService = new SlotsController(wrapper);
        playerService = new PlayerServiceImpl(wrapper);
        freeSpinService = new IronMan2Controller(wrapper);
        historyService = new LimitServiceImpl(wrapper);
        // Built after messageSender, which it needs. Its handlers are registered with the
        // dispatcher before the next service is created; registrationService, accountService and
        // favoritesService follow the same pattern.
        responsibleGamblingService = new ResponsibleGamblingController(messageSender);
        // Built on the wrapper, between the creation of responsibleGamblingService and the
        // registration of its handlers. No handlers are registered for it here.
        gameplayService = new com.bralevo.nativecasino.opengateway.service.gameplay.GameController(wrapper);
        // Each registration runs after its service's constructor has returned, so getHandlers is
        // called on a fully built service.
        messageDispatcher.registerHandlers(responsibleGamblingService.getHandlers());
        registrationService = new RegistrationService(messageSender);
        messageDispatcher.registerHandlers(registrationService.getHandlers());
        accountService = new AccountService(messageSender);
        messageDispatcher.registerHandlers(accountService.getHandlers());
        favoritesService = new FavoritesService(messageSender);
        messageDispatcher.registerHandlers(favoritesService.getHandlers());
    }

    /**
     * Public getters return the concrete controllers typed as their API interfaces. Each call
     * gives back the same instance created in the constructor.
     */
    public LoginApi getLoginService() {
        return loginService;
    }

    public BlackjackApi getBlackjackService() {
        return blackjackService;
    }

    public GameApi getGameService() {
        return gameService;
    }

    public BonusService getBonusService() {
        return bonusService;
    }

    /**
     * Exposes the MessageGateway as MessageSender. It is the same object the four message-based
     * services were built with.
     */
    public MessageSender getMessageSender() {
        return messageSender;
    }

    public PlayerInfoService getPlayerInfoService() {
        return playerInfoService;
    }

    public RouletteGame getRouletteService() {
        return rouletteService;
    }

    public BaccaratApi getBaccaratService() {
        return baccaratService;
    }

    public HoldemApi getHoldemService() {
        return holdemService;
    }

    public SlotGameController getSlotsService() {
        return slotsService;
    }

    public FreeSpinEventSource getFreeSpinService() {
        return freeSpinService;
    }

    public PlayerService getPlayerService() {
        return playerService;
    }

    public HistoryService getHistoryService() {
        return historyService;
    }

    public ResponsibleGamblingService getResponsibleGamblingService() {
        return responsibleGamblingService;
    }

    public GameControllerApi getGameplayService() {
        return gameplayService;
    }

    public RegistrationApi getRegistrationService() {
        return registrationService;
    }

    public AccountApi getAccountService() {
        return accountService;
    }

    public FavoritesApi getFavoritesService() {
        return favoritesService;
    }

    /**
     * Delegate getters exist only for the wrapper-based services, thirteen in all. The four
     * MessageGateway-based services and messageSender have none.
     */
    LoginEventDispatcher getLoginDelegate() {
        // Returns the controller's own dispatcher object, not a copy kept by GameServices, so
        // anything registered on it affects the live controller.
        return loginService.getDispatcher();
    }

    GameListenerList getGameDelegate() {
        return gameService.getListeners();
    }

    RouletteListenerList getRouletteDelegate() {
        return rouletteService.getListeners();
    }

    PlayerInfoListeners getPlayerInfoDelegate() {
        return playerInfoService.getListeners();
    }

    BlackjackEventDispatcher getBlackjackDelegate() {
        return blackjackService.getDispatcher();
    }

    /**
     * Returns the service's JackpotState, not a listener list or dispatcher as most other delegate
     * getters do.
     */
    JackpotState getBonusDelegate() {
        return bonusService.getState();
    }

    BaccaratEventDispatcher getBaccaratDelegate() {
        return baccaratService.getDispatcher();
    }

    SlotEventBroadcaster getSlotsDelegate() {
        return slotsService.getBroadcaster();
    }

    HoldemListenerList getHoldemDelegate() {
        return holdemService.getListeners();
    }

    /**
     * Like getBonusDelegate and getHistoryDelegate, this returns a state object rather than a
     * listener list.
     */
    PlayerState getPlayerDelegate() {
        return playerService.getState();
    }

    IronMan2EventDispatcher getFreeSpinDelegate() {
        return freeSpinService.getDispatcher();
    }

    LimitState getHistoryDelegate() {
        return historyService.getState();
    }

    GameEventListeners getGameplayDelegate() {
        return gameplayService.getListeners();
    }
}
