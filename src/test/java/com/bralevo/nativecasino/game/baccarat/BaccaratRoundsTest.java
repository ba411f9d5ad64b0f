package com.bralevo.nativecasino.game.baccarat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bralevo.nativecasino.gameserver.BaccaratTable;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratApi;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratListener;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse.BaccaratBetPosition;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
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
 * Baccarat rounds through OpenGatewayService: BaccaratApi (the service BaccaratGameService binds)
 * sends the coins and the deal through the native core shadow to the game server stand-in, whose
 * answers come back as the BaccaratListener events BaccaratResponseHandler maps. The shoe is
 * stacked so each round is known; cards go player, banker, player, banker, then the third cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaccaratRoundsTest {

    private static final int TIE = 1, BANKER = 2, PLAYER = 3;

    private GameServer server;
    private ServiceController<OpenGatewayService> service;
    private GatewayBinder binder;
    private BaccaratApi table;
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

    private final BaccaratListener recorder = new BaccaratListener() {
        @Override public void onStatusReceived(int c, String d, int code, String m) { heard.add("addCoinError:" + code); }
        @Override public void onListReceived(long credit, List cards) { heard.add("deal:" + credit + " " + cards); }
        @Override public void onLoginResponse(BaccaratLoginResponse msg) {
            heard.add("login:" + msg.getCreadit() + " " + msg.getLimits(BaccaratBetPosition.BaccaratBetPlayerWin).getMinBet()
                    + "-" + msg.getLimits(BaccaratBetPosition.BaccaratBetPlayerWin).getMaxBet()
                    + " " + msg.getLimits(BaccaratBetPosition.BaccaratBetTie).getMaxBet());
        }
        @Override public void onStatusChanged(int c, String d, int code, String m) { heard.add("dealError:" + code); }
    };

    @Before
    public void setUp() throws Exception {
        server = new GameServer(GameServer.defaultDataFile(), "http://127.0.0.1:18080");
        int port = server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder conf = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("server.conf")));
        for (String line; (line = reader.readLine()) != null; ) {
            conf.append(line);
        }
        ConfigManager.init(new JSONObject(conf.toString()), app.getPackageName());
        ConfigManager.init(new JSONObject().put("serverPort", String.valueOf(port)), app.getPackageName());
        service = Robolectric.buildService(OpenGatewayService.class).create();
        binder = (GatewayBinder) service.get().onBind(new Intent(app, OpenGatewayService.class));
        binder.getCashierService().addListener(new MessageCallback() {
            @Override public void onConnected() { heard.add("connected"); }
            @Override public void onDisconnected() { }
        });
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        await("connected", 10000);
        table = binder.getPromotionService();
        table.addListener(recorder);
        binder.getAuthService().login("alice", "secret1", "", "12345", "everestcasino", "70", "EN", "android", "35");
        binder.getPlayerService().login("baccarat", "", "", "alice", "everestcasino", 0, 0, 0, 0, 2, false);
        assertEquals("login:150000 100-10000 10000", await("login:"));
    }

    @After
    public void tearDown() {
        server.close();
        service.destroy();
    }

    private String await(String prefix) throws InterruptedException {
        return await(prefix, 5000);
    }

    private String await(String prefix, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (String line; (line = heard.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        throw new AssertionError("not heard: " + prefix);
    }

    /** Clubs of the given values (0 = two ... 8 = ten, 11 = king, 12 = ace). */
    private static int[][] clubs(int... values) {
        int[][] cards = new int[values.length][];
        for (int i = 0; i < values.length; i++) {
            cards[i] = new int[] {0, values[i]};
        }
        return cards;
    }

    private long balance() {
        return server.account("alice").getBalance();
    }

    @Test
    public void aPlayerNaturalPaysEvenMoney() throws Exception {
        // player 4 5 = 9 against banker 2 3 = 5: both stand
        server.baccarat.stack(clubs(2, 0, 3, 1));
        table.addCoins(1000, PLAYER);
        table.deal();
        assertEquals("deal:151000 [4 of Clubs, 2 of Clubs, 5 of Clubs, 3 of Clubs]", await("deal:"));
        assertEquals(151000, balance());
    }

    @Test
    public void theBankerDrawsByTheThirdCardRuleAndPaysLessCommission() throws Exception {
        // player 2 3 = 5 draws a 10 (stays 5); banker A 2 = 3 draws on a player 10: a 5 makes 8
        server.baccarat.stack(clubs(0, 12, 1, 0, 8, 3));
        table.addCoins(1000, BANKER);
        table.addCoins(500, PLAYER);
        table.deal();
        assertEquals("deal:150450 [2 of Clubs, A of Clubs, 3 of Clubs, 2 of Clubs, 10 of Clubs, 5 of Clubs]", await("deal:"));
        // banker 1000 pays 1950, the player's 500 is lost
        assertEquals(150450, balance());
    }

    @Test
    public void aTiePaysNineTimesAndReturnsThePlayerStake() throws Exception {
        // player 10 7 = 7, banker K 7 = 7: both stand
        server.baccarat.stack(clubs(8, 11, 5, 5));
        table.addCoins(100, TIE);
        table.addCoins(1000, PLAYER);
        table.deal();
        await("deal:");
        assertEquals(150000 - 1100 + 900 + 1000, balance());
    }

    @Test
    public void aStakeOverThePositionLimitIsRefused() throws Exception {
        table.addCoins(10100, PLAYER);
        table.deal();
        assertEquals("addCoinError:" + BaccaratTable.ERR_OUTSIDE_LIMITS, await("addCoinError:"));
        assertEquals("dealError:" + BaccaratTable.ERR_OUTSIDE_LIMITS, await("dealError:"));
        assertEquals(150000, balance());
    }
}
