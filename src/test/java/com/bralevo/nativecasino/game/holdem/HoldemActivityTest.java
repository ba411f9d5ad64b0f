package com.bralevo.nativecasino.game.holdem;

import static com.bralevo.nativecasino.game.TableSession.card;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.MenuItem;
import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.actionbar.ClearButton;
import com.bralevo.nativecasino.game.actionbar.DealButton;
import com.bralevo.nativecasino.game.actionbar.FoldButton;
import com.bralevo.nativecasino.game.actionbar.NewGameButton;
import com.bralevo.nativecasino.game.actionbar.RaiseButton;
import com.bralevo.nativecasino.game.actionbar.Rebet2xButton;
import com.bralevo.nativecasino.game.actionbar.RebetButton;
import com.bralevo.nativecasino.game.actionbar.UndoButton;
import com.bralevo.nativecasino.game.chippanel.BetArea;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.game.holdem.round.BetPosition;
import com.bralevo.nativecasino.game.holdem.round.HoldemGame;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;
import com.bralevo.nativecasino.game.holdem.table.TablePanel;
import com.bralevo.nativecasino.game.holdem.table.TableScreen;
import com.bralevo.nativecasino.game.table.animation.Animation2;
import com.bralevo.nativecasino.game.ui.activities.CasinoHoldemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Casino Hold'em started with the lobby's intent, played through its table: chips tapped onto the
 * ante and AA places, Deal, Raise (the call) or Fold, Rebet, Rebet x2 and New Game from the action
 * bar, and each round settled by the server stand-in shown in the activity's win and balance;
 * quick play and the paytable from the in-game menu; Undo, Clear and a chip over the table's
 * limit during the bets.
 */
@RunWith(RobolectricTestRunner.class)
public class HoldemActivityTest {
    private static final int CLUBS = 0, DIAMONDS = 1, HEARTS = 2, SPADES = 3;
    private static final int TWO = 0, THREE = 1, FIVE = 3, SEVEN = 5, NINE = 7, TEN = 8, JACK = 9, KING = 11, ACE = 12;

    private TableSession table;
    private CasinoHoldemActivity activity;
    private TablePanel panel;

    @Before
    public void setUp() throws Exception {
        table = new TableSession("alice", "secret1");
        activity = table.start(CasinoHoldemActivity.class, table.lobbyIntent("casinoholdem"), TableAssets::getInstance, "casino_holdem");
        TableScreen screen = (TableScreen) table.host.getGame();
        table.host.awaitUntil(() -> screen.getTableView() != null, 30000);
        panel = screen.getTableView();
    }

    @After
    public void tearDown() {
        table.stop();
        // the settings the test switched stay with this install, not the next test's
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
    }

    private BetArea place(BetPosition position) {
        return table.awaitShown(panel, BetArea.class, a -> a.getBetType() == position);
    }

    /** The in-game menu's item, tapped as the drawer hands it to the activity. */
    private void menu(MenuItem item) {
        ListView menu = activity.findViewById(R.id.left_drawer);
        int position = MenuItem.getEnabledItems().indexOf(item);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The round's end: New Game shown; the server's balance and the win the action bar shows. */
    private void assertSettled(long balance, long win) {
        table.awaitShown(panel, NewGameButton.class, b -> true);
        assertEquals(balance, table.balance());
        // the action bar as BaseGameActivity fills it: the balance in the view with id balance,
        // the win in the one with id total_win
        assertEquals(MoneyFormatter.getInstance().format(balance), table.shown(R.id.balance));
        assertEquals(MoneyFormatter.getInstance().format(win), table.shown(R.id.total_win));
    }

    @Test
    public void roundsWonLostUnqualifiedAndFoldedThroughRebetRebetX2AndNewGame() throws Exception {
        // quick play from the options: the cards move twice as fast
        menu(MenuItem.OPTIONS);
        ListView settings = ShadowDialog.getLatestDialog().findViewById(R.id.settingsdialog_list);
        for (int i = 0; i < settings.getAdapter().getCount(); i++) {
            if (settings.getAdapter().getItem(i) == CasinoSetting.QUICK_PLAY) {
                settings.getAdapter().getView(i, null, settings).findViewById(R.id.settings_item_switcher).performClick();
                break;
            }
        }
        assertTrue(CasinoSetting.QUICK_PLAY.isEnabled(activity));
        assertEquals(400f, ReflectionHelpers.<Float>getStaticField(Animation2.class, "speed"), 0);

        // player A A, dealer K K, board A 7 2 | 9 3: three aces beat the kings
        table.server.holdem.stack(card(CLUBS, ACE), card(DIAMONDS, ACE), card(SPADES, KING), card(HEARTS, KING),
                card(HEARTS, ACE), card(CLUBS, SEVEN), card(DIAMONDS, TWO), card(SPADES, NINE), card(HEARTS, THREE));
        table.tap(place(BetPosition.AnteBet));
        table.tap(place(BetPosition.AABet));
        table.tap(table.awaitShown(panel, DealButton.class, b -> true));
        table.tap(table.awaitShown(panel, RaiseButton.class, b -> true));
        // ante 100 x 2, call 200 x 2, AA 100 x 8
        long balance = 150000 - 400 + 1400;
        assertSettled(balance, 1400);

        // Rebet: the same stakes dealt again; player 2 3 against the dealer's kings loses all
        table.server.holdem.stack(card(CLUBS, TWO), card(DIAMONDS, THREE), card(SPADES, KING), card(HEARTS, KING),
                card(HEARTS, ACE), card(CLUBS, SEVEN), card(DIAMONDS, NINE), card(SPADES, JACK), card(HEARTS, FIVE));
        table.tap(table.awaitShown(panel, RebetButton.class, b -> true));
        table.tap(table.awaitShown(panel, RaiseButton.class, b -> true));
        balance -= 400;
        assertSettled(balance, 0);

        // Rebet x2: ante 200 and AA 200; the dealer's 3 3 does not qualify: the ante pays 1:1,
        // the call (400) comes back, the AA bet is lost
        table.server.holdem.stack(card(CLUBS, TEN), card(DIAMONDS, JACK), card(SPADES, THREE), card(HEARTS, THREE),
                card(HEARTS, ACE), card(CLUBS, SEVEN), card(DIAMONDS, TWO), card(SPADES, NINE), card(HEARTS, FIVE));
        table.tap(table.awaitShown(panel, Rebet2xButton.class, b -> true));
        table.tap(table.awaitShown(panel, RaiseButton.class, b -> true));
        balance += -200 - 200 - 400 + 400 + 400;
        assertSettled(balance, 800);
        Label dealer = ReflectionHelpers.getField(ReflectionHelpers.getField(panel, "dealerHand"), "priceLabel");
        assertEquals(HandRank.NOT_QUALIFIED.getDisplayName(), dealer.getText().toString());

        // New Game: the table cleared for bets; Rebet there deals the last stakes at once, and
        // a fold loses them with nothing paid
        table.tap(table.awaitShown(panel, NewGameButton.class, b -> true));
        table.tap(table.awaitShown(panel, RebetButton.class, b -> true));
        table.tap(table.awaitShown(panel, FoldButton.class, b -> true));
        balance -= 200 + 200;
        assertSettled(balance, 0);
    }

    @Test
    public void chipsOverTheLimitAreRefusedThenUndoneAndClearedAndThePaytableOpens() throws Exception {
        menu(MenuItem.PAYTABLE);
        Dialog paytable = ShadowDialog.getLatestDialog();
        assertTrue(paytable.isShowing());
        paytable.findViewById(R.id.paytable_close).performClick();
        assertFalse(paytable.isShowing());

        // 1000 chips on the ante: the sixth is over the table's 5000 and refused with a message
        table.tap(Chip.GREEN.getFront());
        BetArea ante = place(BetPosition.AnteBet);
        for (int i = 0; i < 6; i++) {
            table.tap(ante);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5000, ante.getTotal());
        assertEquals(5000, ReflectionHelpers.<HoldemGame>getField(activity, "gameService").getBets().getAnteBet());
        // Undo takes the last chip back, Clear all of them
        table.tap(table.awaitShown(panel, UndoButton.class, b -> true));
        assertEquals(4000, ante.getTotal());
        table.tap(table.awaitShown(panel, ClearButton.class, b -> true));
        assertEquals(0, ante.getTotal());
        assertEquals(0, ReflectionHelpers.<HoldemGame>getField(activity, "gameService").getBets().getTotalBet());
        // the AA bet alone: no ante, so no Deal
        table.tap(place(BetPosition.AABet));
        table.awaitShown(panel, ClearButton.class, b -> true);
        assertNull(table.host.call(() -> TableSession.find(panel, DealButton.class)));
        assertEquals(150000, table.balance());
    }
}
