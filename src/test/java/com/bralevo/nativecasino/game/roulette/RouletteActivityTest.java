/*
 * Drives the roulette activity through Robolectric and the libGDX host. setUp starts the table
 * with the lobby's intent and waits until the game's input processor is a Stage holding the wheel
 * button. Every read of game objects goes through table.host.call and returns its value to the
 * test thread. Bets are compared as name-sorted maps, so the order of placement never matters.
 * Helpers that search the table (shown, selectChip, tapFavourites) read the cached stage field, so
 * stage() must have found the table's Stage before they run.
 */
package com.bralevo.nativecasino.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.MenuItem;
import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.roulette.betting.chips.ChipPanel;
import com.bralevo.nativecasino.game.roulette.betting.controls.AutoStartButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.ClearRebetButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.FavBetButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.GoToWheelButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.StateButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.TableSwitchButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.UndoRebetButton;
import com.bralevo.nativecasino.game.roulette.bets.street.BetFilter;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.EvenMoneyBet;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette.board.Board;
import com.bralevo.nativecasino.game.roulette.board.BetController;
import com.bralevo.nativecasino.game.roulette.board.NeighbourPanel;
import com.bralevo.nativecasino.game.roulette.board.tips.RedTip;
import com.bralevo.nativecasino.game.roulette.history.RouletteHistory;
import com.bralevo.nativecasino.game.roulette.ui.FavoriteBetsPanel;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.ui.RouletteScreen;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.ui.activities.RouletteActivity;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteListener;
import com.bralevo.nativecasino.resources.ViewIds;

import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * European Roulette started with the lobby's intent and played through its table: chips tapped
 * onto the board's fields, the table's buttons (undo, clear, favourites, the board switch with
 * neighbour bets, rebet), the limits the board holds the stakes to, the wheel (bets placed, the
 * ball launched, the drawn number settled by the server stand-in as the game's bet model pays it)
 * and the result, win and history shown.
 */
@RunWith(RobolectricTestRunner.class)
public class RouletteActivityTest {
    private TableSession table;
    private RouletteActivity activity;
    private RouletteScreen screen;
    private BetController board;

    @Before
    public void setUp() throws Exception {
        table = new TableSession("alice", "secret1");
        // The listener is added before the activity starts, so it is in place for the later deal
        // result. Only the result and the deal error are recorded; the coin and history callbacks
        // do nothing.
        table.binder.getRouletteService().addListener(new RouletteListener() {
            @Override public void onAddCoinError(int uid, String method, int code, String message) { }
            @Override public void onRemoveCoinError(int uid, String method, int code, String message) { }
            // hear stores the event's name first, so await("result")[1] is the drawn number and
            // [2] the credit.
            @Override public void onDealResult(int result, long credit) { table.hear("result", result, credit); }
            @Override public void onDealError(int uid, String method, int code, String message) { table.hear("dealError", code); }
            @Override public void onHistoryUpdate(java.util.ArrayList history) { }
        });
        activity = table.start(RouletteActivity.class, table.lobbyIntent("roulette"), RouletteResources::getInstance, "roulette");
        screen = (RouletteScreen) table.host.getGame();
        // Waits up to 30 seconds. stage() both tests for the table's Stage and caches it in the
        // stage field that the later lookups use.
        table.host.awaitUntil(() -> stage() != null && table.host.call(
                () -> TableSession.find(stage.getRoot(), GoToWheelButton.class)) != null, 30000);
        board = ReflectionHelpers.getField(screen, "betsTable");
    }

    @After
    public void tearDown() {
        table.stop();
    }

    /**
     * Only stage() refreshes this. It goes null while another input processor is installed, such
     * as the wheel's InputMultiplexer, so a call to stage() must find the table again before the
     * field is used.
     */
    private Stage stage;

    /** The table's stage once it takes the input. */
    private Stage stage() {
        // Gdx.input is read where the game runs, through host.call, rather than on the test
        // thread.
        stage = table.host.call(() -> Gdx.input.getInputProcessor() instanceof Stage
                ? (Stage) Gdx.input.getInputProcessor() : null);
        return stage;
    }

    /** The table's bets by field and stake. */
    private Map<String, Long> bets() {
        return table.host.call(() -> {
            // A TreeMap keyed by the field's name makes equality independent of the order of the
            // bets. If two bets share a name, the later stake replaces the earlier one.
            Map<String, Long> placed = new TreeMap<>();
            for (RouletteBet bet : screen.getBets()) {
                placed.put(bet.getField().getName(), bet.getBetAmount());
            }
            return placed;
        });
    }

    private static Map<String, Long> stakes(Object... fieldAndStake) {
        Map<String, Long> stakes = new TreeMap<>();
        // Arguments come in pairs of BetType and stake, e.g. stakes(STRAIGHT_17, 200) gives {name
        // of 17 → 200}. With no arguments the result is the empty map that a cleared table is
        // compared with.
        for (int i = 0; i < fieldAndStake.length; i += 2) {
            stakes.put(((BetType) fieldAndStake[i]).getName(), ((Number) fieldAndStake[i + 1]).longValue());
        }
        return stakes;
    }

    /** A tap on the field of the board shown: the point of its hit map nearest the field's middle. */
    private void tapField(BetType field) {
        Vector2 at = table.host.call(() -> {
            Board layout = board.getLayout();
            Vector2 sum = new Vector2();
            java.util.List<Vector2> points = new java.util.ArrayList<>();
            // Samples the board's hit map every 3 units from 1. A zone narrower than the grid
            // yields no points and fails the assertion below.
            for (float x = 1; x < layout.getWidth(); x += 3) {
                for (float y = 1; y < layout.getHeight(); y += 3) {
                    if (layout.zoneAt(x, y) == field) {
                        points.add(new Vector2(x, y));
                        sum.add(x, y);
                    }
                }
            }
            assertFalse("no " + field + " on the board", points.isEmpty());
            // Taps the sample nearest the centroid rather than the centroid itself, which can lie
            // outside an irregular zone. For samples (1,1), (4,1) and (7,1) the middle is (4,1),
            // and that point is tapped.
            Vector2 middle = sum.scl(1f / points.size());
            Vector2 nearest = points.get(0);
            for (Vector2 p : points) {
                nearest = p.dst2(middle) < nearest.dst2(middle) ? p : nearest;
            }
            return nearest;
        });
        // The coordinates are in the board layout's own space, so the tap goes to the board's root
        // group.
        table.tap(board.getRootGroup(), at.x, at.y);
    }

    /** Steps the chip panel's arrows to the chip of that amount. */
    private void selectChip(long amount) {
        ChipPanel chips = table.host.call(() -> TableSession.find(stage.getRoot(), ChipPanel.class));
        // At most five arrow taps. Each pass re-reads the selected amount and steps right when it
        // is below the target, left when above. The assertion afterwards fails if five steps were
        // not enough.
        for (int i = 0; i < 5 && table.host.call(() -> chips.getSelectedChip().getAmount()) != amount; i++) {
            String arrow = table.host.call(() -> chips.getSelectedChip().getAmount()) < amount ? "RightChipButton" : "LeftChipButton";
            table.tap(table.host.call(() -> TableSession.find(chips, StateButton.class, b -> b.getClass().getSimpleName().equals(arrow))));
        }
        assertEquals(amount, (long) table.host.call(() -> chips.getSelectedChip().getAmount()));
    }

    private <T extends com.badlogic.gdx.scenes.scene2d.Actor> T shown(Class<T> type) {
        return table.host.call(() -> TableSession.find(stage.getRoot(), type));
    }

    /** The favourite-bets button: its add or its remove face, whichever shows. */
    private void tapFavourites() {
        // The favourites button shows one StateButton at a time (add or remove), so the first one
        // found is the face on display.
        table.tap(table.host.call(() -> TableSession.find(TableSession.find(stage.getRoot(), FavBetButton.class), StateButton.class)));
    }

    private String text(com.badlogic.gdx.scenes.scene2d.Actor in) {
        return table.host.call(() -> TableSession.find(in, Label.class).getText().toString());
    }

    @Test
    public void betsAreUndoneClearedSavedAsFavouritesAndHeldToTheLimits() throws Exception {
        // undo takes back the last chip, clear all of them
        selectChip(100);
        tapField(StraightBet.STRAIGHT_17);
        // The second 100 chip on the same field stacks, so the stake becomes 200.
        tapField(StraightBet.STRAIGHT_17);
        assertEquals(stakes(StraightBet.STRAIGHT_17, 200), bets());
        table.tap(shown(UndoRebetButton.class));
        assertEquals(stakes(StraightBet.STRAIGHT_17, 100), bets());
        table.tap(shown(ClearRebetButton.class));
        assertEquals(stakes(), bets());

        // a chip over the straight-up maximum (2,500 at this table) stays off and the limit tip says so
        selectChip(1000);
        // With the 1000 chip, stakes go 1000, then 2000. The third tap would make 3000, which is
        // over the 2500 limit, so it is refused and 2000 stays.
        for (int i = 0; i < 3; i++) {
            tapField(StraightBet.STRAIGHT_17);
        }
        assertEquals(stakes(StraightBet.STRAIGHT_17, 2000), bets());
        RedTip tip = shown(RedTip.class);
        assertNotNull(tip);
        assertEquals(I18nManager.getInstance().format("S_limit_S", StraightBet.STRAIGHT_17.getDisplayName(),
                MoneyFormatter.getInstance().formatTrimmed(2500)), text(tip));

        // the table's bets saved as a favourite, applied to the cleared table, then removed
        tapFavourites();
        FavoriteBetsPanel favourites = shown(FavoriteBetsPanel.class);
        // Taps are made at x 20 and a tenth of the panel's height. The test relies on that point
        // falling in the saved favourite's row.
        float row = table.host.call(() -> favourites.getHeight() / 10);
        table.tap(favourites, 20, row);
        table.tap(shown(ClearRebetButton.class));
        assertEquals(stakes(), bets());
        tapFavourites();
        table.tap(favourites, 20, row);
        assertEquals(stakes(StraightBet.STRAIGHT_17, 2000), bets());
        // Half of the right padding in from the panel's right edge, on the same row: the tap on
        // the row's remove control.
        float cross = table.host.call(() -> favourites.getWidth() - Services.getTextureSet().favBetsPaddingRight / 2);
        table.tap(favourites, cross, row);
        table.tap(shown(ClearRebetButton.class));
        tapFavourites();
        table.tap(favourites, 20, row);
        assertEquals("the removed favourite places nothing", stakes(), bets());

        // a stake under the even-chance minimum (100) can't go to the wheel: the warning shows
        selectChip(10);
        tapField(EvenMoneyBet.RED);
        // The last dialog is kept before the tap, so waiting for a different instance detects the
        // new warning even when an older dialog exists.
        Dialog before = ShadowDialog.getLatestDialog();
        table.tap(shown(GoToWheelButton.class));
        TableSession.awaitUntil(() -> ShadowDialog.getLatestDialog() != before, 5000);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.dismiss();
        assertEquals(stakes(EvenMoneyBet.RED, 10), bets());
        // Re-reads the stage after the dialog is dismissed, which confirms the table takes input
        // again and refreshes the cached field.
        assertTrue(stage() != null);
        table.tap(shown(ClearRebetButton.class));

        // the oval board: a number with two neighbours each side, then back to the compact board
        table.tap(shown(TableSwitchButton.class));
        assertTrue(board.isPlacing());
        NeighbourPanel neighbours = shown(NeighbourPanel.class);
        float section = table.host.call(() -> neighbours.getWidth() / 6);
        // The panel is split into six sections. 2.5 sections is the middle of the third one, which
        // selects two neighbours per side.
        table.tap(neighbours, section * 2.5f, table.host.call(() -> neighbours.getHeight() / 2));
        assertEquals(2, (int) table.host.call(neighbours::getSelected));
        tapField(StraightBet.STRAIGHT_0);
        // A 10 chip on 0 with two neighbours on each side of the wheel places five straight bets
        // of 10 each.
        Map<String, Long> wheelNeighbours = stakes(StraightBet.STRAIGHT_0, 10, StraightBet.STRAIGHT_26, 10,
                StraightBet.STRAIGHT_3, 10, StraightBet.STRAIGHT_32, 10, StraightBet.STRAIGHT_15, 10);
        assertEquals(wheelNeighbours, bets());
        table.tap(shown(TableSwitchButton.class));
        assertFalse(board.isPlacing());
        assertEquals(wheelNeighbours, bets());

        // the paytable from the game's menu shows the table's limits
        ListView menu = activity.findViewById(R.id.left_drawer);
        int position = MenuItem.getEnabledItems().indexOf(MenuItem.PAYTABLE);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        // Runs the tasks the menu click posted, so the paytable dialog exists before it is read.
        ShadowLooper.idleMainLooper();
        Dialog paytable = ShadowDialog.getLatestDialog();
        // Guards against reading the dismissed limit warning instead of the new paytable.
        assertNotSame(warning, paytable);
        assertTrue(paytable.isShowing());
        MoneyFormatter money = MoneyFormatter.getInstance();
        assertEquals(activity.getString(R.string.paytable_x_y, money.formatTrimmed(10), money.formatTrimmed(2500)),
                ((TextView) paytable.findViewById(ViewIds.roulette_straight_limit)).getText().toString());
        assertEquals(activity.getString(R.string.paytable_roulette_table_limits, money.formatTrimmed(10), money.formatTrimmed(50000)),
                ((TextView) paytable.findViewById(ViewIds.table_limits)).getText().toString());
        paytable.findViewById(R.id.paytable_close).performClick();
        assertFalse(paytable.isShowing());
    }

    @Test
    public void aRoundIsSpunSettledShownAndRebet() throws Exception {
        long before = table.balance();
        selectChip(100);
        tapField(StraightBet.STRAIGHT_17);
        tapField(EvenMoneyBet.RED);
        // Keeps the bet collection from before the spin; the expected win is worked out from it
        // after the round.
        RouletteBets bets = table.host.call(() -> screen.getBets());
        Map<String, Long> placed = bets();
        assertEquals(stakes(StraightBet.STRAIGHT_17, 100, EvenMoneyBet.RED, 100), placed);

        // to the wheel: the bets are sent and dealt; the player spins the wheel, then swipes the
        // ball off across the rim against the wheel's turn
        table.tap(shown(GoToWheelButton.class));
        // Blocks until onDealResult arrives.
        int number = (Integer) table.await("result")[1];
        // The wheel installs an InputMultiplexer, and its first processor is taken as the wheel's
        // Stage.
        table.host.awaitUntil(() -> table.host.call(() -> Gdx.input.getInputProcessor() instanceof InputMultiplexer), 10000);
        Stage wheel = table.host.call(() -> (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(0));
        AutoStartButton autoStart = table.host.call(() -> TableSession.find(wheel.getRoot(), AutoStartButton.class));
        // The first downward swipe spins the wheel, after which the auto-start button reads
        // AUTO_SPIN. The second swipe, further right, launches the ball and hides the button.
        table.swipe(new Vector2(540, 260), new Vector2(540, 360), new Vector2(540, 460));
        assertEquals(I18nManager.getInstance().translate("AUTO_SPIN"), text(autoStart));
        table.swipe(new Vector2(740, 260), new Vector2(740, 360), new Vector2(740, 460));
        assertFalse("the ball is off", table.host.call(autoStart::isVisible));

        // the ball lands on the number: the history shows it (once), the win is shown and settled
        long win = 0;
        // Sums the winnings of the bets whose field covers the drawn number. For 17, both the
        // straight bet and red pay; for 0, neither does and the win is 0.
        for (RouletteBet bet : bets) {
            win += BetFilter.instance.containsNumber(bet.getField(), number) ? bet.getWinnings() : 0;
        }
        activity.findViewById(ViewIds.history_btn).performClick();
        RouletteHistory history = table.host.call(() -> ReflectionHelpers.getField(screen, "resultPanel"));
        table.host.awaitUntil(() -> table.host.call(() -> ReflectionHelpers.getField(history, "currentChip") != null), 60000);
        assertTrue(table.host.call(history::isVisible));
        assertEquals(number, (int) table.host.call(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(history, "currentChip"), "number")));
        // An empty recent list with a current chip means the drawn number is shown once, not
        // repeated in the list.
        assertTrue(table.host.call(() -> ((java.util.List) ReflectionHelpers.getField(history, "recentChips")).isEmpty()));
        ShadowLooper.idleMainLooper();
        assertEquals(MoneyFormatter.getInstance().format(win), table.shown(R.id.total_win));
        // The two 100 stakes are the 200 taken.
        assertEquals(before - 200 + win, table.balance());

        // back at the table: rebet x2 doubles the last round's bets, undo takes them back, rebet repeats them
        table.host.awaitUntil(() -> stage() != null && text(shown(UndoRebetButton.class)).equals(I18nManager.getInstance().translate("REBET")), 60000);
        assertEquals(stakes(), bets());
        // After a round the clear button doubles the last bets: each 100 becomes 200.
        table.tap(shown(ClearRebetButton.class));
        assertEquals(stakes(StraightBet.STRAIGHT_17, 200, EvenMoneyBet.RED, 200), bets());
        // The first undo removes the doubled bets; the second, again labelled REBET, places the
        // last round's bets once.
        table.tap(shown(UndoRebetButton.class));
        assertEquals(stakes(), bets());
        table.tap(shown(UndoRebetButton.class));
        assertEquals(placed, bets());
    }
}
