package com.bralevo.nativecasino.new_lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.apptracking.ProcessState;
import com.bralevo.nativecasino.cdn.CdnServer;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.opengateway.GatewayServer;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.lobby.dialogs.LoginDialogListener;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The lobby jobs from the launcher, with the gateway service bound and the game server and CDN
 * stand-ins running: the catalogue (native and HTML5 games), tabs, a tile's preview, balance and
 * clock after a log-in. The lobby is reached the way the program reaches it, through the intent
 * the splash starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest {
    private GameServer server;
    private CdnServer cdn;
    private ServiceController<OpenGatewayService> service;
    private ActivityController<? extends Activity> lobbyController;
    private Activity lobby;

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(15);
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The lobby class, or null while it is not in the build. */
    static Class<?> lobbyClass() {
        try {
            return Class.forName("com.bralevo.nativecasino.new_lobby.LobbyActivity");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Before
    public void startLobby() throws Exception {
        LobbyLaunch.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        cdn = new CdnServer(CdnServer.defaultRoot(), 0);
        server = new GameServer(GameServer.defaultDataFile(), cdn.baseUrl());
        int port = server.start(0);
        ConfigManager.init(new JSONObject().put("serverPort", String.valueOf(port)), app.getPackageName());
        service = Robolectric.buildService(OpenGatewayService.class).create();
        Intent bind = new Intent(app, OpenGatewayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenGatewayService.class),
                service.get().onBind(bind));

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashScreenActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(lobbyClass().getName(), next.getComponent().getClassName());
        lobbyController = Robolectric.buildActivity(lobbyClass().asSubclass(Activity.class), next).setup();
        lobby = lobbyController.get();
        // the network comes up
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() throws Exception {
        if (service != null) GatewayServer.shutDown(service.get());
        if (server != null) server.close();
        if (cdn != null) cdn.close();
        // the support LocalBroadcastManager is process-wide: the lobby unregisters its receivers when paused
        if (lobbyController != null) lobbyController.pause().stop().destroy();
        ProcessState.reset();
    }

    private RecyclerView grid() {
        return (RecyclerView) lobby.findViewById(R.id.content_frame).findViewById(R.id.games);
    }

    @Test
    public void theCatalogueShowsTheNativeAndTheHtml5Games() throws Exception {
        waitFor(() -> grid() != null && grid().getAdapter().getItemCount() >= 13);
        // the server's URL list names the CDN; the HTML5 games come from there
        waitFor(() -> grid().getAdapter().getItemCount() >= 16);
        TabLayout tabs = (TabLayout) lobby.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
    }

    @Test
    public void tabsSwitchCategoryAndATileOpensItsPreview() throws Exception {
        waitFor(() -> grid() != null && grid().getAdapter().getItemCount() >= 13);
        TabLayout tabs = (TabLayout) lobby.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();   // Roulettes
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) lobby.findViewById(R.id.game_name);
        assertNotNull(name);
        assertEquals("European Roulette", name.getText().toString());
        assertEquals(3, tabs.getSelectedTabPosition());

        tabs.getTabAt(0).select();   // Featured
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> grid() != null && grid().getChildCount() > 0);
        // the first game tile (the promotions banner, view type 0, heads the grid when banners are on)
        View tile = null;
        for (int i = 0; tile == null && i < grid().getChildCount(); i++) {
            if (grid().getChildViewHolder(grid().getChildAt(i)).getItemViewType() != 0) {
                tile = grid().getChildAt(i);
            }
        }
        tile.findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        name = (TextView) lobby.findViewById(R.id.game_name);
        assertNotNull(name);
        assertTrue(name.getText().length() > 0);
    }

    @Test
    public void balanceClockAndJackpotsShowAfterALogin() throws Exception {
        // connected: the server's URL list has brought the HTML5 games
        waitFor(() -> grid() != null && grid().getAdapter().getItemCount() >= 16);
        String minuteBefore = new SimpleDateFormat("HH:mm").format(new Date());
        ((LoginDialogListener) lobby).login("alice", "secret1");
        TextView user = (TextView) lobby.findViewById(R.id.lobby_user_info);
        TextView balance = (TextView) lobby.findViewById(R.id.balance);
        // the server's balance replaces the one shown until it comes
        waitFor(() -> user.getVisibility() == View.VISIBLE && balance.getText().toString().contains("1,500.00"));
        assertEquals("alice", user.getText().toString());
        TextView clock = (TextView) lobby.findViewById(R.id.lobby_clock);
        // the clock shows the minute of the log-in's answer (the next may have begun since)
        String minuteNow = new SimpleDateFormat("HH:mm").format(new Date());
        assertTrue(clock.getText().toString(), clock.getText().toString().equals(minuteNow) || clock.getText().toString().equals(minuteBefore));
        // the server's jackpots reach the Featured tiles of two-cell promotions (gladiator's pool)
        waitFor(() -> {
            for (int i = 0; i < grid().getChildCount(); i++) {
                TextView jackpot = (TextView) grid().getChildAt(i).findViewById(R.id.jackpot_value);
                if (jackpot != null && jackpot.getVisibility() == View.VISIBLE && jackpot.getText().toString().contains("12,500.00")) {
                    return true;
                }
            }
            return false;
        });
    }
}
