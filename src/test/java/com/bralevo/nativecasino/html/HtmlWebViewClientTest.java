/*
 * Checks which URLs the HTML5 game screen's client intercepts and when it hides the splash. The
 * client is built from the HTML5 config of a game that the lobby catalogue loads from a locally
 * served CDN. Its callbacks only append a tag to a shared list, so each assertion on that list
 * checks which actions ran, their order and their count at once. setUp waits until the catalogue
 * holds an HtmlGame before building the client, and tearDown closes the CDN server.
 */
package com.bralevo.nativecasino.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.bralevo.nativecasino.cdn.CdnServer;
import com.bralevo.nativecasino.lobby.games.GameListManager;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.HtmlGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The URL rules of the HTML5 game screen, with the HTML5 games config the lobby loads from the CDN. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HtmlWebViewClientTest {
    private final List<String> actions = new ArrayList<>();
    private CdnServer cdn;
    private HTML5GameWebView webView;
    private HtmlWebViewClient client;

    @Before
    public void setUp() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        cdn = new CdnServer(CdnServer.defaultRoot(), 0);
        // as the application and the lobby load the catalogue: native games, then the CDN's HTML5 games
        GameRepository games = new GameListManager(host.getApplicationContext());
        games.loadNativeGames();
        games.loadHtmlGames(cdn.baseUrl());
        HtmlGame game = null;
        // Polls at most 1000 rounds, idling the main looper and sleeping 10 ms each, and stops as
        // soon as an HtmlGame appears. If none appears, game stays null and building the client
        // below throws NullPointerException.
        for (int i = 0; i < 1000 && game == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            for (Object item : games.getGameItems()) {
                // Items that are not an HtmlGame leave game unchanged.
                game = item instanceof HtmlGame ? (HtmlGame) item : game;
            }
        }
        webView = new HTML5GameWebView(host);
        host.setContentView(webView);
        client = new HtmlWebViewClient(new HtmlGameCallbacks() {
            public void hideSplashScreen() { actions.add("hideSplash"); }
            public void exitToLobby() { actions.add("lobby"); }
            public void openWebPage(String key) { actions.add("page:" + key); }
            public void showLoginDialog() { actions.add("login"); }
            public void logoutAndExit() { actions.add("logout"); }
        }, game.getHtml5Config());
    }

    @After
    public void tearDown() {
        cdn.close();
    }

    @Test
    public void lobbyUrlMustMatchExactlyOtherListsMatchContainedEntriesInTheirOrder() {
        String html5 = cdn.baseUrl() + "/html5/";
        // The query string makes this URL differ from the lobby entry, so it is not intercepted
        // and no action is recorded.
        assertFalse(client.shouldOverrideUrlLoading(webView, html5 + "lobby?x=1"));
        assertTrue(client.shouldOverrideUrlLoading(webView, html5 + "lobby"));
        // Both URLs contain two listed entries but record one action each: page:depositUrl here,
        // and login rather than logout in the next one.
        assertTrue(client.shouldOverrideUrlLoading(webView, html5 + "deposit?back=" + html5 + "withdraw"));
        assertTrue(client.shouldOverrideUrlLoading(webView, html5 + "real?back=" + html5 + "logout"));
        assertEquals("[lobby, page:depositUrl, login]", actions.toString());
    }

    @Test
    public void hideLoaderPageHidesTheSplashAfterTheDelay() {
        // A game page alone must not start the splash timer, so only the loaded URL below counts.
        client.onPageFinished(webView, cdn.baseUrl() + "/html5/games/starfruits/index.html?mode=fun");
        client.onPageFinished(webView, cdn.baseUrl() + "/html5/loaded");
        // Nothing has run after 1400 ms, but it has after 1500 ms. The splash is therefore hidden
        // after a delay of more than 1400 and at most 1500 ms, counted from the loaded page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(actions.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[hideSplash]", actions.toString());
    }
}
