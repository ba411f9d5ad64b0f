/*
 * Logs in to the baccarat game through the game service, checks the credit and position limits its
 * response reports, then stakes above the maximum and checks that the add-coin and the deal are
 * both refused and the balance is unchanged. The listener registered in setUp turns each service
 * callback into a named entry on the TableSession, which the test reads back with text(). It is
 * added before any request is made, so no answer arrives while nothing is listening.
 */
package com.bralevo.nativecasino.game.baccarat;

import static org.junit.Assert.assertEquals;

import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.gameserver.BaccaratTable;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratApi;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse.BaccaratBetPosition;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Baccarat through OpenGatewayService where the table screen does not reach it
 * (BaccaratActivityTest plays the rounds): the position limits of the game login and the
 * server's refusal of a stake over them. BaccaratApi (the service BaccaratGameService binds)
 * sends the coins and the deal through the native core shadow to the game server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BaccaratRoundsTest {

    /**
     * Position index passed as the second argument of addCoins.
     */
    private static final int PLAYER = 3;

    private TableSession table;
    private BaccaratApi service;

    @Before
    public void setUp() throws Exception {
        table = new TableSession("alice", "secret1");
        service = table.binder.getBaccaratService();
        // Records only the four events this test reads. Add-coin and deal errors are recorded by
        // their error code, and the deal by the credit it reports.
        service.addListener(new BaccaratListener() {
            @Override public void onAddCoinError(int c, String d, int code, String m) { table.hear("addCoinError", code); }
            @Override public void onDealResponse(long credit, List cards) { table.hear("deal", credit); }
            @Override public void onLoginResponse(BaccaratLoginResponse msg) {
                // Recorded as the credit, the player-win minimum and maximum, and the tie maximum,
                // separated as in "150000 100-10000 10000".
                table.hear("login", msg.getCreadit() + " " + msg.getLimits(BaccaratBetPosition.BaccaratBetPlayerWin).getMinBet()
                        + "-" + msg.getLimits(BaccaratBetPosition.BaccaratBetPlayerWin).getMaxBet()
                        + " " + msg.getLimits(BaccaratBetPosition.BaccaratBetTie).getMaxBet());
            }
            @Override public void onDealError(int c, String d, int code, String m) { table.hear("dealError", code); }
        });
    }

    @After
    public void tearDown() {
        table.stop();
    }

    @Test
    public void aStakeOverThePositionLimitOfTheLoginIsRefused() throws Exception {
        // The game login whose response reaches onLoginResponse and is recorded under "login".
        table.binder.getGameService().login("baccarat", "", "", "alice", "everestcasino", 0, 0, 0, 0, 2, false);
        assertEquals("150000 100-10000 10000", table.text("login"));
        // 10100 is 100 above the 10000 maximum that the login reported for both the player-win and
        // tie positions.
        service.addCoins(10100, PLAYER);
        // With no accepted stake, the deal is refused with the same limits code as the stake.
        service.deal();
        assertEquals(String.valueOf(BaccaratTable.ERR_OUTSIDE_LIMITS), table.text("addCoinError"));
        assertEquals(String.valueOf(BaccaratTable.ERR_OUTSIDE_LIMITS), table.text("dealError"));
        // The balance stays at the 150000 credit from the login, so the refused stake took
        // nothing.
        assertEquals(150000, table.balance());
    }
}
