/*
 * Plays roulette rounds end to end through a TableSession: setUp takes the session's roulette
 * service and registers a listener that records each callback in the session under a key. It then
 * reads the table file so fields carry their board indexes. send mirrors the game's placing of
 * bets: one addCoin per bet at the index mapped by the core, then a single deal. Each test awaits
 * the recorded events by key and compares the reported credit and the session balance with what
 * the bet model predicts, or checks the error code the core gives back.
 */
package com.bralevo.nativecasino.game.roulette;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.roulette.bets.street.BetFilter;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetTypeFactory;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.gameserver.RouletteTable;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteGame;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteListener;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    /**
     * Package-visible so RouletteBetRulesTest.readTable can copy this stub into the game package
     * root.
     */
    static final String TABLE_FIELDS = "stubs/test/com/bralevo/nativecasino/cdn/games/1/extra_small/roulette/roulette/tablefields.json";

    private TableSession session;
    private RouletteGame roulette;

    @Before
    public void setUp() throws Exception {
        session = new TableSession("alice", "secret1");
        roulette = session.binder.getRouletteService();
        // The listener is in place before any bet is sent, so no answer is lost; the arrays
        // session.await returns hold the callback's arguments from index 1 on, as the tests read
        // them.
        roulette.addListener(new RouletteListener() {
            @Override public void onAddCoinError(int uid, String method, int code, String message) { session.hear("coinError", code); }
            @Override public void onRemoveCoinError(int uid, String method, int code, String message) { session.hear("removeError", code); }
            @Override public void onDealResult(int result, long credit) { session.hear("result", result, credit); }
            @Override public void onDealError(int uid, String method, int code, String message) { session.hear("dealError", code); }
            @Override public void onHistoryUpdate(ArrayList history) { session.hear("history", history); }
        });
        // Needed before send: getBetId only returns board indexes once the table file has been
        // read.
        RouletteBetRulesTest.readTable();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** What RouletteGame.placeBets sends for the table's bets. */
    private void send(RouletteBets bets) {
        for (RouletteBet bet : bets) {
            // The board's field index is turned into the core's position by mapIndex, which
            // returns -1 for an index the table does not know.
            roulette.addCoin(bet.getBetAmount(), roulette.mapIndex(bet.getField().getBetId()));
        }
        // One deal after all the coins settles the whole set of bets at once.
        roulette.deal();
    }

    @Test
    public void everyBetKindIsPaidOnTheDrawnNumber() throws Exception {
        RouletteBets bets = new RouletteBets();
        // Straight, split, street, corner and line bets, all meant to cover 17, plus two columns
        // and six even-money fields; per round the stakes total 10 + 4 × 20 + 2 × 50 + 6 × 100 =
        // 790.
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
        long balance = session.balance();
        // The same bets are sent six times, and each round's expected balance starts from the
        // previous round's result.
        for (int round = 0; round < 6; round++) {
            send(bets);
            if (round == 0) {
                // before the player's first number: the numbers the table drew before (none yet)
                assertEquals(new ArrayList<>(), session.await("history")[1]);
            }
            Object[] result = session.await("result");
            int number = (Integer) result[1];
            // Every stake is lost first, and each bet whose field holds the drawn number then adds
            // its winnings with the stake included; if 17 is drawn, the straight alone adds (35 +
            // 1) × 10 = 360.
            long expected = balance - bets.getTotalAmount();
            for (RouletteBet bet : bets) {
                if (BetFilter.instance.containsNumber(bet.getField(), number)) {
                    expected += bet.getWinnings();
                }
            }
            // The credit in the deal result and the session's balance must both equal the computed
            // value.
            assertEquals("round on " + number, expected, result[2]);
            assertEquals(expected, session.balance());
            balance = expected;
        }
    }

    @Test
    public void aStakeUnderTheTableMinimumIsRefused() throws Exception {
        long balance = session.balance();
        RouletteBets bets = new RouletteBets();
        bets.addBet(StraightBet.STRAIGHT_5, 5);
        send(bets);
        // A stake of 5 is accepted as a coin but the deal is refused for being outside limits, and
        // the unchanged balance shows nothing was taken.
        assertEquals(RouletteTable.ERR_OUTSIDE_LIMITS, session.await("dealError")[1]);
        assertEquals(balance, session.balance());
    }

    @Test
    public void aFieldOffTheBoardIsRefusedByTheCore() throws Exception {
        // 157 is no field in the table file, so it maps to -1, and the core answers that coin with
        // a bad-position error instead of a deal.
        assertEquals(-1, roulette.mapIndex(157));
        roulette.addCoin(10, roulette.mapIndex(157));
        assertEquals(RouletteTable.ERR_BAD_POSITION, session.await("coinError")[1]);
    }
}
