package com.bralevo.nativecasino.game.blackjack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bralevo.nativecasino.gameserver.BlackjackTable;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackApi;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackListener;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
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
 * Blackjack rounds through OpenGatewayService: BlackjackApi (the service the game binds) sends the
 * requests through the native core shadow to the game server stand-in, whose answers come back as
 * the BlackjackListener events the game's GameStateListener maps. The shoe is stacked so each
 * round is known; player cards are dealt first, then the dealer's up card, then the rest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlackjackRoundsTest {

    private GameServer server;
    private ServiceController<OpenGatewayService> service;
    private GatewayBinder binder;
    private BlackjackApi table;
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

    /** Records the events as the listener receives them: "name:args". */
    private final BlackjackListener recorder = new BlackjackListener() {
        @Override public void onStatusReceived(int c, String d, int code, String m) { heard.add("betError:" + code); }
        @Override public void onStatusChanged(int c, String d, int code, String m) { heard.add("dealError:" + code); }
        @Override public void onStatusUpdated(int c, String d, int code, String m) { heard.add("inputError:" + code); }
        @Override public void onDealtWithCard(long credit, ArrayList bets, ArrayList cards, PTCCard dealer) {
            heard.add("deal:" + credit + " " + bets + " " + cards + " " + dealer);
        }
        @Override public void onResultReceived(long total, ArrayList bets, ArrayList actions, ArrayList player, ArrayList dealer) {
            heard.add("state:" + total + " " + actions + " " + player + " " + dealer);
        }
        @Override public void onHandIndexChanged(HandIndexType hand) { }
        @Override public void onActionResult(HandIndexType hand, BlackjackActionType action, ArrayList cards) {
            heard.add("input:" + hand + " " + action + " " + cards);
        }
        @Override public void onCardsReceived(ArrayList dealer) { heard.add("finish:" + dealer); }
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
        table = binder.getBalanceService();
        table.addListener(recorder);
        // the server answers one connection's requests in order: the login is done before the bet
        binder.getAuthService().login("alice", "secret1", "", "12345", "everestcasino", "70", "EN", "android", "35");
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

    private void deal(long stake) {
        table.placeBet(new long[] {stake, 0, 0, 0, 0});
        table.deal();
    }

    private long balance() {
        return server.account("alice").getBalance();
    }

    @Test
    public void hitThenStandAndTheDealerBusts() throws Exception {
        // player 10 6, dealer 9 (hole 7); hit 3 makes 19; the dealer's 16 draws a 10
        server.blackjack.stack(clubs(8, 7, 4, 5, 1, 8));
        deal(1000);
        assertEquals("deal:149000 [1000] [10 of Clubs, 6 of Clubs] 9 of Clubs", await("deal:"));
        table.sendAction(BlackjackActionType.Hit);
        assertEquals("input:Fifth hand Hit [3 of Clubs]", await("input:"));
        table.sendAction(BlackjackActionType.Stand);
        assertEquals("input:None hand Stand []", await("input:"));
        assertEquals("finish:[7 of Clubs, 10 of Clubs]", await("finish:"));
        assertEquals(151000, balance());
    }

    @Test
    public void doubleTakesOneCardForTwiceTheStake() throws Exception {
        // player 5 6, dealer 10 (hole 8); the double draws a 10: 21 against 18
        server.blackjack.stack(clubs(3, 8, 4, 6, 8));
        deal(1000);
        await("deal:");
        table.sendAction(BlackjackActionType.Double);
        assertEquals("input:None hand Double [10 of Clubs]", await("input:"));
        assertEquals("finish:[8 of Clubs]", await("finish:"));
        assertEquals(152000, balance());
    }

    @Test
    public void splitPlaysTheSplitHandFirst() throws Exception {
        // player 8 8, dealer 6 (hole 10); the split draws 3 and 2; the dealer's 16 draws a 10
        server.blackjack.stack(clubs(6, 4, 6, 8, 1, 0, 8));
        deal(1000);
        await("deal:");
        table.sendAction(BlackjackActionType.Split);
        assertEquals("input:FifthSplit hand Split [3 of Clubs, 2 of Clubs]", await("input:"));
        table.sendAction(BlackjackActionType.Stand);
        assertEquals("input:Fifth hand Stand []", await("input:"));
        table.sendAction(BlackjackActionType.Stand);
        await("finish:");
        assertEquals(152000, balance());
    }

    @Test
    public void insuranceOverADealerAcePaysOnTheDealersBlackjack() throws Exception {
        // player 10 9, dealer ace (hole king)
        server.blackjack.stack(clubs(8, 12, 7, 11));
        deal(1000);
        await("deal:");
        table.sendAction(BlackjackActionType.Insurance);
        assertEquals("input:Fifth hand Insurance []", await("input:"));
        assertEquals("finish:[K of Clubs]", await("finish:"));
        // stake 1000 lost, insurance 500 paid 2:1
        assertEquals(150000, balance());
    }

    @Test
    public void anOpenRoundIsRestoredAtTheGameLogin() throws Exception {
        server.blackjack.stack(clubs(8, 7, 4, 5, 1));
        deal(1000);
        await("deal:");
        table.sendAction(BlackjackActionType.Hit);
        await("input:");
        binder.getPlayerService().login("blackjack3", "", "", "alice", "everestcasino", 0, 0, 0, 0, 2, false);
        assertEquals("state:1000 [2] [10 of Clubs, 6 of Clubs, 3 of Clubs] [9 of Clubs]", await("state:"));
    }

    @Test
    public void aStakeOutsideTheLimitsIsRefused() throws Exception {
        deal(20000);
        assertEquals("betError:" + BlackjackTable.ERR_OUTSIDE_LIMITS, await("betError:"));
        assertEquals("dealError:" + BlackjackTable.ERR_NO_BETS, await("dealError:"));
        table.sendAction(BlackjackActionType.Hit);
        assertEquals("inputError:" + BlackjackTable.ERR_NO_ROUND, await("inputError:"));
    }
}
