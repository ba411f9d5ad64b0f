package com.bralevo.nativecasino.game.baccarat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.baccarat2.BetSpot;
import com.bralevo.nativecasino.game.baccarat3.BaccaratGameService;
import com.bralevo.nativecasino.game.ui.activities.BaccaratActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Baccarat as the lobby starts it (the intent with the table's limits), the table running in the
 * headless GL stand-in against the game server stand-in: chips on the player, banker and tie
 * spots, the bottom panel's buttons, the dealt round settled into the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class BaccaratActivityTest {
    private static final int TIE = 0, BANKER = 1, PLAYER = 2;

    private TableSession table;
    private BaccaratActivity activity;
    private BaccaratCommandHandler screen;
    private BaccaratGameService game;

    @Rule
    public final TestName test = new TestName();

    @Before
    public void setUp() throws Exception {
        // carol has 5000 on her account, alice 150000
        table = test.getMethodName().contains("OverTheBalance") ? new TableSession("carol", "c4rol99")
                : new TableSession("alice", "secret1");
    }

    @After
    public void tearDown() {
        table.stop();
    }

    /** Clubs of the given values (0 = two ... 8 = ten, 11 = king, 12 = ace). */
    private static int[][] clubs(int... values) {
        int[][] cards = new int[values.length][];
        for (int i = 0; i < values.length; i++) {
            cards[i] = new int[] {0, values[i]};
        }
        return cards;
    }

    private void startGame() throws Exception {
        activity = table.start(BaccaratActivity.class, table.lobbyIntent("baccarat"), BaccaratAssets::getInstance, "baccarat");
        screen = (BaccaratCommandHandler) table.host.getGame();
        game = ReflectionHelpers.getField(screen, "gameService");
        table.host.awaitUntil(() -> activity.findViewById(R.id.game_splash).getVisibility() != View.VISIBLE
                && game.loggedIn && ReflectionHelpers.getField(screen, "bottomPanel") != null, 30000);
    }

    /** The chip picked from the tray, then put on the spot (tie, banker or player) that many times. */
    private void bet(Chip chip, int spot, int times) {
        table.tap(chip.getFront(), 4, 4);
        BetSpot place = (BetSpot) ((List<?>) ReflectionHelpers.getField(screen, "betSpots")).get(spot);
        for (int i = 0; i < times; i++) {
            table.tap(place, 4, 12);
        }
    }

    private BottomPanel buttons() {
        return ReflectionHelpers.getField(screen, "bottomPanel");
    }

    /** The deal button; the round is played out until the table takes bets again. */
    private void deal() {
        table.tap(buttons().dealButton, 4, 4);
        table.host.awaitUntil(() -> game.isReadyToPlay() && buttons().rebetButton.isVisible(), 20000);
    }

    @Test
    public void aPlayerBetIsDealtAndPaid() throws Exception {
        startGame();
        // player 4 5 = 9 against banker 2 3 = 5: both stand
        table.server.baccarat.stack(clubs(2, 0, 3, 1));
        bet(Chip.BLUE, PLAYER, 1);
        assertEquals(1000, game.getBetAmount());
        deal();
        assertEquals(151000, table.balance());
        assertEquals(151000, game.getBalance());
    }

    @Test
    public void bankerAndPlayerBetsSettleByTheThirdCardRule() throws Exception {
        startGame();
        // player 2 3 = 5 draws a 10 (stays 5); banker A 2 = 3 draws on a player 10: a 5 makes 8
        table.server.baccarat.stack(clubs(0, 12, 1, 0, 8, 3));
        bet(Chip.BLUE, BANKER, 1);
        bet(Chip.RED, PLAYER, 1);
        deal();
        // the banker's 1000 pays 1950 (5% commission), the player's 500 is lost
        assertEquals(150450, table.balance());
        assertEquals(150450, game.getBalance());
    }

    @Test
    public void aTiePaysNineTimesAndReturnsThePlayerStake() throws Exception {
        startGame();
        // player 10 7 = 7, banker K 7 = 7: both stand
        table.server.baccarat.stack(clubs(8, 11, 5, 5));
        bet(Chip.WHITE, TIE, 1);
        bet(Chip.BLUE, PLAYER, 1);
        deal();
        assertEquals(150000 - 1100 + 900 + 1000, table.balance());
    }

    @Test
    public void undoTakesTheLastChipBackAndClearTakesAll() throws Exception {
        startGame();
        bet(Chip.BLUE, PLAYER, 2);
        bet(Chip.WHITE, BANKER, 1);
        assertEquals(2100, game.getBetAmount());
        table.tap(buttons().undoButton, 4, 4);
        assertEquals(2000, game.getBetAmount());
        table.tap(buttons().betButton, 4, 4);
        assertEquals(0, game.getBetAmount());
        assertEquals(150000, table.balance());
    }

    @Test
    public void aStakeOverThePositionMaximumIsRefused() throws Exception {
        startGame();
        // the position's maximum is 10000: the third 5000 chip does not go on
        bet(Chip.GREEN, PLAYER, 3);
        assertEquals(10000, game.getBetAmount());
        assertEquals(150000, table.balance());
    }

    @Test
    public void aChipOverTheBalanceIsRefusedWithTheInsufficientFundsMessage() throws Exception {
        startGame();
        // 5000 on the account: after a 500 chip the 5000 chip does not go on
        bet(Chip.RED, PLAYER, 1);
        bet(Chip.GREEN, PLAYER, 1);
        assertEquals(500, game.getBetAmount());
        table.host.awaitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.You_have_insufficient_funds_to_place_this_bet), message.getText().toString());
        assertEquals(5000, table.balance());
    }
}
