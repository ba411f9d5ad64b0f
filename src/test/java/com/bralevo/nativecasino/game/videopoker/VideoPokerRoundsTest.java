package com.bralevo.nativecasino.game.videopoker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.GambleOutcome;
import com.bralevo.nativecasino.game.gamble.RoundResult;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.gameserver.VideoPokerTable;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerListener;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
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
 * Video poker rounds through OpenGatewayService: PlayerService (the service GambleController binds)
 * sends the requests through the native core shadow to the game server stand-in, whose answers come
 * back as the PlayerListener events GambleServiceListener maps. The answers are fed to the game's
 * DoubleUpController as GambleController does, so the client's hand ranking and payouts are checked
 * against what the server settled. Decks are stacked so each round is known.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPokerRoundsTest {

    private GameServer server;
    private ServiceController<OpenGatewayService> service;
    private GatewayBinder binder;
    private PlayerService poker;
    private final BlockingQueue<Object[]> heard = new LinkedBlockingQueue<>();

    /** Records each event as {name, values...}. */
    private final PlayerListener recorder = new PlayerListener() {
        @Override public void onBettingInfo(int t, List coins, boolean g, boolean a, GameBettingInfo info, long factor) {
            heard.add(new Object[] {"hand", info.getCoinSizes(), factor});
        }
        @Override public void onWin(long bet, ArrayList cards) { heard.add(new Object[] {"deal", bet, cards}); }
        @Override public void onCards(ArrayList cards) { heard.add(new Object[] {"draw", cards}); }
        @Override public void onCard(PTCCard card) { heard.add(new Object[] {"dealer", card}); }
        @Override public void onDoubleUpCards(ArrayList cards) { heard.add(new Object[] {"gamble", cards}); }
        @Override public void onHandState(long bet, long totalBet, long win, int coins, boolean gamble, boolean full, List cards, int hands) {
            heard.add(new Object[] {"state", bet + " " + coins + " " + gamble + " " + cards + " " + hands});
        }
        @Override public void onResult(int c, String d, int code, String m) { heard.add(new Object[] {"handError", code}); }
        @Override public void onError(int c, String d, int code, String m) { heard.add(new Object[] {"dealError", code}); }
        @Override public void onDealResult(int c, String d, int code, String m) { heard.add(new Object[] {"drawError", code}); }
        @Override public void onDoubleUpResult(int c, String d, int code, String m) { heard.add(new Object[] {"doubleUpError", code}); }
        @Override public void onSelectResult(int c, String d, int code, String m) { heard.add(new Object[] {"selectError", code}); }
        @Override public void onCollectResult(int c, String d, int code, String m) { heard.add(new Object[] {"collectError", code}); }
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
            @Override public void onConnected() { heard.add(new Object[] {"connected"}); }
            @Override public void onDisconnected() { }
        });
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        await("connected", 10000);
        poker = binder.getTimeoutService();
        poker.addListener(recorder);
        binder.getAuthService().login("alice", "secret1", "", "12345", "everestcasino", "70", "EN", "android", "35");
    }

    @After
    public void tearDown() {
        server.close();
        service.destroy();
    }

    private Object[] await(String name) throws InterruptedException {
        return await(name, 5000);
    }

    private Object[] await(String name, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (Object[] e; (e = heard.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (e[0].equals(name)) {
                return e;
            }
        }
        throw new AssertionError("not heard: " + name);
    }

    private long balance() {
        return server.account("alice").getBalance();
    }

    private static int[] card(int suit, int value) {
        return new int[] {suit, value};
    }

    /** The game's round model, set up from the selectHand answer as GambleServiceListener does. */
    private DoubleUpController controllerFor(int hands, Object[] handAnswer, long coin, int coins) {
        DoubleUpController state = new DoubleUpController(bet -> { });
        state.getBetModel().setBetValues(new ArrayList((List) handAnswer[1]));
        state.getBetModel().setMultiplier((Long) handAnswer[2]);
        state.setHandCount(hands);
        state.getBetModel().selectBet(coin);
        state.getBetModel().setCoins(coins);
        return state;
    }

    /** J clubs, J diamonds, 2 hearts, 5 spades, 9 clubs: a pair of jacks. */
    private void stackJacks() {
        server.videoPoker.stack(card(0, 9), card(1, 9), card(2, 0), card(3, 3), card(0, 7));
    }

    @Test
    public void fourHandsDrawFromTheirOwnDecksAndArePaidByTheTable() throws Exception {
        stackJacks();
        server.videoPoker.stack(
                card(2, 9), card(3, 1), card(1, 5),    // hand 1: three jacks
                card(2, 2), card(3, 4), card(1, 6),    // hand 2: jacks or better
                card(0, 0), card(3, 0), card(2, 11),   // hand 3: two pair
                card(2, 1), card(1, 3), card(0, 10));  // hand 4: jacks or better
        poker.selectHand(4);
        DoubleUpController state = controllerFor(4, await("hand"), 25, 1);
        poker.dealJob(state.getBetModel().getTotalBet(), state.getBetModel().getCoins());
        Object[] deal = await("deal");
        assertEquals(100L, deal[1]);
        assertEquals(149900, balance());

        // the game holds the paying cards of the deal by itself
        RoundResult dealt = state.evaluateCards((List) deal[2]);
        assertEquals(HandRank.JACKS_OR_BETTER, dealt.getState());
        assertEquals("[true, true, false, false, false]", java.util.Arrays.toString(state.getHeldCards()));
        poker.finishDeal(state.getHeldCards());
        state.setDealtCards((List) await("draw")[1]);

        List hands = state.getPayouts().getHands();
        assertEquals(HandRank.THREE_OF_A_KIND, ((RoundResult) hands.get(0)).getState());
        assertEquals(HandRank.JACKS_OR_BETTER, ((RoundResult) hands.get(1)).getState());
        assertEquals(HandRank.TWO_PAIR, ((RoundResult) hands.get(2)).getState());
        assertEquals(HandRank.JACKS_OR_BETTER, ((RoundResult) hands.get(3)).getState());
        // 3 + 1 + 2 + 1 coins of 25, as the server settled
        assertEquals(175, state.getPayouts().getTotalWin());
        assertEquals(149900 + 175, balance());
    }

    @Test
    public void aWinIsDoubledByPickingAHigherCardThenCollected() throws Exception {
        stackJacks();
        poker.selectHand(1);
        DoubleUpController state = controllerFor(1, await("hand"), 25, 1);
        poker.dealJob(state.getBetModel().getTotalBet(), 1);
        state.evaluateCards((List) await("deal")[2]);
        for (int i = 0; i < 5; i++) {
            state.holdCard(i);
        }
        poker.finishDeal(state.getHeldCards());
        state.setDealtCards((List) await("draw")[1]);
        assertEquals(25, state.getPayouts().getTotalWin());

        // dealer 7 of clubs; the pick (card 2) is the king of diamonds
        server.videoPoker.stack(card(0, 5), card(1, 0), card(1, 11), card(1, 1), card(1, 2));
        state.startGamble();
        state.startChoice(true);
        poker.doubleUp(true);
        state.setDealerCard((PTCCard) await("dealer")[1]);
        state.selectCard(2);
        poker.selectDoubleUpCard(2);
        state.setGambleCards((ArrayList) await("gamble")[1]);
        assertEquals(GambleOutcome.PlayerWin, state.getGambleOutcome());
        state.settleGamble();
        assertEquals(50, state.getGambleAmount());
        assertEquals(150000 - 25 + 25 - 25 + 50, balance());

        // once collected, the win can no longer be gambled
        poker.collectWin();
        poker.doubleUp(false);
        assertEquals(VideoPokerTable.ERR_WRONG_STATE, await("doubleUpError")[1]);
        assertEquals(150025, balance());
    }

    @Test
    public void aDealtRoundIsRestoredAtTheGameLogin() throws Exception {
        stackJacks();
        poker.selectHand(1);
        await("hand");
        poker.dealJob(75, 3);
        await("deal");
        binder.getPlayerService().login(VideoPokerTable.GAME, "", "", "alice", "everestcasino", 0, 0, 0, 0, 2, false);
        assertEquals("75 3 false [J of Clubs, J of Diamonds, 2 of Hearts, 5 of Spades, 9 of Clubs] 1", await("state")[1]);
    }

    @Test
    public void aBetTheTableDoesNotOfferIsRefused() throws Exception {
        poker.selectHand(4);
        await("hand");
        // 30 a coin is no coin size of the table
        poker.dealJob(120, 1);
        assertEquals(VideoPokerTable.ERR_BAD_BET, await("dealError")[1]);
        poker.finishDeal(new boolean[5]);
        assertEquals(VideoPokerTable.ERR_WRONG_STATE, await("drawError")[1]);
        poker.selectHand(3);
        assertEquals(VideoPokerTable.ERR_BAD_HANDS, await("handError")[1]);
        assertEquals(150000, balance());
    }
}
