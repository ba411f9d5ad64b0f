package com.bralevo.nativecasino.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Looper;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.controller.BaseController;
import com.bralevo.nativecasino.game.roulette.bets.street.BetFilter;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetTypeFactory;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.gameserver.RouletteTable;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteGame;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteListener;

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
 * Roulette rounds through the gateway as the game's controller sends them: chips by the board's
 * field indexes (from the game package's tablefields.json), mapped by the core, then the deal;
 * the server stand-in draws the number and settles. The expected balance is computed with the
 * game's own bet model (BetFilter, RouletteBet.getWinnings).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouletteRoundsTest {

    static final String TABLE_FIELDS = "stubs/test/com/bralevo/nativecasino/cdn/games/roulette/tablefields.json";

    private GameServer server;
    private ServiceController<OpenGatewayService> service;
    private RouletteGame roulette;
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

    class Lobby extends BaseController {
        Lobby(Context context) {
            super(context);
        }
        @Override protected void onLoggedIn() { heard.add("loggedIn"); }
        @Override protected void onNotConnected() { }
        @Override protected void openUrl(String url) { }
        @Override protected void showTimeout(String date, String time) { }
        @Override protected void showSelfExclusion(String date, String time) { }
        @Override protected void showDepositLimitWaiting(DepositLimit.Period period, String amount, String date, VisibilityListener callback) { }
    }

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
        Intent bind = new Intent(app, OpenGatewayService.class);
        IBinder binder = service.get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenGatewayService.class), binder);
        Lobby lobby = new Lobby(app);
        app.bindService(bind, lobby, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 10000;
        while (!lobby.isConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        lobby.login("alice", "secret1");
        await("loggedIn");

        roulette = ((GatewayBinder) binder).getInboxService();
        roulette.addListener(new RouletteListener() {
            @Override public void onBetResponse(int uid, String method, int code, String message) { heard.add("coinError:" + code); }
            @Override public void onBetRejected(int uid, String method, int code, String message) { heard.add("removeError:" + code); }
            @Override public void onAmountChanged(int result, long credit) { heard.add("result:" + result + " " + credit); }
            @Override public void onBetCancelled(int uid, String method, int code, String message) { heard.add("dealError:" + code); }
            @Override public void onResultsReceived(ArrayList history) { heard.add("history:" + history); }
        });
        RouletteBetRulesTest.readTable();
    }

    @After
    public void tearDown() {
        server.close();
        service.destroy();
    }

    private String await(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (String line; (line = heard.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        throw new AssertionError("not heard: " + prefix);
    }

    /** What RouletteGame.placeBets sends for the table's bets. */
    private void send(RouletteBets bets) {
        for (RouletteBet bet : bets) {
            roulette.addCoin(bet.getBetAmount(), roulette.mapIndex(bet.getField().getBetId()));
        }
        roulette.deal();
    }

    @Test
    public void everyBetKindIsPaidOnTheDrawnNumber() throws Exception {
        RouletteBets bets = new RouletteBets();
        bets.addBet(StraightBet.STRAIGHT_17, 10);
        for (String name : new String[] {"splt17_20", "strt16_18", "crnr17_21", "line13_18"}) {
            bets.addBet(BetTypeFactory.findByName(name), 20);
        }
        for (String name : new String[] {"clmn13_24", "clmn2_35"}) {
            bets.addBet(BetTypeFactory.findByName(name), 50);
        }
        for (String name : new String[] {"red", "black", "odds", "even", "low", "high"}) {
            bets.addBet(BetTypeFactory.findByName(name), 100);
        }
        long balance = server.account("alice").getBalance();
        for (int round = 0; round < 6; round++) {
            send(bets);
            String[] result = await("result:").substring(7).split(" ");
            int number = Integer.parseInt(result[0]);
            long expected = balance - bets.getTotalAmount();
            for (RouletteBet bet : bets) {
                if (BetFilter.instance.containsNumber(bet.getField(), number)) {
                    expected += bet.getWinnings();
                }
            }
            assertEquals("round on " + number, expected, Long.parseLong(result[1]));
            assertEquals(expected, server.account("alice").getBalance());
            assertTrue(await("history:").startsWith("history:[" + number));
            balance = expected;
        }
    }

    @Test
    public void aStakeUnderTheTableMinimumIsRefused() throws Exception {
        long balance = server.account("alice").getBalance();
        RouletteBets bets = new RouletteBets();
        bets.addBet(StraightBet.STRAIGHT_5, 5);
        send(bets);
        assertEquals("dealError:" + RouletteTable.ERR_OUTSIDE_LIMITS, await("dealError:"));
        assertEquals(balance, server.account("alice").getBalance());
    }

    @Test
    public void aFieldOffTheBoardIsRefusedByTheCore() throws Exception {
        assertEquals(-1, roulette.mapIndex(157));
        roulette.addCoin(10, roulette.mapIndex(157));
        assertEquals("coinError:" + RouletteTable.ERR_BAD_POSITION, await("coinError:"));
    }
}
