package com.bralevo.nativecasino.game.holdem;

import static com.bralevo.nativecasino.game.TableSession.card;
import static org.junit.Assert.assertEquals;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.actionbar.DealButton;
import com.bralevo.nativecasino.game.actionbar.NewGameButton;
import com.bralevo.nativecasino.game.actionbar.RaiseButton;
import com.bralevo.nativecasino.game.chippanel.BetArea;
import com.bralevo.nativecasino.game.holdem.round.BetPosition;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;
import com.bralevo.nativecasino.game.holdem.table.TablePanel;
import com.bralevo.nativecasino.game.holdem.table.TableScreen;
import com.bralevo.nativecasino.game.ui.activities.CasinoHoldemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Casino Hold'em started with the lobby's intent, played through its table: chips tapped onto the
 * ante and AA places, Deal, Raise (the call), and the round settled by the server stand-in shown
 * in the activity's win and balance.
 */
@RunWith(RobolectricTestRunner.class)
public class HoldemActivityTest {
    private static final int CLUBS = 0, DIAMONDS = 1, HEARTS = 2, SPADES = 3;
    private static final int TWO = 0, THREE = 1, SEVEN = 5, NINE = 7, KING = 11, ACE = 12;

    private TableSession table;
    private TablePanel panel;

    @Before
    public void setUp() throws Exception {
        table = new TableSession("alice", "secret1");
        table.start(CasinoHoldemActivity.class, table.lobbyIntent("casinoholdem"), TableAssets::getInstance, "casino_holdem");
        TableScreen screen = (TableScreen) table.host.getGame();
        table.host.awaitUntil(() -> screen.getTableView() != null, 30000);
        panel = screen.getTableView();
    }

    @After
    public void tearDown() {
        table.stop();
    }

    private BetArea place(BetPosition position) {
        return table.awaitShown(panel, BetArea.class, a -> a.getBetType() == position);
    }

    @Test
    public void anteAndBonusDealtCalledAndPaid() throws Exception {
        // player A A, dealer K K, board A 7 2 | 9 3: three aces beat the kings
        table.server.holdem.stack(card(CLUBS, ACE), card(DIAMONDS, ACE), card(SPADES, KING), card(HEARTS, KING),
                card(HEARTS, ACE), card(CLUBS, SEVEN), card(DIAMONDS, TWO), card(SPADES, NINE), card(HEARTS, THREE));
        table.tap(place(BetPosition.AnteBet));
        table.tap(place(BetPosition.AABet));
        table.tap(table.awaitShown(panel, DealButton.class, b -> true));
        table.tap(table.awaitShown(panel, RaiseButton.class, b -> true));
        table.awaitShown(panel, NewGameButton.class, b -> true);
        // ante 100 x 2, call 200 x 2, AA 100 x 8
        assertEquals(150000 - 400 + 1400, table.balance());
        // the action bar as BaseGameActivity fills it: the win in the view with id balance, the
        // balance in the one with id total_bet
        assertEquals(MoneyFormatter.getInstance().format(1400), table.shown(R.id.balance));
        assertEquals(MoneyFormatter.getInstance().format(150000 - 400 + 1400), table.shown(R.id.total_bet));
    }
}
