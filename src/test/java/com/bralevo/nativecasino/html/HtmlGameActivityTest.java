/*
 * Opens the HTML game screen from a LobbyLaunch: the lobby's preview buttons start an intent,
 * Robolectric builds the activity from it, and the tests check the URL the WebView last loaded and
 * how its client handles special URLs. URLs under the CDN base for lobby, real, deposit and
 * withdraw either finish the screen with a result code, show a dialog, or open a cashier fragment
 * with a fresh temp token. To log in, a connectivity broadcast must first connect the gateway. The
 * main looper is idled after each UI step so posted work runs before the assertions.
 */
package com.bralevo.nativecasino.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.lobby.dialogs.LoginDialog;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.resources.ViewIds;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * HTML5 games: the game screen the lobby opens (from the program's start, LobbyLaunch), with the
 * game server and CDN stand-ins behind the gateway service.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlGameActivityTest {
    /**
     * A new lobby per test, closed in tearDown; its cdn supplies the base of every expected URL.
     */
    private LobbyLaunch lobby;
    /**
     * Holds the controller of the last activity opened, so a test can still drive its lifecycle
     * after the activity has finished.
     */
    private ActivityController<HtmlGameActivity> screen;

    @Before
    public void setUp() throws Exception {
        lobby = new LobbyLaunch();
    }

    @After
    public void tearDown() {
        lobby.close();
    }

    @Test
    public void funGameFromTheLobbyLoadsTheFunUrlOfItsConfig() throws Exception {
        HtmlGameActivity activity = openFun();
        // In fun mode only mode=fun is appended, with no token and no user.
        assertEquals(lobby.cdn.baseUrl() + "/html5/games/starfruits/index.html?mode=fun", loadedUrl(activity));
    }

    @Test
    public void realGameFromTheLobbyLoadsTheRealUrlWithAServerTokenAndTheUser() throws Exception {
        lobby.login("carol", "c4rol99");
        lobby.preview(lobby.game("starfruits"));
        lobby.tap(casino.android.everestcasino.com.R.id.play_real_btn);
        Intent intent = lobby.nextStarted(10);
        assertFalse(intent.getBooleanExtra("isFunMode", true));
        String token = intent.getStringExtra("html5gametoken");
        // The token must be non-empty; the expected URL then appends it and the user, in that
        // order.
        assertTrue(token != null && !token.isEmpty());
        HtmlGameActivity activity = open(intent);
        assertEquals(lobby.cdn.baseUrl() + "/html5/games/starfruits/index.html?mode=real&token=" + token + "&user=carol",
                loadedUrl(activity));
    }

    @Test
    public void lobbyUrlEndsTheGameWithTheLobbyCode() throws Exception {
        HtmlGameActivity activity = openFun();
        // navigate returns true when the client handles the URL itself instead of loading it; here
        // the screen finishes with result code 500000.
        assertTrue(navigate(activity, lobby.cdn.baseUrl() + "/html5/lobby"));
        assertTrue(activity.isFinishing());
        assertEquals(500000, shadowOf(activity).getResultCode());
    }

    @Test
    public void depositAndWithdrawUrlsOpenTheCashierTabWithATempToken() throws Exception {
        HtmlGameActivity activity = logIn(openFun(), "carol", "c4rol99");
        // the lobby, still bound behind the game, takes the log-in too and reloads the server's URL list
        lobby.nextStarted(2);
        assertTrue(navigate(activity, lobby.cdn.baseUrl() + "/html5/deposit?amount=10"));
        // Passing null as the previous token accepts any non-empty token for the deposit page.
        assertEquals(lobby.cdn.baseUrl() + "/pages/cashier.html?token=" + awaitToken(null), cashierPage(activity, null));
        // The first token is kept so that the withdraw page must carry a different one.
        String first = SessionManager.getInstance().getReplacement("temptoken");
        // The deposit fragment is kept so that cashierPage waits for the withdraw fragment to
        // replace it, instead of reading the old page.
        Fragment deposit = activity.getSupportFragmentManager().findFragmentByTag("webViewFragment");
        assertTrue(navigate(activity, lobby.cdn.baseUrl() + "/html5/withdraw"));
        assertEquals(lobby.cdn.baseUrl() + "/pages/withdraw.html?token=" + awaitToken(first), cashierPage(activity, deposit));
    }

    @Test
    public void realGameUrlWhileLoggedOutShowsTheLoginDialog() throws Exception {
        HtmlGameActivity activity = openFun();
        assertTrue(navigate(activity, lobby.cdn.baseUrl() + "/html5/real"));
        // The dialog is posted, so it is only shown once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Register in the dialog ends the game with the code that has the lobby open registration
        ShadowDialog.getLatestDialog().findViewById(ViewIds.register_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(300000, shadowOf(activity).getResultCode());
    }

    @Test
    public void realGameUrlWhereGamblingIsNotPermittedShowsTheErrorInsteadOfTheLogin() throws Exception {
        // The flag is cleared before the screen opens, so the real URL shows the activity's error
        // dialog instead of the login dialog.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setPfrAllowed(false);
        HtmlGameActivity activity = openFun();
        assertTrue(navigate(activity, lobby.cdn.baseUrl() + "/html5/real"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.errorDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.errorDialog.isShowing());
    }

    @Test
    public void loggingInFromTheGameLoadsTheRealUrlWithAServerGameToken() throws Exception {
        HtmlGameActivity activity = logIn(openFun(), "carol", "c4rol99");
        String real = lobby.cdn.baseUrl() + "/html5/games/starfruits/index.html?mode=real&token=";
        LobbyLaunch.await(() -> loadedUrl(activity).startsWith(real), 10);
        // The token must be non-empty and contain no '&' before the user parameter; Pattern.quote
        // makes the base URL's dots match only literally.
        assertTrue(loadedUrl(activity), loadedUrl(activity).matches(Pattern.quote(real) + "[^&]+&user=carol"));
    }

    @Test
    public void aBrokenGameFoundAtLogInEndsTheGameWithItsLimitsForTheLobby() throws Exception {
        HtmlGameActivity activity = logIn(openFun(), "alice", "secret1");   // alice left a blackjack round
        LobbyLaunch.await(() -> ShadowDialog.getLatestDialog() instanceof VisibilityDialog
                && ((VisibilityDialog) ShadowDialog.getLatestDialog()).getParent() == DialogType2.BROKEN_GAME, 10);
        // Proceeding past the broken-game dialog opens the limits list, and joining from it
        // finishes the screen with 400000 and a result intent for the broken game.
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed_game_btn).performClick();
        LobbyLaunch.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.limits_list) != null, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.limits_join_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(400000, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("blackjack3", ((NativeGame) result.getParcelableExtra("game")).getId());
        assertTrue(result.getBooleanExtra("isBrokenGame", false));
        assertEquals(10000, ((GameBettingInfo) result.getParcelableExtra("gameBettingInfo")).getLimits().getMaxBet());
        // the system then destroys the finished screen: its listeners leave the service, so a
        // later disconnect no longer reaches it
        screen.pause().stop().destroy();
        // The callbacks list and the network listener are private, so they are read by reflection.
        Object callbacks = ReflectionHelpers.getField(activity.gatewayConnection.connectionState, "callbacks");
        assertFalse(ReflectionHelpers.<List<?>>getField(callbacks, "listeners")
                .contains(ReflectionHelpers.getField(activity.gatewayConnection, "networkListener")));
    }

    /** Star Fruits for fun, from its preview in the lobby. */
    private HtmlGameActivity openFun() throws Exception {
        lobby.preview(lobby.game("starfruits"));
        lobby.tap(casino.android.everestcasino.com.R.id.demo_btn);
        Intent intent = lobby.nextStarted(10);
        // Fails early if the demo button started some other screen or did not start it in fun
        // mode.
        assertEquals(HtmlGameActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isFunMode", false));
        return open(intent);
    }

    private HtmlGameActivity open(Intent intent) {
        // setup runs create, start and resume; idling afterwards lets posted work, such as the
        // first page load, finish before the activity is returned.
        screen = Robolectric.buildActivity(HtmlGameActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    private static HtmlGameActivity logIn(HtmlGameActivity activity, String user, String password) throws Exception {
        // what the system sends when the network comes up; the gateway then connects
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        LobbyLaunch.await(() -> activity.gatewayConnection.isConnected(), 10);
        activity.login(user, password);
        LobbyLaunch.await(() -> activity.gatewayConnection.pendingGames != null, 10);
        return activity;
    }

    /** The temp token the server handed out for the page (a new one, not the one before). */
    private static String awaitToken(String before) throws Exception {
        LobbyLaunch.await(() -> {
            String token = SessionManager.getInstance().getReplacement("temptoken");
            return token != null && !token.isEmpty() && !token.equals(before);
        }, 10);
        // The token is read again after the wait, because the condition only checks it.
        return SessionManager.getInstance().getReplacement("temptoken");
    }

    /** The page of the cashier fragment on screen (once it has replaced the one before). */
    private static String cashierPage(HtmlGameActivity activity, Fragment before) throws Exception {
        LobbyLaunch.await(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("webViewFragment");
            // The page must also have its view built, since the WebView is searched for inside
            // that view.
            return page != null && page != before && page.getView() != null;
        }, 10);
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("webViewFragment");
        return shadowOf(webViewIn(page.getView())).getLastLoadedUrl();
    }

    private static String loadedUrl(HtmlGameActivity activity) {
        // Robolectric's shadow records the last URL passed to the web view to load.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static boolean navigate(HtmlGameActivity activity, String url) {
        WebView view = activity.findViewById(R.id.web_view);
        // Calls the client the way the WebView would for a link, without loading anything.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /**
     * Searches depth first and returns the first WebView in child order, or null if there is none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
