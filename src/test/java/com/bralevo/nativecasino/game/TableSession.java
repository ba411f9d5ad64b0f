package com.bralevo.nativecasino.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bralevo.nativecasino.R;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.cdn.CdnServer;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.opengateway.GatewayServer;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.gl.HeadlessGameHost;
import com.bralevo.nativecasino.lobby.download.DownloadManager;
import com.bralevo.nativecasino.lobby.download.DownloadState;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RoLimits;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RouletteBettingInfo;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameApi;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListenerAdapter;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * A player at the tables, as the game tests share it: the game server stand-in, the gateway
 * service bound as the system binds it, the player's login with the balance the lobby keeps, the
 * events a test records ({name, values...}, awaited by name), and for a game activity the intent
 * GameController.launchCurrentGame builds from the lobby's catalogue and the server's limits.
 */
public final class TableSession {

    public final GameServer server;
    public final GatewayBinder binder;
    private final String user;
    private final ServiceController<OpenGatewayService> service;
    private final BlockingQueue<Object[]> heard = new LinkedBlockingQueue<>();
    private volatile boolean connected;
    private volatile Object limits;
    private ActivityController<? extends Activity> activity;
    public HeadlessGameHost host;

    /** The lobby's side of the service: the balance it keeps and the limits it launches with. */
    private final GameListenerAdapter lobby = new GameListenerAdapter() {
        @Override
        public void onDynamicBalanceChange(int type, String currency, long balance, long delta, boolean longPolling) {
            if (!longPolling && type == 0) {
                SessionManager.getInstance().setLoginTime(balance);
                MoneyFormatter.getInstance().setCurrency(currency);
            }
        }

        @Override
        public void onStandardLimitsUpdate(ArrayList all, int currencyId, long gameId, GameBettingInfo info) {
            limits = info;
        }

        @Override
        public void onRouletteLimitsUpdate(ArrayList all, int currencyId, long gameId, GameBettingInfo info) {
            // as LobbyServiceListener: the first roulette table's limits
            limits = new RouletteBettingInfo(((RoLimits) all.get(0)).getBettingInfo(), (RoLimits) all.get(0));
        }
    };

    /** Game server, gateway service (server.conf pointed at the stand-in) and the player's login. */
    public TableSession(String user, String password) throws Exception {
        this.user = user;
        Application app = RuntimeEnvironment.getApplication();
        server = GatewayServer.start();
        service = Robolectric.buildService(OpenGatewayService.class).create();
        binder = (GatewayBinder) service.get().onBind(new Intent(app, OpenGatewayService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenGatewayService.class), binder);
        binder.getMessageSender().addListener(new MessageCallback() {
            @Override public void onConnected() { connected = true; }
            @Override public void onDisconnected() { }
        });
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitUntil(() -> connected, 10000);
        binder.getGameService().addListener(lobby);
        SessionManager.getInstance().setLoginTime(0);
        binder.getLoginService().login(user, password, "", "12345", "everestcasino", "70", "EN", "android", "35");
        awaitUntil(() -> SessionManager.getInstance().getLoginTime() > 0, 5000);
        SessionManager.getInstance().setLoggedIn(true);
    }

    /** A card for a stand-in table's stacked deck: suit 0-3 (clubs, diamonds, hearts, spades), value 0 (two) to 12 (ace). */
    public static int[] card(int suit, int value) {
        return new int[] {suit, value};
    }

    /** The player's balance on the server. */
    public long balance() {
        return server.account(user).getBalance();
    }

    /** Records an event {name, values...}. */
    public void hear(String name, Object... values) {
        Object[] event = new Object[values.length + 1];
        event[0] = name;
        System.arraycopy(values, 0, event, 1, values.length);
        heard.add(event);
    }

    /** The next event of that name (earlier others are passed over); fails after 5 s. */
    public Object[] await(String name) throws InterruptedException {
        return await(name, 5000);
    }

    public Object[] await(String name, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (Object[] e; (e = heard.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (e[0].equals(name)) {
                return e;
            }
        }
        throw new AssertionError("not heard: " + name);
    }

    /** The first value of the next event of that name. */
    public String text(String name) throws InterruptedException {
        return String.valueOf(await(name)[1]);
    }

    /** The catalogue's game with this id (the catalogue's games come in one by one: NativeGamesLoader's progress). */
    public static NativeGame game(String gameId) throws Exception {
        BaseGameApplication app = (BaseGameApplication) RuntimeEnvironment.getApplication();
        awaitUntil(() -> app.getGamesManager().getNativeGames().stream().anyMatch(g -> g.getId().equals(gameId)), 10000);
        return app.getGamesManager().getNativeGames().stream().filter(g -> g.getId().equals(gameId)).findFirst().get();
    }

    /**
     * The game's package (and the common one) fetched from the CDN stand-in and unpacked by the
     * lobby's download manager, as the lobby does before a game's first start; the CDN's url as
     * the server's url list hands it to the lobby.
     */
    public static void download(NativeGame game) throws Exception {
        BaseGameApplication app = (BaseGameApplication) RuntimeEnvironment.getApplication();
        try (CdnServer cdn = new CdnServer(CdnServer.defaultRoot(), 0)) {
            SessionManager.getInstance().setUrls(java.util.Collections.singletonMap(UrlType.UT_CDN, cdn.baseUrl()));
            DownloadManager downloads = new DownloadManager(app, app.getGamesManager());
            downloads.isReady(game);
            awaitUntil(() -> downloads.getState(game) == DownloadState.AVAILABLE, 30000);
        }
    }

    /** The intent the lobby starts the game with (real money, no broken game). */
    public Intent lobbyIntent(String gameId) throws Exception {
        BaseGameApplication app = (BaseGameApplication) RuntimeEnvironment.getApplication();
        NativeGame game = game(gameId);
        GameApi casino = binder.getGameService();
        limits = null;
        casino.requestLimits(game.getGameType(), false);
        awaitUntil(() -> limits != null, 5000);
        GameBettingInfo info = (GameBettingInfo) limits;
        if (info.getCoinSizes().size() == 0) {
            // as GameController.ensureCoinSizes
            info.setCoinSizes(casino.calculateChips(MoneyFormatter.getInstance().getCurrency(false).getCurrencyCode(),
                    info.getLimits().getMinBet(), info.getLimits().getMaxBet(), 1));
        }
        return new Intent().setClassName(app.getPackageName(), "com.bralevo.nativecasino.game.ui.activities." + game.getActivityName())
                .putExtra("gameBettingInfo", info).putExtra("game", game)
                .putExtra("isFunMode", false).putExtra("isBrokenGame", false);
    }

    /**
     * Starts the activity; its game's package is downloaded first (download) and the GL stand-in
     * lays its placeholders before the game loads them.
     */
    public <T extends Activity> T start(Class<T> type, Intent intent, Supplier<BaseAssetManager> assets, String folder) throws Exception {
        download((NativeGame) intent.getParcelableExtra("game"));
        HeadlessGameHost.beforeCreate(packageFiles(assets, folder));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller;
        host = HeadlessGameHost.current();
        return controller.get();
    }

    /** The GL stand-in's placeholders of a table game's package, laid when it loads (HeadlessGameHost.beforeCreate). */
    public static Runnable packageFiles(Supplier<BaseAssetManager> assets, String folder) {
        return () -> {
            GamePackageFiles.layFor(assets.get(), folder);
            // placeholders load at once: as on a device, the game waits for the service the
            // activity bound (delivered on the main looper, which the test runs after setup)
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.yield();
            }
        };
    }

    /** A player's tap on the actor's centre: a touch on the game's view, then two frames. */
    public void tap(Actor actor) {
        Vector2 at = host.call(() -> actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2))));
        tapScreen(at);
    }

    /** A player's tap at a point of the screen (libGDX screen coordinates: y down). */
    public void tapScreen(Vector2 at) {
        View view = ((ViewGroup) activity.get().findViewById(R.id.gdx_container)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        host.awaitFrames(2, 5000);
    }

    /** A finger put down at the first point of the screen, moved through the others, lifted at the last. */
    public void swipe(Vector2... points) {
        View view = ((ViewGroup) activity.get().findViewById(R.id.gdx_container)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, action, points[i].x, points[i].y, 0));
        }
        host.awaitFrames(2, 5000);
    }

    /** The first actor of that type on screen (it and its parents visible) under root, or null. */
    public static <T extends Actor> T find(Actor root, Class<T> type) {
        return find(root, type, a -> true);
    }

    public static <T extends Actor> T find(Actor root, Class<T> type, Predicate<T> which) {
        if (!root.isVisible()) {
            return null;
        }
        if (type.isInstance(root) && which.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof Group) {
            for (Actor child : ((Group) root).getChildren()) {
                T found = find(child, type, which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits (game frames running) until the game shows an actor of that type under root. */
    public <T extends Actor> T awaitShown(Actor root, Class<T> type, Predicate<T> which) {
        host.awaitUntil(() -> host.call(() -> find(root, type, which)) != null, 30000);
        return host.call(() -> find(root, type, which));
    }

    /** The text a view of the game activity shows. */
    public String shown(int viewId) {
        return ((android.widget.TextView) activity.get().findViewById(viewId)).getText().toString();
    }

    /**
     * A finger on the game's surface at a point of the actor (its own coordinates; the art is
     * 8 px placeholders), then lifted; the game runs a few frames.
     */
    public void tap(com.badlogic.gdx.scenes.scene2d.Actor actor, float x, float y) {
        com.badlogic.gdx.math.Vector2 p = host.call(() -> actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(x, y)));
        android.view.View surface = ((android.view.ViewGroup) activity.get().findViewById(com.bralevo.nativecasino.R.id.gdx_container)).getChildAt(0);
        long down = android.os.SystemClock.uptimeMillis();
        float screenY = HeadlessGameHost.HEIGHT - p.y;
        surface.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, p.x, screenY, 0));
        surface.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, p.x, screenY, 0));
        host.awaitFrames(3, 5000);
    }

    public void stop() {
        if (host != null) {
            host.stop();
        }
        if (activity != null) {
            activity.pause().stop().destroy();
        }
        binder.getGameService().removeListener(lobby);
        GatewayServer.shutDown(service.get());
        server.close();
    }

    /** Runs the main looper until the condition holds. */
    public static void awaitUntil(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
