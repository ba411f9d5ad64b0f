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

/**
 * Builds one CoreWrapper and every controller around it. It hands out the public API of each
 * through the get*Service methods and, to this package only, the listener or dispatcher objects
 * through the get*Delegate methods.
 */
public class GameServices {

    /**
     * Each field is named after the getter that exposes it, not after its type. For example,
     * betService holds the LoginController returned by getBetService.
     */
    private final CoreTimers timers;
    private final LoginController betService;
    private final BlackjackController tableService;
    private final HoldemController seatService;
    private final GameController chipService;
    private final JackpotServiceImpl jackpotService;
    private final MessageGateway sessionService;
    private final PlayerInfoController lobbyService;
    private final DefaultRouletteGame stateService;
    private final BaccaratController winService;
    private final SlotsController eventService;
    private final PlayerServiceImpl playerService;
    private final IronMan2Controller bonusService;
    private final LimitServiceImpl limitService;
    private final ResponsibleGamblingController progressiveService;
    private final com.bralevo.nativecasino.opengateway.service.gameplay.GameController tournamentService;
    private final RegistrationService pokerService;
    private final AccountService rouletteService;
    private final FavoritesService slotsService;

    public GameServices(NetworkConnection connection) {
        CoreWrapper wrapper = new CoreWrapper();
        // Timers must exist before init, because the CoreListener passed there is built with them.
        timers = new CoreTimers(wrapper);
        // CoreListener receives this before any controller field below is set. Until the
        // constructor returns, every get*Delegate here returns null.
        wrapper.init(new CoreListener(this, timers));
        // Created before sessionService because MessageGateway takes it. Handlers are registered
        // into it further down.
        MessageDispatcher messageDispatcher = new MessageDispatcher();
        betService = new LoginController(wrapper);
        tableService = new BlackjackController(wrapper);
        seatService = new HoldemController(wrapper);
        chipService = new GameController(wrapper);
        jackpotService = new JackpotServiceImpl(wrapper);
        // The only service built on the network connection; the four services from
        // progressiveService onward are built on it rather than on the wrapper.
        sessionService = new MessageGateway(connection, wrapper, messageDispatcher);
        lobbyService = new PlayerInfoController(wrapper);
        stateService = new DefaultRouletteGame(wrapper);
        winService = new BaccaratController(wrapper);
        eventService = new SlotsController(wrapper);
        playerService = new PlayerServiceImpl(wrapper);
        bonusService = new IronMan2Controller(wrapper);
        limitService = new LimitServiceImpl(wrapper);
        // Built after sessionService, which it needs. Its handlers are registered with the
        // dispatcher before the next service is created; pokerService, rouletteService and
        // slotsService follow the same pattern.
        progressiveService = new ResponsibleGamblingController(sessionService);
        tournamentService = new com.bralevo.nativecasino.opengateway.service.gameplay.GameController(wrapper);
        messageDispatcher.registerHandlers(progressiveService.getHandlers());
        pokerService = new RegistrationService(sessionService);
        messageDispatcher.registerHandlers(pokerService.getHandlers());
        rouletteService = new AccountService(sessionService);
        messageDispatcher.registerHandlers(rouletteService.getHandlers());
        slotsService = new FavoritesService(sessionService);
        messageDispatcher.registerHandlers(slotsService.getHandlers());
    }

    public LoginApi getBetService() {
        return betService;
    }

    public BlackjackApi getTableService() {
        return tableService;
    }

    public GameApi getChipService() {
        return chipService;
    }

    public BonusService getJackpotService() {
        return jackpotService;
    }

    public MessageSender getSessionService() {
        return sessionService;
    }

    public PlayerInfoService getLobbyService() {
        return lobbyService;
    }

    public RouletteGame getStateService() {
        return stateService;
    }

    public BaccaratApi getWinService() {
        return winService;
    }

    public HoldemApi getSeatService() {
        return seatService;
    }

    public SlotGameController getEventService() {
        return eventService;
    }

    public FreeSpinEventSource getBonusService() {
        return bonusService;
    }

    public PlayerService getPlayerService() {
        return playerService;
    }

    public HistoryService getLimitService() {
        return limitService;
    }

    public ResponsibleGamblingService getProgressiveService() {
        return progressiveService;
    }

    public GameControllerApi getTournamentService() {
        return tournamentService;
    }

    public RegistrationApi getPokerService() {
        return pokerService;
    }

    public AccountApi getRouletteService() {
        return rouletteService;
    }

    public FavoritesApi getSlotsService() {
        return slotsService;
    }

    /**
     * Package-private: these expose each controller's listener side to the core package, while the
     * public getters expose only the API interfaces.
     */
    LoginEventDispatcher getBetDelegate() {
        return betService.getDispatcher();
    }

    GameListenerList getChipDelegate() {
        return chipService.getListeners();
    }

    RouletteListenerList getStateDelegate() {
        return stateService.getListeners();
    }

    PlayerInfoListeners getLobbyDelegate() {
        return lobbyService.getListeners();
    }

    BlackjackEventDispatcher getTableDelegate() {
        return tableService.getDispatcher();
    }

    JackpotState getJackpotDelegate() {
        return jackpotService.getState();
    }

    BaccaratEventDispatcher getWinDelegate() {
        return winService.getDispatcher();
    }

    SlotEventBroadcaster getEventDelegate() {
        return eventService.getBroadcaster();
    }

    HoldemListenerList getSeatDelegate() {
        return seatService.getListeners();
    }

    PlayerState getPlayerDelegate() {
        return playerService.getState();
    }

    IronMan2EventDispatcher getBonusDelegate() {
        return bonusService.getDispatcher();
    }

    LimitState getLimitDelegate() {
        return limitService.getState();
    }

    /**
     * Takes its listeners from tournamentService (GameControllerImpl), not from
     * progressiveService.
     */
    GameEventListeners getProgressiveDelegate() {
        return tournamentService.getListeners();
    }
}
