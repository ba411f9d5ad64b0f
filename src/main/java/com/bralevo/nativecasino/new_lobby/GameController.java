/*
 * Drives the native casino lobby: it lists games by category, decides for each selected game
 * whether to download it, log in or launch it, and starts the game activity with its betting info.
 * Server events arrive through listener objects attached in onServiceConnected and addListeners,
 * and a broadcast receiver retries a deferred launch once its download finishes. Lifecycle calls
 * tie this together: onResume registers receivers and stops background downloads, onPause does the
 * reverse, and onReturnFromGame re-attaches listeners. Game order and promotion banners are
 * fetched on a worker thread and applied on the UI thread through fetchText.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.application.NativeCasinoApplication;
import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.controller.BaseController;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.controller.selection.SelectionManager;
import com.bralevo.nativecasino.lobby.HtmlLobbyGameEntry;
import com.bralevo.nativecasino.lobby.LobbyGameEntry;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.lobby.download.DownloadManager;
import com.bralevo.nativecasino.lobby.download.DownloadState;
import com.bralevo.nativecasino.lobby.download.GameDownloadManager;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.GameItem;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.HtmlGame;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListener;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListener;
import com.bralevo.nativecasino.opengateway.service.modules.playerinfo.PlayerInfoListener;
import com.bralevo.nativecasino.opengateway.service.modules.playerinfo.PlayerInfoService;
import com.bralevo.nativecasino.opengateway.service.registration.RegistrationCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.utils.ConnectivityUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lobby controller
 */
public class GameController extends BaseController {

    /**
     * Records whether registerReceivers or unregisterReceivers ran last; each of them sets it.
     */
    boolean receiversRegistered;

    GameRepository gameCatalog;
    private GameDownloadManager downloadManager;
    /**
     * Queue of native games waiting to be played; playNextPending takes one from the head per
     * call.
     */
    LinkedList pendingGames = new LinkedList();
    /**
     * Game most recently picked; it is kept while a logged-out player is sent to the login screen,
     * and reset and startTimeout clear it.
     */
    GameItem selectedGame;
    /**
     * Entry that launchCurrentGame starts; it must be set through setCurrentItem before any
     * launch.
     */
    LobbyGameEntry currentItem;
    boolean funMode;
    /**
     * Whether the current login came from the pending queue: playNextPending passes true and
     * selectGame passes false.
     */
    boolean queued;
    BannerParser bannerParser;
    /**
     * Set when launchCurrentGame finds the native game is not yet AVAILABLE; GameLoadedReceiver
     * clears it and retries the launch when the download-finished broadcast names that game.
     */
    boolean pendingGameLaunch;
    LobbyActivity lobbyActivity;

    private PlayerInfoService gameService;
    /**
     * Blocks a second loginAndPlay while one is running; startTimeout, reset and onResumeHook
     * clear it.
     */
    private boolean loginInProgress;
    /**
     * Listeners waiting for the server's URL list; every access is synchronized on the list
     * itself.
     */
    private final List urlListeners = new ArrayList();

    /**
     * Each listener holds this controller. The same instances are added and later removed, so
     * removeListeners always matches the earlier add.
     */
    private GameListener gameListener = new LobbyServiceListener(this);
    PlayerInfoListener sessionListener = new PersonalIdListener(this);
    private MessageCallback walletListener = new UrlConfigListener(this);
    private RegistrationCallback pushListener = new ConnectionListener(this);
    private AccountListener dataListener = new PasswordChangeListener(this);

    private BroadcastReceiver gamesLoadedReceiver = new GameOrderReceiver(this);
    private BroadcastReceiver downloadFinishedReceiver = new GameLoadedReceiver(this);

    public GameController(LobbyActivity activity) {
        super(activity.getApplicationContext());
        lobbyActivity = activity;
        // The application must be a NativeCasinoApplication, or this cast throws.
        NativeCasinoApplication application = (NativeCasinoApplication) activity.getApplication();
        gameCatalog = application.getGamesManager();
        downloadManager = new DownloadManager(activity.getApplicationContext(), gameCatalog);
        // started with the controller: registerReceivers stops it while the lobby is in front
        downloadManager.start();
        bannerParser = new BannerParser();
        // Paused from the start; onReturnFromGame resumes it and onStop pauses it again.
        loadingIndicator.pause();
    }

    public void setLobbyActivity(LobbyActivity activity) {
        lobbyActivity = activity;
    }

    public void onStart() {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        super.onServiceConnected(name, service);
        // The binder must be a GatewayBinder, or the cast throws ClassCastException. gameService
        // stays null until this runs, so requestMarkedInfo needs the service connected first.
        GatewayBinder binder = (GatewayBinder) service;
        gameService = binder.getPlayerInfoService();
        casinoApi.addListener(gameListener);
        gameService.addListener(sessionListener);
        connectionState.addListener(walletListener);
        depositApi.addListener(pushListener);
        transferApi.addListener(dataListener);
    }

    @Override
    protected void onLoggedIn() {
        jackpotApi.subscribeLobbyJackpotUpdates();
        lobbyActivity.refreshLobby();
        lobbyActivity.onLoginSuccess();
        // Only dismissing the login dialog is posted to the UI thread; refreshLobby and
        // onLoginSuccess run on the calling thread.
        lobbyActivity.runOnUiThread(new Runnable() {
            public void run() {
                lobbyActivity.dismissLoginDialog();
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        super.onServiceDisconnected(name);
    }

    public List getGames(GameCategory category) {
        List games;
        // Favorites are built by filtering the whole catalog by favorite id, so they keep catalog
        // order and an id with no game in the catalog adds nothing. Other categories come straight
        // from the catalog.
        if (category == GameCategory.Favorites) {
            SelectionManager favoriteManager = SessionManager.getInstance().getFavoriteManager();
            games = new ArrayList();
            for (GameItem game : gameCatalog.getGameItems()) {
                if (favoriteManager.isSelected(game.getId())) {
                    games.add(game);
                }
            }
        } else {
            games = gameCatalog.getGamesByCategory(category);
        }
        return games;
    }

    public void setCurrentItem(LobbyGameEntry item) {
        currentItem = item;
    }

    public void startTimeout() {
        // Same effect as reset: the login guard is dropped and the remembered game is forgotten,
        // so the next loginAndPlay is accepted.
        loginInProgress = false;
        selectedGame = null;
    }

    public void reset() {
        loginInProgress = false;
        selectedGame = null;
    }

    public void cancelLogin() {
        loginApi.logout();
    }

    public void downloadGame(GameItem game) {
        downloadManager.download((NativeGame) game);
    }

    /**
     * The call is ignored, with no message, while a login is already running, or when real-money
     * play is asked for while not connected; fun mode skips the connection check. The game, mode
     * and queued flag are recorded before requestAction is made.
     */
    void loginAndPlay(NativeGame game, boolean funMode, boolean queued) {
        if ((funMode || isConnected()) && !loginInProgress) {
            loginInProgress = true;
            selectedGame = game;
            this.funMode = funMode;
            this.queued = queued;
            Log.d("playDemoGame", "controller.gameLogin " + game.getId());
            super.requestAction(game.getGameType(), funMode);
        }
    }

    /**
     * Nothing happens until the service is ready. Fun play launches at once with an entry that has
     * no URL; real play first requests a login, and HtmlGameLoginCallback launches the game with
     * the URL that the login returns.
     */
    private void openHtmlGame(HtmlGame game, boolean funMode) {
        if (lobbyActivity.isServiceReady()) {
            if (funMode) {
                setCurrentItem(new HtmlLobbyGameEntry(game, null, funMode, false, null));
                selectedGame = game;
                this.funMode = funMode;
                launchCurrentGame();
            } else {
                requestLogin(new HtmlGameLoginCallback(this, game, funMode), "GamePlay",
                        ConfigManager.getIntProperty("loginSystemId"));
            }
        }
    }

    public void playNextPending() {
        // The size check keeps pop from throwing NoSuchElementException on an empty queue. Each
        // call starts at most one game, always in real-money mode and flagged as queued.
        if (pendingGames != null && pendingGames.size() > 0) {
            loginAndPlay((NativeGame) pendingGames.pop(), false, true);
        }
    }

    public void ensureCoinSizes(LobbyGameEntry entry) {
        GameBettingInfo info = entry.getInfo();
        // Coin sizes are computed only when the info has none, so sizes already present are kept,
        // and an entry without betting info is left alone. The currency depends on
        // entry.isOpened().
        if (info != null && info.getCoinSizes().size() == 0) {
            info.setCoinSizes(casinoApi.calculateChips(
                    MoneyFormatter.getInstance().getCurrency(entry.isOpened()).getCurrencyCode(),
                    info.getLimits().getMinBet(), info.getLimits().getMaxBet(), 1));
        }
    }

    protected void showMessage(String message) {
        lobbyActivity.showMessage(message);
    }

    @Override
    protected void onNotConnected() {
        // Separates a device with no network at all from a network that is up but cannot reach the
        // server. In both cases the progress indicator is hidden afterwards.
        if (!ConnectivityUtils.isNetworkAvailable(lobbyActivity)) {
            lobbyActivity.showDialog(lobbyActivity.getString(R.string.Error),
                    lobbyActivity.getString(R.string.Your_device_is_not_connected_to_the_Internet));
        } else {
            lobbyActivity.showDialog(lobbyActivity.getString(R.string.Error),
                    lobbyActivity.getString(R.string.Failed_to_connect_to_server));
        }
        lobbyActivity.hideProgress();
    }

    @Override
    protected void showSelfExclusion(String startDate, String endDate) {
        lobbyActivity.showDialog(null,
                lobbyActivity.getString(R.string.self_exclusion_message, startDate, endDate));
    }

    @Override
    protected void showDepositLimitWaiting(DepositLimit.Period period, String startDate, String endDate, VisibilityListener listener) {
        String periodString = period.toString();
        // The string resource is looked up by the period's toString name; getIdentifier returns 0
        // when no string of that name exists, so each period name needs a matching string
        // resource.
        int periodId = lobbyActivity.getResources()
                .getIdentifier(periodString, "string", lobbyActivity.getPackageName());
        lobbyActivity.showTypedDialog(lobbyActivity.getString(
                R.string.cooling_off_message, lobbyActivity.getString(periodId), startDate, endDate),
                DialogType2.OK, false, listener);
    }

    @Override
    protected void showTimeout(String startDate, String endDate) {
        lobbyActivity.showDialog(null, lobbyActivity.getString(
                R.string.rg_player_timeout_message, startDate, endDate));
    }

    @Override
    protected void onResumeHook() {
        // Cleared on every resume, so a login flag left set while another screen was in front
        // cannot block new logins.
        loginInProgress = false;
    }

    public void requestMarkedInfo() {
        int[] ids = {55};
        // gameService is set only in onServiceConnected; calling this earlier throws
        // NullPointerException.
        gameService.requestPlayerInfo("marked", ids);
    }

    // Compares dotted version strings part by part, using only the digits of each part
    private boolean isNewerVersion(String version, String currentVersion) {
        boolean newer = false;
        String[] parts = version.split("\\.");
        String[] currentParts = currentVersion.split("\\.");
        // Missing parts count as 0. Example: "16.10" against "16.4.1" finds 16 equal to 16, then
        // 10 > 4, giving true. "16.4" against "16.4.1" reaches 0 < 1 and gives false. Equal
        // versions give false.
        for (int i = 0; i < Math.max(parts.length, currentParts.length); i++) {
            int part;
            if (i < parts.length) {
                // Letters are dropped before parsing, so a part "5b" reads as 5.
                part = Integer.parseInt(parts[i].replaceAll("[^0-9]", ""));
            } else {
                part = 0;
            }
            int currentPart;
            if (i < currentParts.length) {
                currentPart = Integer.parseInt(currentParts[i].replaceAll("[^0-9]", ""));
            } else {
                currentPart = 0;
            }
            if (part > currentPart) {
                newer = true;
                break;
            }
            if (part < currentPart) {
                break;
            }
        }
        return newer;
    }

    void checkForUpdate(Map urls) {
        // The server's version is compared with the fixed "16.4.1". Nothing is shown when it is
        // equal or older, or when the version key is absent.
        if (urls.containsKey(UrlType.UT_NATIVE_VERSION_DROID)
                && isNewerVersion((String) urls.get(UrlType.UT_NATIVE_VERSION_DROID), "16.4.1")) {
            // A forced-update URL wins over an optional one. The forced dialog is of type OK and
            // its callback closes the lobby; the optional one is OK_CANCEL.
            if (urls.containsKey(UrlType.UT_NATIVE_FORCE_DROID)) {
                String updateUrl = (String) urls.get(UrlType.UT_NATIVE_FORCE_DROID);
                lobbyActivity.showTypedDialog(lobbyActivity.getString(R.string.UpdateAppMessage, updateUrl, updateUrl),
                        DialogType2.OK, false, new UpdateForcedCallback(this, updateUrl));
            } else if (urls.containsKey(UrlType.UT_NATIVE_UPDATE_DROID)) {
                String updateUrl = (String) urls.get(UrlType.UT_NATIVE_UPDATE_DROID);
                lobbyActivity.showTypedDialog(lobbyActivity.getString(R.string.UpdateAppMessage, updateUrl, updateUrl),
                        DialogType2.OK_CANCEL, false, new UpdateOptionalCallback(this, updateUrl));
            }
        }
    }

    // Collects the quoted entries of the bracketed list in the given text. The file's quotes are
    // escaped (\"id\"), so the backslash before each closing quote is cut as well.
    void parseGameOrder(String data) {
        // Null data, or text without a list, still replaces the game order, with an empty list.
        ArrayList list = new ArrayList();
        // Only the text between the first '[' and the first ']' is used, and only when that ']'
        // comes after the '['.
        if (data != null && data.indexOf("[") >= 0 && data.indexOf("]") > data.indexOf("[")) {
            String[] items = data.substring(data.indexOf("["), data.indexOf("]")).split(",");
            for (int i = 0; i < items.length; i++) {
                // Only items with two quotes are kept. Example: [\"slots\",\"poker\"] splits into
                // [\"slots\" and \"poker\". In the first item the quotes are at 2 and 9, so
                // substring(3, 8) gives slots, leaving out the backslash at 8.
                if (items[i].indexOf("\"") < items[i].lastIndexOf("\"")) {
                    items[i] = items[i].substring(items[i].indexOf("\"") + 1, items[i].lastIndexOf("\"") - 1);
                    list.add(items[i]);
                }
            }
        }
        gameCatalog.updateFeatured(list);
    }

    /**
     * Each API is skipped while it is still null, as gameService is before onServiceConnected.
     * onDestroy calls this, and addListeners undoes it.
     */
    public void removeListeners() {
        if (loginApi != null) {
            loginApi.removeListener(loginListener);
        }
        if (casinoApi != null) {
            casinoApi.removeListener(gameListener);
        }
        if (gameService != null) {
            gameService.removeListener(sessionListener);
        }
        if (connectionState != null) {
            connectionState.removeListener(walletListener);
        }
        if (jackpotApi != null) {
            jackpotApi.removeListener(jackpotListener);
        }
        if (depositApi != null) {
            depositApi.removeListener(pushListener);
        }
        if (transferApi != null) {
            transferApi.removeListener(dataListener);
        }
        if (favoritesApi != null) {
            favoritesApi.removeListener(favoritesListener);
        }
        if (responsibleGamblingApi != null) {
            responsibleGamblingApi.removeListener(responsibleGamblingListener);
        }
    }

    /**
     * Mirror of removeListeners with the same listener instances; onReturnFromGame calls it when
     * the lobby gets the service back.
     */
    public void addListeners() {
        if (loginApi != null) {
            loginApi.addListener(loginListener);
        }
        if (casinoApi != null) {
            casinoApi.addListener(gameListener);
        }
        if (gameService != null) {
            gameService.addListener(sessionListener);
        }
        if (connectionState != null) {
            connectionState.addListener(walletListener);
        }
        if (jackpotApi != null) {
            jackpotApi.addListener(jackpotListener);
        }
        if (depositApi != null) {
            depositApi.addListener(pushListener);
        }
        if (transferApi != null) {
            transferApi.addListener(dataListener);
        }
        if (favoritesApi != null) {
            favoritesApi.addListener(favoritesListener);
        }
        if (responsibleGamblingApi != null) {
            responsibleGamblingApi.addListener(responsibleGamblingListener);
        }
    }

    public boolean canPlay(NativeGame game) {
        boolean isLoggedIn = lobbyActivity.isServiceReady() && downloadManager.isReady(game);
        return isLoggedIn;
    }

    public int getDownloadProgress(GameItem game) {
        int progress = 0;
        if (gameCatalog.getNativeGames().contains(game)) {
            // The download manager's progress is scaled by 100 and truncated, so 0.425 gives 42.
            // HTML games are not in the native list and report 0.
            progress = (int) (downloadManager.getProgress((NativeGame) game) * 100);
        }
        return progress;
    }

    public DownloadState getAvailability(GameItem game) {
        // Games outside the native list, such as HTML games, need no download and count as
        // AVAILABLE.
        DownloadState state = DownloadState.AVAILABLE;
        if (gameCatalog.getNativeGames().contains(game)) {
            state = downloadManager.getState((NativeGame) game);
        }
        return state;
    }

    public BannerSet getMenu() {
        // The banner set depends on whether the session is logged in at the moment of the call.
        return bannerParser.selectBanners(SessionManager.getInstance().isLoggedIn());
    }

    public Set getGameIds() {
        return gameCatalog.getCategories();
    }

    /**
     * Called from onResume. The two local broadcasts are delivered only while the lobby is
     * resumed, so a download that finishes while another screen is in front does not retry a
     * deferred launch.
     */
    public void registerReceivers() {
        receiversRegistered = true;
        LocalBroadcastManager.getInstance(lobbyActivity).registerReceiver(
                downloadFinishedReceiver, new IntentFilter("com.bralevo.nativecasino.DOWNLOAD_FINISHED"));
        LocalBroadcastManager.getInstance(lobbyActivity).registerReceiver(
                gamesLoadedReceiver, new IntentFilter("GamesLoaded"));
        downloadManager.stop();
    }

    public void unregisterReceivers() {
        receiversRegistered = false;
        LocalBroadcastManager.getInstance(lobbyActivity).unregisterReceiver(downloadFinishedReceiver);
        LocalBroadcastManager.getInstance(lobbyActivity).unregisterReceiver(gamesLoadedReceiver);
        // Restarting downloads as the lobby leaves the front mirrors the stop in
        // registerReceivers.
        downloadManager.start();
    }

    public void launchCurrentGame() {
        // HTML entries are always launched; a native entry only once its state is AVAILABLE, and
        // otherwise the launch is deferred. currentItem must be non-null here.
        if (currentItem instanceof HtmlLobbyGameEntry
                || downloadManager.getState((NativeGame) currentItem.getItem()) == DownloadState.AVAILABLE) {
            // The activity class is this prefix plus the game's activity name, resolved inside
            // this app's package.
            String activityPackage = currentItem instanceof HtmlLobbyGameEntry ?
                    "com.bralevo.nativecasino.html." : "com.bralevo.nativecasino.game.ui.activities.";
            Intent intent = new Intent();
            // Coin sizes are filled in before the betting info is put into the intent, so the game
            // receives them.
            ensureCoinSizes(currentItem);
            intent.setClassName(lobbyActivity.getPackageName(),
                    activityPackage + currentItem.getItem().getActivityName());
            intent.putExtra("gameBettingInfo", currentItem.getInfo());
            intent.putExtra("game", currentItem.getItem());
            intent.putExtra("isFunMode", currentItem.isOpened());
            intent.putExtra("isBrokenGame", currentItem.isActive());
            if (currentItem instanceof HtmlLobbyGameEntry) {
                intent.putExtra("html5gametoken", ((HtmlLobbyGameEntry) currentItem).getUrl());
            }
            // While a download is running the player confirms first, and LaunchConfirmCallback
            // then starts the same intent. Both paths use request code 1.
            if (downloadManager.isBusy()) {
                lobbyActivity.showDialogWithCallback(lobbyActivity.getString(R.string.download_warning_title),
                        lobbyActivity.getString(R.string.download_warning_message),
                        new LaunchConfirmCallback(this, intent));
            } else {
                lobbyActivity.startActivityForResult(intent, 1);
            }
        } else {
            // GameLoadedReceiver calls launchCurrentGame again when the download-finished
            // broadcast names this game.
            pendingGameLaunch = true;
            canPlay((NativeGame) currentItem.getItem());
        }
    }

    public void selectGame(GameItem game, boolean isFunMode) {
        if (gameCatalog.getNativeGames().contains(game)) {
            DownloadState state = downloadManager.getState((NativeGame) game);
            // A native game that is not downloaded, or whose download is paused, goes to the
            // download manager's isReady and is not launched.
            if (state.equals(DownloadState.UNAVAILABLE) || state.equals(DownloadState.PAUSED)) {
                downloadManager.isReady((NativeGame) game);
                return;
            }
        }
        // Fun play needs no session; real play needs a logged-in session. Otherwise the login
        // screen opens and the game is kept in selectedGame.
        if (isFunMode || SessionManager.getInstance().isLoggedIn()) {
            if (gameCatalog.getNativeGames().contains(game)) {
                loginAndPlay((NativeGame) game, isFunMode, false);
            } else {
                openHtmlGame((HtmlGame) game, isFunMode);
            }
        } else {
            lobbyActivity.showLogin();
            selectedGame = game;
        }
    }

    public boolean hasFavorites() {
        // Logged-out players have no favorites, whatever is stored; the count builds the whole
        // favorites list.
        return SessionManager.getInstance().isLoggedIn() &&
                getGames(GameCategory.Favorites).size() > 0;
    }

    /**
     * Terms and conditions the server asks the player to accept (after login): shown once the
     * progress is cleared; the answer comes back through LobbyActivity.onTermsResult.
     */
    @Override
    protected void openUrl(String url) {
        lobbyActivity.runOnUiThread(new GameLaunchRunner(lobbyActivity, url));
    }

    /**
     * While the lobby is in front its receivers are registered and the login guard is cleared.
     */
    public void onResume() {
        onResumeHook();
        registerReceivers();
    }

    public void onPause() {
        unregisterReceivers();
    }

    public void onStop() {
        // Pauses the loading indicator until onReturnFromGame resumes it.
        loadingIndicator.pause();
    }

    public void onDestroy() {
        removeListeners();
    }

    /**
     * Back from a game or page: the game's own controller has had the service, so the lobby's
     * listeners are put back and the task queue resumes.
     */
    public void onReturnFromGame() {
        reset();
        addListeners();
        loadingIndicator.resume();
        refresh();
    }

    /**
     * The URLs come from the server once the connection is up (UrlConfigListener); the listener
     * runs when they are there, or after they have been asked for again.
     */
    public void loadUrls(RunnableListener listener) {
        // The listener is queued before the connection listener is called, so it is already in the
        // list when any reply arrives.
        synchronized (urlListeners) {
            urlListeners.add(listener);
        }
        walletListener.onConnected();
    }

    /**
     * Called when the server's URL list has arrived: runs, on the UI thread, every listener that
     * was waiting for it.
     */
    void onUrlsLoaded() {
        final List waiting;
        synchronized (urlListeners) {
            // The list is copied and cleared under the lock, so each waiting listener runs once,
            // and listeners added while these run wait for the next URL list. They run outside the
            // lock, on the UI thread.
            waiting = new ArrayList(urlListeners);
            urlListeners.clear();
        }
        lobbyActivity.runOnUiThread(new Runnable() {
            public void run() {
                for (Object listener : waiting) {
                    ((RunnableListener) listener).onComplete();
                }
            }
        });
    }

    /**
     * The game order (the Featured tab's order) is a file on the server's CDN: it is fetched off
     * the UI thread and applied on it. Without a URL the order is cleared.
     */
    public void setGameOrderUrl(final String url) {
        fetchText(url, new TextCallback() {
            public void onText(String text) {
                parseGameOrder(text);
            }
        });
    }

    /**
     * The promotion banners (JSON) named by the server's URL list: fetched, parsed into the
     * banner sets, and the lobby's banners are refreshed.
     */
    public void setPromotionsUrl(final String url) {
        fetchText(url, new TextCallback() {
            public void onText(String text) {
                // A failed fetch (null) keeps the current banners, unlike the game order, which is
                // cleared.
                if (text != null) {
                    bannerParser.parseBanners(text);
                    lobbyActivity.updatePromotions();
                }
            }
        });
    }

    interface TextCallback {
        void onText(String text);
    }

    /** Body of the page at url (null when there is no url or it cannot be read), on the UI thread. */
    private void fetchText(final String url, final TextCallback callback) {
        // Each call starts a new thread named lobby-fetch and builds a new OkHttpClient; the
        // request blocks that thread, never the UI thread.
        new Thread(new Runnable() {
            public void run() {
                String text = null;
                if (url != null) {
                    try {
                        com.squareup.okhttp.Response response = new com.squareup.okhttp.OkHttpClient().newCall(
                                new com.squareup.okhttp.Request.Builder().url(url).build()).execute();
                        // A non-success response is read as null and its body is closed. Any
                        // exception, including one from a malformed URL, is logged and also gives
                        // null.
                        if (response.isSuccessful()) {
                            text = response.body().string();
                        } else {
                            response.body().close();
                        }
                    } catch (Exception e) {
                        Log.w("GameController", "cannot read " + url + ": " + e);
                    }
                }
                final String result = text;
                // The callback always runs on the UI thread, once per call, even when nothing
                // could be read.
                lobbyActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        callback.onText(result);
                    }
                });
            }
        }, "lobby-fetch").start();
    }
}
