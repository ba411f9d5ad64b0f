/*
 * Drives blackjack through BlackjackApi in two tests. One bets, deals and hits, then logs in to
 * the game again and checks that the state notification carries the open round. The other stakes
 * above the limit and checks that the bet, the deal and an action are each refused with their own
 * error code while the balance stays untouched. The recorder turns callbacks into named
 * TableSession entries that await() and text() read. onInputRequired and onGameFinish are left
 * empty, so they are not recorded.
 */
package com.bralevo.nativecasino.game.blackjack;

import static org.junit.Assert.assertEquals;

import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.gameserver.BlackjackTable;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackApi;
import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Blackjack rounds through OpenGatewayService where the table screen does not reach them
 * (BlackjackActivityTest plays the rounds): the server's refusals and a round restored at the game
 * login. BlackjackApi (the service the game binds) sends the requests through the native core
 * shadow to the game server stand-in, whose answers come back as BlackjackListener events.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackjackRoundsTest {

    private TableSession table;
    private BlackjackApi service;

    /** Records the events as the listener receives them. */
    private BlackjackListener recorder;

    @Before
    public void setUp() throws Exception {
        table = new TableSession("alice", "secret1");
        recorder = new BlackjackListener() {
            @Override public void onBetError(int c, String d, int code, String m) { table.hear("betError", code); }
            @Override public void onDealError(int c, String d, int code, String m) { table.hear("dealError", code); }
            @Override public void onInputError(int c, String d, int code, String m) { table.hear("inputError", code); }
            @Override public void onDealResponse(long credit, ArrayList bets, ArrayList cards, PTCCard dealer) { table.hear("deal"); }
            @Override public void onClientStateNotification(long total, ArrayList bets, ArrayList actions, ArrayList player, ArrayList dealer) {
                // Recorded as the total, then the action, player and dealer lists in their list
                // form, separated by spaces.
                table.hear("state", total + " " + actions + " " + player + " " + dealer);
            }
            @Override public void onInputRequired(HandIndexType hand) { }
            @Override public void onInputResponse(HandIndexType hand, BlackjackActionType action, ArrayList cards) { table.hear("input"); }
            @Override public void onGameFinish(ArrayList dealer) { }
        };
        service = table.binder.getBlackjackService();
        service.addListener(recorder);
    }

    @After
    public void tearDown() {
        table.stop();
    }

    @Test
    public void anOpenRoundIsRestoredAtTheGameLogin() throws Exception {
        // The cards are all clubs, with value codes 8, 7, 4, 5 and 1 (ten, nine, six, seven,
        // three). As the later assertion shows, the player is dealt 10 and 6, the dealer shows 9,
        // and the hit draws the 3, making 19.
        table.server.blackjack.stack(new int[] {0, 8}, new int[] {0, 7}, new int[] {0, 4}, new int[] {0, 5}, new int[] {0, 1});
        // A stake of 1000 on the first of the five places only.
        service.placeBet(new long[] {1000, 0, 0, 0, 0});
        service.deal();
        // The deal must be answered before the hit, or the hit would find no round.
        table.await("deal");
        service.sendAction(BlackjackActionType.Hit);
        // The hit is settled before the second login, so the restored state includes its third
        // card.
        table.await("input");
        table.binder.getGameService().login("blackjack3", "", "", "alice", "everestcasino", 0, 0, 0, 0, 2, false);
        // The dealer list holds only the 9 shown; the stake of 1000 comes back as the total.
        assertEquals("1000 [2] [10 of Clubs, 6 of Clubs, 3 of Clubs] [9 of Clubs]", table.text("state"));
    }

    @Test
    public void aStakeOutsideTheLimitsIsRefused() throws Exception {
        // The stake of 20000 is refused as outside the limits, so the deal that follows finds no
        // bets and the hit finds no round. Each refusal is checked by its own code.
        service.placeBet(new long[] {20000, 0, 0, 0, 0});
        service.deal();
        assertEquals(String.valueOf(BlackjackTable.ERR_OUTSIDE_LIMITS), table.text("betError"));
        assertEquals(String.valueOf(BlackjackTable.ERR_NO_BETS), table.text("dealError"));
        service.sendAction(BlackjackActionType.Hit);
        assertEquals(String.valueOf(BlackjackTable.ERR_NO_ROUND), table.text("inputError"));
        // All three refusals leave the starting balance of 150000.
        assertEquals(150000, table.balance());
    }
}
