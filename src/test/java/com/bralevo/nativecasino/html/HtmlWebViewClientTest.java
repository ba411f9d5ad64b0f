package com.bralevo.nativecasino.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.bralevo.nativecasino.lobby.games.HTML5ConfigData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The URL rules of the HTML5 game screen: which navigation becomes which native action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HtmlWebViewClientTest {
    private final List<String> actions = new ArrayList<>();
    private HTML5GameWebView webView;
    private HtmlWebViewClient client;

    @Before
    public void setUp() throws Exception {
        JSONObject json = new JSONObject("{\"base_url\":\"http://127.0.0.1/h5/\","
                + "\"real_game_url\":\"real?g=[gameid]\",\"fun_game_url\":\"fun?g=[gameid]\","
                + "\"lobby_url\":[\"http://127.0.0.1/h5/lobby\"],\"deposit_url\":[\"/deposit\"],"
                + "\"withdraw_url\":[\"/withdraw\"],\"open_real_game_url\":[\"/realgame\"],"
                + "\"logout_url\":[\"/logout\"],\"hide_loader_url\":[\"game\\\\.html\\\\?ready=\\\\d+\"]}");
        Constructor<HTML5ConfigData> parse = HTML5ConfigData.class.getDeclaredConstructor(JSONObject.class);
        parse.setAccessible(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new HTML5GameWebView(host);
        host.setContentView(webView);
        client = new HtmlWebViewClient(new HtmlGameCallbacks() {
            public void hideSplashScreen() { actions.add("hideSplash"); }
            public void exitToLobby() { actions.add("lobby"); }
            public void openWebPage(String key) { actions.add("page:" + key); }
            public void showLoginDialog() { actions.add("login"); }
            public void logoutAndExit() { actions.add("logout"); }
        }, parse.newInstance(json));
    }

    @Test
    public void lobbyUrlMustMatchExactlyWhileOtherListsMatchContainedEntries() {
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/h5/lobby?x=1"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/h5/lobby"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/h5/withdraw/deposit"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/h5/realgame/logout"));
        assertEquals("[lobby, page:depositUrl, login]", actions.toString());
    }

    @Test
    public void hideLoaderPatternHidesTheSplashAfterTheDelay() {
        client.onPageFinished(webView, "http://127.0.0.1/h5/game.html?loading");
        client.onPageFinished(webView, "http://127.0.0.1/h5/game.html?ready=1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(actions.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[hideSplash]", actions.toString());
    }
}
