package com.bralevo.nativecasino.game.holdem;

import static com.bralevo.nativecasino.game.TableSession.card;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.holdem.round.BetPosition;
import com.bralevo.nativecasino.game.holdem.round.BetTracker;
import com.bralevo.nativecasino.game.holdem.round.RoundOutcome;
import com.bralevo.nativecasino.game.holdem.round.RoundResolver;
import com.bralevo.nativecasino.gameserver.HoldemTable;
import com.bralevo.nativecasino.opengateway.service.messages.holdem.HoldemApi;
import com.bralevo.nativecasino.opengateway.service.messages.holdem.HoldemListener;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Casino Hold'em rounds through OpenGatewayService: HoldemApi (the service HoldemGame binds) sends
 * deal, call and fold through the native core shadow to the game server stand-in; its answers come
 * back as the HoldemListener events, which are handed to the game's RoundResolver as
 * DealResponseListener hands them. The deck is stacked so each round is known; the client's
 * outcome must be what the server settled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HoldemRoundsTest {

    private static final int CLUBS = 0, DIAMONDS = 1, HEARTS = 2, SPADES = 3;
    private static final int TWO = 0, THREE = 1, FOUR = 2, FIVE = 3, SEVEN = 5, NINE = 7, TEN = 8, JACK = 9, QUEEN = 10, KING = 11, ACE = 12;

    private TableSession session;
    private HoldemApi table;
    private final BetTracker bets = new BetTracker();
    private final RoundResolver resolver = new RoundResolver(bets);

    private final HoldemListener recorder = new HoldemListener() {
        @Override public void onDealResponse(ArrayList flop, ArrayList player) {
            resolver.setInitialCards(flop, player);
            session.hear("deal", player + " " + flop + " " + resolver.getPlayerInitialHand().getHandRank());
        }
        @Override public void onGameFinish(ArrayList dealer, ArrayList turnRiver, ArrayList playerPick, ArrayList dealerPick) {
            resolver.computeOutcome(dealer, turnRiver, playerPick, dealerPick);
            RoundOutcome o = resolver.getOutcome();
            session.hear("finish", o.getTotalPayout() + (o.isSettled() ? " " + resolver.getPlayerFinalHand().getHandRank()
                    + "/" + resolver.getDealerFinalHand().getHandRank() : " folded"));
        }
        @Override public void onClientStateNotification(long ante, long aa, ArrayList player, ArrayList flop) { session.hear("state", ante + " " + aa); }
        @Override public void onDealError(int c, String d, int code, String m) { session.hear("dealError", code); }
        @Override public void onGameFinishError(int c, String d, int code, String m) { session.hear("finishError", code); }
    };

    @Before
    public void setUp() throws Exception {
        session = new TableSession("alice", "secret1");
        table = session.binder.getHoldemService();
        table.addListener(recorder);
        session.binder.getGameService().login("casinoholdem", "", "", "alice", "everestcasino", 0, 0, 0, 0, 2, false);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private long balance() {
        return session.balance();
    }

    /** Deals with the stakes placed as HoldemGame places them, then calls (twice the ante). */
    private String dealAndCall(long ante, long aa) throws InterruptedException {
        bets.setBet(ante, BetPosition.AnteBet.getIndex());
        bets.setBet(aa, BetPosition.AABet.getIndex());
        table.deal(ante, aa);
        session.await("deal");
        bets.placeRaiseBet();
        table.call();
        return session.text("finish");
    }

    @Test
    public void aBetterHandWinsAnteCallAndTheAceBonus() throws Exception {
        // player A A, dealer K K (qualifies), board A 7 2 | 9 3: three aces against a pair of kings
        session.server.holdem.stack(card(CLUBS, ACE), card(DIAMONDS, ACE), card(SPADES, KING), card(HEARTS, KING),
                card(HEARTS, ACE), card(CLUBS, SEVEN), card(DIAMONDS, TWO), card(SPADES, NINE), card(HEARTS, THREE));
        bets.setBet(100, BetPosition.AnteBet.getIndex());
        bets.setBet(100, BetPosition.AABet.getIndex());
        table.deal(100, 100);
        assertEquals("[A of Clubs, A of Diamonds] [A of Hearts, 7 of Clubs, 2 of Diamonds] THREE_OF_A_KIND", session.text("deal"));
        bets.placeRaiseBet();
        table.call();
        // ante 100 x (1 + 1), call 200 x 2, AA 100 x (7 + 1)
        assertEquals("1400 THREE_OF_A_KIND/ONE_PAIR", session.text("finish"));
        assertEquals(150000 - 400 + 1400, balance());
    }

    @Test
    public void aFlushPaysTheAnteTwoAndTheBonusTwenty() throws Exception {
        // player A K of hearts, dealer Q Q, board 2 7 9 of hearts | 4 5: a flush from the flop on
        session.server.holdem.stack(card(HEARTS, ACE), card(HEARTS, KING), card(CLUBS, QUEEN), card(DIAMONDS, QUEEN),
                card(HEARTS, TWO), card(HEARTS, SEVEN), card(HEARTS, NINE), card(CLUBS, FOUR), card(SPADES, FIVE));
        // ante 100 x (2 + 1), call 200 x 2, AA 100 x (20 + 1)
        assertEquals("2800 FLUSH/ONE_PAIR", dealAndCall(100, 100));
        assertEquals(150000 - 400 + 2800, balance());
    }

    @Test
    public void theAnteWinsAndTheCallComesBackWhenTheDealerDoesNotQualify() throws Exception {
        // dealer 3 3 is below a pair of fours; player J high
        session.server.holdem.stack(card(CLUBS, TEN), card(DIAMONDS, JACK), card(SPADES, THREE), card(HEARTS, THREE),
                card(HEARTS, ACE), card(CLUBS, SEVEN), card(DIAMONDS, TWO), card(SPADES, NINE), card(HEARTS, FIVE));
        assertEquals("400 HIGH_CARD/ONE_PAIR", dealAndCall(100, 0));
        assertEquals(150000 - 300 + 400, balance());
    }

    @Test
    public void aWorseHandLosesEverythingAndAFoldPaysNothing() throws Exception {
        session.server.holdem.stack(card(CLUBS, TWO), card(DIAMONDS, THREE), card(SPADES, KING), card(HEARTS, KING),
                card(HEARTS, ACE), card(CLUBS, SEVEN), card(DIAMONDS, NINE), card(SPADES, JACK), card(HEARTS, FIVE));
        assertEquals("0 HIGH_CARD/ONE_PAIR", dealAndCall(100, 100));
        assertEquals(150000 - 400, balance());
        table.deal(200, 0);
        session.await("deal");
        table.fold();
        assertEquals("0 folded", session.text("finish"));
        assertEquals(150000 - 400 - 200, balance());
    }

    @Test
    public void anAnteBelowTheMinimumAndACallWithoutARoundAreRefused() throws Exception {
        table.deal(50, 0);
        assertEquals(HoldemTable.ERR_OUTSIDE_LIMITS, session.await("dealError")[1]);
        table.call();
        assertEquals(HoldemTable.ERR_NO_ROUND, session.await("finishError")[1]);
        assertEquals(150000, balance());
    }
}
