package com.bralevo.nativecasino.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.cdn.CdnServer;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.lobby.download.DownloadState;
import com.bralevo.nativecasino.lobby.games.GameItem;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.new_lobby.LobbyActivity;
import com.bralevo.nativecasino.opengateway.GatewayServer;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.io.Closeable;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The program from its start up to the lobby, as the launch tests and GameStart need it: the CDN
 * and game server stand-ins on 127.0.0.1, the gateway service bound as the system binds it, the
 * manifest's launcher activity (the splash), the lobby it starts, the network up. The lobby is
 * then driven as a player does (tile, preview buttons, dialogs) and the activity it starts next
 * is taken from it.
 */
public final class LobbyLaunch implements Closeable {
    public final CdnServer cdn;
    public final GameServer server;
    public final LobbyActivity lobby;
    public final ActivityController<LobbyActivity> lobbyController;
    private final ServiceController<OpenGatewayService> service;
    private final Application app = RuntimeEnvironment.getApplication();

    public LobbyLaunch(int cdnPort, int serverPort) throws Exception {
        newProcess();
        cdn = new CdnServer(CdnServer.defaultRoot(), cdnPort);
        server = new GameServer(GameServer.defaultDataFile(), cdn.baseUrl());
        int port = server.start(serverPort);
        ConfigManager.init(new JSONObject().put("serverPort", String.valueOf(port)), app.getPackageName());
        service = Robolectric.buildService(OpenGatewayService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenGatewayService.class),
                service.get().onBind(new Intent(app, OpenGatewayService.class)));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(app, found.get(0).activityInfo.name);
        android.app.Activity splash = Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(android.app.Activity.class), launcher).setup().get();
        Intent next = nextStarted(splash, 10);
        lobbyController = Robolectric.buildActivity(LobbyActivity.class, next).setup();
        lobby = lobbyController.get();
        // the network comes up; the gateway connects and the server's URL list arrives
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> lobby.isServiceReady() && SessionManager.getInstance().getUrl(
                com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType.UT_CDN) != null, 15);
    }

    /** As a new process starts: no session, no preferences read yet (the singletons outlive a test). */
    public static void newProcess() {
        for (Class<?> single : new Class<?>[]{AppPreferences.class, SessionManager.class}) {
            ReflectionHelpers.setStaticField(single, "instance", null);
        }
    }

    public LobbyLaunch() throws Exception {
        this(0, 0);
    }

    /** Logs in through the lobby's log-in dialog listener and waits for the session. */
    public void login(String user, String password) throws Exception {
        lobby.login(user, password);
        await(() -> SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getLoginTime() > 0, 15);
    }

    /** The catalogue's game with this id (native or HTML5). */
    public GameItem game(String id) throws Exception {
        final BaseGameApplication application = (BaseGameApplication) app;
        await(() -> find(application, id) != null, 15);
        return find(application, id);
    }

    private static GameItem find(BaseGameApplication application, String id) {
        for (Object item : application.getGamesManager().getGameItems()) {
            if (id.equals(((GameItem) item).getId())) {
                return (GameItem) item;
            }
        }
        return null;
    }

    /** The folder the lobby unpacks game packages into (the first external files dir). */
    public File packagesDir() {
        return ContextCompat.getExternalFilesDirs(app, null)[0];
    }

    /** A tile tapped: the lobby shows the game's preview with its buttons. */
    public void preview(GameItem game) {
        lobby.onGameClicked(game);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The game's package fetched from the CDN stand-in and unpacked by the lobby, as before the
     * game's first start: its preview's play button (the one shown while it is not downloaded),
     * then the download awaited.
     */
    public void download(NativeGame game) throws Exception {
        preview(game);
        tap(casino.android.everestcasino.com.R.id.play_real_btn);
        await(() -> lobby.getGameRecord(game) == DownloadState.AVAILABLE, 30);
    }

    /** A view of the lobby's screen tapped. */
    public void tap(int id) {
        lobby.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the lobby starts next (the program keeps running while it waits). */
    public Intent nextStarted(long seconds) throws Exception {
        return nextStarted(lobby, seconds);
    }

    private static Intent nextStarted(android.app.Activity activity, long seconds) throws Exception {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Runs the main looper (and lets the program's threads run) until the condition holds. */
    public static void await(Callable<Boolean> condition, long seconds) throws Exception {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Override
    public void close() {
        try {
            GatewayServer.shutDown(service.get());
            // the player leaves: the lobby ends, and its receivers with it
            if (!lobby.isDestroyed()) {
                lobbyController.pause().stop().destroy();
            }
        } finally {
            server.close();
            cdn.close();
        }
    }
}
