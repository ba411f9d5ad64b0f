/*
 * Runs account, session and catalogue requests end to end. GatewayServer.start supplies a
 * GameServer, OpenGatewayService is created and its binder registered with the shadow application,
 * and a BaseController subclass binds to it as the lobby would. The listeners the tests watch
 * write lines into one shared queue, and await reads it in order, discarding lines until one with
 * the wanted prefix arrives or time runs out. setUp returns only after the connectivity broadcast
 * has produced a connected line, so each test starts on a live connection. Some APIs report on
 * their own per-test queues instead.
 */
package com.bralevo.nativecasino.opengateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.controller.BaseController;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.favorites.FavoritesCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountApi;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListener;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListenerAdapter;
import com.bralevo.nativecasino.opengateway.service.registration.RegistrationApi;
import com.bralevo.nativecasino.opengateway.service.registration.RegistrationCallback;
import com.bralevo.nativecasino.utils.ErrorMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The gateway jobs through OpenGatewayService bound in Robolectric, with the native core shadow
 * and the game server stand-in on an ephemeral port. The lobby side is BaseController, the
 * program's own ServiceConnection, with its UI hooks recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayJobsTest {

    /**
     * The base URL the server's URL list is expected to return; the URL and terms-page assertions
     * are built from it.
     */
    private static final String CDN = "http://127.0.0.1:18080";

    private GameServer server;
    private ServiceController<OpenGatewayService> service;
    private Lobby lobby;
    /** Everything the listeners hear, as "name:args" lines, in order. */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

    /** BaseController with its UI hooks recorded. */
    class Lobby extends BaseController {
        Lobby(Context context) {
            super(context);
        }
        /**
         * Each UI hook becomes a line in heard; the three show hooks stay empty because no test
         * checks them.
         */
        @Override protected void onLoggedIn() { heard.add("loggedIn"); }
        @Override protected void onNotConnected() { heard.add("notConnected"); }
        @Override protected void openUrl(String url) { heard.add("openUrl:" + url); }
        @Override protected void showTimeout(String date, String time) { }
        @Override protected void showSelfExclusion(String date, String time) { }
        @Override protected void showDepositLimitWaiting(DepositLimit.Period period, String amount, String date, VisibilityListener callback) { }
        /**
         * Hand the protected transferApi and depositApi fields to the tests, which attach
         * listeners to them for the password-change and reminder tests.
         */
        AccountApi transferApiForTest() { return transferApi; }
        RegistrationApi depositApiForTest() { return depositApi; }
    }

    @Before
    public void setUp() throws Exception {
        server = GatewayServer.start();

        Application app = RuntimeEnvironment.getApplication();

        service = Robolectric.buildService(OpenGatewayService.class).create();
        Intent bind = new Intent(app, OpenGatewayService.class);
        // Robolectric binds no service by itself; registering this binder for the component makes
        // bindService below deliver it to the lobby's ServiceConnection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenGatewayService.class), service.get().onBind(bind));
        lobby = new Lobby(app);
        app.bindService(bind, lobby, Context.BIND_AUTO_CREATE);
        // Idling runs the posted bind callback before any listener is added to the lobby's APIs.
        shadowOf(Looper.getMainLooper()).idle();

        // Listeners are attached before connect so the connected line the broadcast produces is
        // not missed.
        lobby.connectionState.addListener(new MessageCallback() {
            @Override public void onConnected() { heard.add("connected"); }
            @Override public void onDisconnected() { heard.add("disconnected"); }
        });
        lobby.casinoApi.addListener(new GameListenerAdapter() {
            @Override public void onDynamicBalanceChange(int type, String currency, long balance, long delta, boolean demo) {
                heard.add("balance:" + currency + " " + balance);
            }
            @Override public void onShowLoginLocalizedError(int code) { heard.add("loginError:" + code); }
            @Override public void onShowLocalizedError(int code) { heard.add("error:" + code); }
            @Override public void onLogout() { heard.add("loggedOut"); }
            @Override public void onServerTimeInfo(String time, int offset) { heard.add("serverTime:" + time + " " + offset); }
            // A TreeMap prints its keys sorted, so the string compares the same each run, e.g.
            // UT_CASHIER before UT_CDN.
            @Override public void onUrls(HashMap urls) { heard.add("urls:" + new java.util.TreeMap(urls)); }
            @Override public void onStandardLimitsUpdate(ArrayList tables, int index, long balance, GameBettingInfo info) {
                // Records the table count and the min-max bet of the reported limits, e.g.
                // limits:2 100-10000.
                heard.add("limits:" + tables.size() + " " + info.getLimits().getMinBet() + "-" + info.getLimits().getMaxBet());
            }
        });
        connect();
    }

    @After
    public void tearDown() {
        GatewayServer.shutDown(service.get());
        server.close();
    }

    /** What the system does when the network comes up: the connectivity broadcast. */
    private void connect() throws InterruptedException {
        // A connectivity broadcast without EXTRA_NO_CONNECTIVITY brings the connection up; the
        // idle delivers it to the registered receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // TcpConnection opens the socket through TimeoutWaiter, which may sit out its whole
        // 7 s timeout when the socket is ready before it starts waiting
        await("connected", 10000);
    }

    /** Waits for the given line, skipping others; returns it. */
    private String await(String prefix) throws InterruptedException {
        return await(prefix, 5000);
    }

    /**
     * Lines that do not match are consumed and lost, so a later await cannot find them.
     */
    private String await(String prefix, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Each poll waits for the time left, at least 1 ms, so a deadline already past still makes
        // one short poll rather than passing a zero or negative timeout.
        for (String line; (line = heard.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        // Reached when poll returns null: no matching line arrived before the deadline.
        throw new AssertionError("not heard: " + prefix);
    }

    private void logIn(String user, String password) throws InterruptedException {
        lobby.login(user, password);
        // login returns before the server answers; the session is usable only once loggedIn is
        // heard.
        await("loggedIn");
    }

    @Test
    public void connectsToTheServer() throws Exception {
        assertTrue(lobby.isConnected());
        // lines go both ways: the server's time comes back
        lobby.refreshGames();
        // The pattern requires a date and time in that layout and an offset of exactly 0.
        assertTrue(await("serverTime:").matches("serverTime:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d 0"));
    }

    @Test
    public void logInWithGoodPasswordBringsTheBalance() throws Exception {
        logIn("alice", "secret1");
        // The balance is in minor units: 150000 EUR is what the lobby shows as 1,500.00.
        assertEquals("balance:EUR 150000", await("balance:"));
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("alice", SessionManager.getInstance().getReplacement("username"));
    }

    @Test
    public void logInWithWrongPasswordGivesTheLoginError() throws Exception {
        lobby.login("alice", "wrong");
        // Wrong password and unknown user give different codes, each taken from the server's
        // constants.
        assertEquals("loginError:" + GameServer.ERR_WRONG_PASSWORD, await("loginError:"));
        // the text the lobby shows for it, from the program's error table
        assertEquals("The user name or password is incorrect. Please try again.",
                ErrorMessages.getErrorMessage(RuntimeEnvironment.getApplication(), GameServer.ERR_WRONG_PASSWORD));
        lobby.login("nobody", "secret1");
        assertEquals("loginError:" + GameServer.ERR_UNKNOWN_USER, await("loginError:"));
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        logIn("alice", "secret1");
        lobby.logout();
        await("loggedOut");
        // the server no longer serves the session: a request that needs it is refused
        lobby.casinoApi.fetchBrokenGames();
        assertEquals("error:" + GameServer.ERR_NOT_LOGGED_IN, await("error:"));
    }

    @Test
    public void fetchesUrlsOnTheCdn() throws Exception {
        lobby.casinoApi.fetchUrls(new String[]{"UT_CASHIER", "UT_CDN", "UT_NO_SUCH"}, "everestcasino", "everestcasino", "mobile", "casino");
        // UT_NO_SUCH was asked for but is absent from the answer, and the cashier URL keeps its
        // [temptoken] placeholder.
        assertEquals("urls:{UT_CASHIER=" + CDN + "/pages/cashier.html?token=[temptoken], UT_CDN=" + CDN + "}", await("urls:"));
    }

    @Test
    public void changesThePassword() throws Exception {
        logIn("alice", "secret1");
        final BlockingQueue<String> account = new LinkedBlockingQueue<>();
        lobby.transferApiForTest().addListener(new AccountListener() {
            @Override public void onLocked() { account.add("locked"); }
            @Override public void onUnlocked() { account.add("changed"); }
            @Override public void onError(int code, String message) { account.add("error:" + code); }
        });
        // as the lobby's change-password dialog hands it on: the new password first
        lobby.transferRequest("newpass1", "secret1");
        // The change reports through onUnlocked, recorded as changed; the server's stored password
        // confirms it took effect.
        assertEquals("changed", account.poll(5, TimeUnit.SECONDS));
        assertEquals("newpass1", server.account("alice").getPassword());

        // The old password no longer matches after the change, so a second change given it is
        // refused with the wrong-password code.
        lobby.transferRequest("other12", "secret1");
        assertEquals("error:" + GameServer.ERR_WRONG_PASSWORD, account.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void sendsThePasswordReminder() throws Exception {
        final BlockingQueue<String> reminder = new LinkedBlockingQueue<>();
        lobby.depositApiForTest().addListener(new RegistrationCallback() {
            @Override public void onSuccess() { reminder.add("sent"); }
            @Override public void onError(int code, String message) { reminder.add("error:" + code); }
        });
        // Arguments are user, birth date and e-mail; only a full match sends a reminder, which the
        // server records by address.
        lobby.depositRequest("alice", "1985-03-14", "alice@example.test");
        assertEquals("sent", reminder.poll(5, TimeUnit.SECONDS));
        assertEquals("[alice@example.test]", server.sentReminders().toString());

        // A birth date one day off is enough to give the details-mismatch error and send nothing.
        lobby.depositRequest("alice", "1985-03-15", "alice@example.test");
        assertEquals("error:" + GameServer.ERR_DETAILS_MISMATCH, reminder.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void connectionLostAndRegained() throws Exception {
        // a request answered first, so the server holds the connection it then drops
        lobby.refreshGames();
        await("serverTime:");
        // dropConnections closes the server side, which the client sees as a disconnect.
        server.dropConnections();
        await("disconnected");
        assertFalse(lobby.isConnected());
        // A fresh connectivity broadcast reconnects, and the login that follows shows the new
        // connection can carry a session.
        connect();
        assertTrue(lobby.isConnected());
        logIn("alice", "secret1");
    }

    @Test
    public void termsMustBeSignedBeforeTheSessionStarts() throws Exception {
        lobby.login("bruno", "pa55word");
        // This account must accept terms first, so the login opens the terms page instead of
        // completing.
        assertEquals("openUrl:" + CDN + "/pages/terms.html", await("openUrl:"));
        // After setVersionRef(true) the held login completes and brings this account's GBP
        // balance.
        lobby.setVersionRef(true);
        await("loggedIn");
        assertEquals("balance:GBP 4200", await("balance:"));
    }

    @Test
    public void limitsComeFromTheRequestedGame() throws Exception {
        logIn("alice", "secret1");
        lobby.casinoApi.requestLimits("blackjack3", false);
        // Two tables for the requested game, with its min and max bet.
        assertEquals("limits:2 100-10000", await("limits:"));
    }

    @Test
    public void umsLoginCompletesWithTheGamePlayTempToken() throws Exception {
        // ConfigManager is process-wide, so the ums flag is reset in finally; otherwise later
        // tests would also log in through UMS.
        ConfigManager.init(new JSONObject().put("ums", "true"), RuntimeEnvironment.getApplication().getPackageName());
        try {
            // UMS login, then the temp token for GamePlay, then the login with that token
            logIn("alice", "secret1");
            assertEquals("balance:EUR 150000", await("balance:"));
            // Under UMS the user name is stored under the account replacement rather than under
            // username.
            assertEquals("alice", SessionManager.getInstance().getReplacement("account"));
        } finally {
            ConfigManager.init(new JSONObject().put("ums", "false"), RuntimeEnvironment.getApplication().getPackageName());
        }
    }

    @Test
    public void favoritesLoadAtLoginAndSave() throws Exception {
        final BlockingQueue<String> favorites = new LinkedBlockingQueue<>();
        lobby.favoritesApi.addListener(new FavoritesCallback() {
            @Override public void onError(int code, String message) { favorites.add("error:" + code); }
            @Override public void onStatus(String status) { favorites.add("status:" + status); }
            @Override public void onFavoriteGames(List games) { favorites.add("games:" + games); }
            @Override public void onRemoveError(int code, String message) { favorites.add("removeError:" + code); }
        });
        logIn("alice", "secret1");
        // The favourites stored on the server arrive as part of logging in, in stored order.
        assertEquals("games:[roulette, gladiator]", favorites.poll(5, TimeUnit.SECONDS));
        assertTrue(SessionManager.getInstance().getFavoriteManager().isSelected("gladiator"));
        // what toggleFavorite sends for a game that is not yet a favorite
        lobby.favoritesApi.onGamesError("add", Collections.singletonList("blackjack3"));
        assertEquals("status:add", favorites.poll(5, TimeUnit.SECONDS));
        lobby.favoritesApi.onGamesError("add", Collections.singletonList("nosuchgame"));
        assertEquals("error:" + GameServer.ERR_UNKNOWN_GAME, favorites.poll(5, TimeUnit.SECONDS));
        lobby.logout();
        await("loggedOut");
        logIn("alice", "secret1");
        // After a fresh login the added game is listed last, showing the add was stored on the
        // server and not only in the client.
        assertEquals("games:[roulette, gladiator, blackjack3]", favorites.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void goingOfflineClosesTheConnection() throws Exception {
        // With EXTRA_NO_CONNECTIVITY set, the same broadcast closes the connection instead of
        // opening it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        await("disconnected");
        assertFalse(lobby.isConnected());
    }
}
