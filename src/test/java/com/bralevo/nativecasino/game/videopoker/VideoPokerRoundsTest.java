/*
 * Plays video poker rounds against the game server through the player service: the recorder stores
 * every listener callback on the session by name, and each test awaits the event its request
 * produces before sending the next. Requests go in round order: selectHand, dealJob, finishDeal,
 * then optionally doubleUp, selectDoubleUpCard and collectWin. Each answer is also fed into a
 * DoubleUpController, so the client's hand ranks and payouts are checked against the balance the
 * server settled. A request the table refuses comes back as an error event carrying one of
 * VideoPokerTable's codes.
 */
package com.bralevo.nativecasino.game.videopoker;

import static com.bralevo.nativecasino.game.TableSession.card;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.GambleOutcome;
import com.bralevo.nativecasino.game.gamble.RoundResult;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.gameserver.VideoPokerTable;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerListener;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    /**
     * Made anew in each setUp and stopped in tearDown; the recorder writes to it, so it must exist
     * before the recorder is added as a listener.
     */
    private TableSession session;
    private PlayerService poker;

    /** Records each event as {name, values...}. */
    private final PlayerListener recorder = new PlayerListener() {
        // Stores the coin sizes at index 1 and the factor at index 2, the two values controllerFor
        // reads from the answer.
        @Override public void onSelectHandResponse(int t, List coins, boolean g, boolean a, GameBettingInfo info, long factor) {
            session.hear("hand", info.getCoinSizes(), factor);
        }
        // Index 1 is the bet the server charged (100 for four hands of one 25 coin) and index 2
        // holds the five dealt cards.
        @Override public void onDealResponse(long bet, ArrayList cards) { session.hear("deal", bet, cards); }
        @Override public void onFinishResponse(ArrayList cards) { session.hear("draw", cards); }
        @Override public void onDoubleUpResponse(PTCCard card) { session.hear("dealer", card); }
        @Override public void onDoubleSelectResponse(ArrayList cards) { session.hear("gamble", cards); }
        // Flattened into one string of bet, coins, gamble flag, cards and hand count, so a
        // restored round is checked with a single equality.
        @Override public void onClientStateNotification(long bet, long totalBet, long win, int coins, boolean gamble, boolean full, List cards, int hands) {
            session.hear("state", bet + " " + coins + " " + gamble + " " + cards + " " + hands);
        }
        // Every error event keeps only the error code, at index 1, for comparison with
        // VideoPokerTable's constants.
        @Override public void onSelectHandError(int c, String d, int code, String m) { session.hear("handError", code); }
        @Override public void onDealError(int c, String d, int code, String m) { session.hear("dealError", code); }
        @Override public void onFinishError(int c, String d, int code, String m) { session.hear("drawError", code); }
        @Override public void onDoubleUpError(int c, String d, int code, String m) { session.hear("doubleUpError", code); }
        @Override public void onDoubleSelectError(int c, String d, int code, String m) { session.hear("selectError", code); }
        @Override public void onCollectWinError(int c, String d, int code, String m) { session.hear("collectError", code); }
    };

    @Before
    public void setUp() throws Exception {
        session = new TableSession("alice", "secret1");
        poker = session.binder.getPlayerService();
        // The recorder is added before any request is sent, so no answer arrives unheard.
        poker.addListener(recorder);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Returns the recorded array of the named event, with the name first; the tests read values
     * from index 1 on.
     */
    private Object[] await(String name) throws InterruptedException {
        return session.await(name);
    }

    private long balance() {
        return session.balance();
    }

    /** The game's round model, set up from the selectHand answer as GambleServiceListener does. */
    private DoubleUpController controllerFor(int hands, Object[] handAnswer, long coin, int coins) {
        // The bet callback does nothing, because these tests send every request to the server
        // themselves.
        DoubleUpController state = new DoubleUpController(bet -> { });
        state.getBetModel().setBetValues(new ArrayList((List) handAnswer[1]));
        state.getBetModel().setMultiplier((Long) handAnswer[2]);
        // With four hands, a coin of 25 and one coin, getTotalBet comes to the 100 that the deal
        // answer confirms.
        state.setHandCount(hands);
        state.getBetModel().selectBet(coin);
        state.getBetModel().setCoins(coins);
        return state;
    }

    /** J clubs, J diamonds, 2 hearts, 5 spades, 9 clubs: a pair of jacks. */
    private void stackJacks() {
        // The cards are queued in deal order; a later stack call queues the cards that the draw
        // takes after these five.
        session.server.videoPoker.stack(card(0, 9), card(1, 9), card(2, 0), card(3, 3), card(0, 7));
    }

    @Test
    public void fourHandsDrawFromTheirOwnDecksAndArePaidByTheTable() throws Exception {
        stackJacks();
        // Because the two jacks are held, each hand replaces slots 2 to 4 with the next three
        // queued cards, in hand order.
        session.server.videoPoker.stack(
                card(2, 9), card(3, 1), card(1, 5),    // hand 1: three jacks
                card(2, 2), card(3, 4), card(1, 6),    // hand 2: jacks or better
                card(0, 0), card(3, 0), card(2, 11),   // hand 3: two pair
                card(2, 1), card(1, 3), card(0, 10));  // hand 4: jacks or better
        poker.selectHand(4);
        DoubleUpController state = controllerFor(4, await("hand"), 25, 1);
        poker.dealJob(state.getBetModel().getTotalBet(), state.getBetModel().getCoins());
        Object[] deal = await("deal");
        assertEquals(100L, deal[1]);
        // A stake of 100 is taken from the starting 150000 when the cards are dealt.
        assertEquals(149900, balance());

        // the game holds the paying cards of the deal by itself
        RoundResult dealt = state.evaluateCards((List) deal[2]);
        assertEquals(HandRank.JACKS_OR_BETTER, dealt.getState());
        assertEquals("[true, true, false, false, false]", java.util.Arrays.toString(state.getHeldCards()));
        // The held flags are sent unchanged, so the server draws only for slots 2, 3 and 4.
        poker.finishDeal(state.getHeldCards());
        // Giving the controller the drawn cards is what fills getPayouts with one result per hand.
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
        // With all five cards held, nothing is replaced and the pair of jacks pays 1 coin of 25.
        for (int i = 0; i < 5; i++) {
            state.holdCard(i);
        }
        poker.finishDeal(state.getHeldCards());
        state.setDealtCards((List) await("draw")[1]);
        assertEquals(25, state.getPayouts().getTotalWin());

        // dealer 7 of clubs; the pick (card 2) is the king of diamonds
        session.server.videoPoker.stack(card(0, 5), card(1, 0), card(1, 11), card(1, 1), card(1, 2));
        // The controller's gamble state follows the requests step by step: the choice is started
        // before doubleUp, and the dealer card is set before the pick is made.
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
        // Worked through: 150000, minus the 25 stake, plus the 25 jacks win, minus the 25 win put
        // on the double, plus the 50 it pays, comes to 150025.
        assertEquals(150000 - 25 + 25 - 25 + 50, balance());

        // once collected, the win can no longer be gambled
        poker.collectWin();
        // Once the win is collected, doubleUp is refused with the wrong-state code and the balance
        // stays at 150025.
        poker.doubleUp(false);
        assertEquals(VideoPokerTable.ERR_WRONG_STATE, await("doubleUpError")[1]);
        assertEquals(150025, balance());
    }

    @Test
    public void aDealtRoundIsRestoredAtTheGameLogin() throws Exception {
        stackJacks();
        poker.selectHand(1);
        await("hand");
        // Three coins of 25 on one hand, and the round is left undrawn so there is an open round
        // for the login to restore.
        poker.dealJob(75, 3);
        await("deal");
        // Logging into the game again makes the server report the open round, which arrives as the
        // state event.
        session.binder.getGameService().login(VideoPokerTable.GAME, "", "", "alice", "everestcasino", 0, 0, 0, 0, 2, false);
        assertEquals("75 3 false [J of Clubs, J of Diamonds, 2 of Hearts, 5 of Spades, 9 of Clubs] 1", await("state")[1]);
    }

    @Test
    public void aBetTheTableDoesNotOfferIsRefused() throws Exception {
        poker.selectHand(4);
        await("hand");
        // 30 a coin is no coin size of the table
        poker.dealJob(120, 1);
        assertEquals(VideoPokerTable.ERR_BAD_BET, await("dealError")[1]);
        // The refused deal leaves no round open, so a draw is refused as being in the wrong state.
        poker.finishDeal(new boolean[5]);
        assertEquals(VideoPokerTable.ERR_WRONG_STATE, await("drawError")[1]);
        // Three hands is refused with the bad-hands code; the tests use 1 and 4.
        poker.selectHand(3);
        assertEquals(VideoPokerTable.ERR_BAD_HANDS, await("handError")[1]);
        // None of the refused requests takes a stake.
        assertEquals(150000, balance());
    }
}
