package com.bralevo.nativecasino.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.roulette.betting.controls.GoToWheelButton;
import com.bralevo.nativecasino.game.roulette.bets.street.BetFilter;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.ui.RouletteScreen;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.ui.activities.RouletteActivity;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * European Roulette started with the lobby's intent and played through its table: a chip tapped
 * onto a number of the board, the wheel button (bets placed, the spin dealt), and the drawn number
 * settled by the server stand-in as the game's bet model pays it.
 */
@RunWith(RobolectricTestRunner.class)
public class RouletteActivityTest {
    private TableSession table;
    private RouletteScreen screen;

    @Before
    public void setUp() throws Exception {
        table = new TableSession("alice", "secret1");
        table.binder.getInboxService().addListener(new RouletteListener() {
            @Override public void onBetResponse(int uid, String method, int code, String message) { }
            @Override public void onBetRejected(int uid, String method, int code, String message) { }
            @Override public void onAmountChanged(int result, long credit) { table.hear("result", result, credit); }
            @Override public void onBetCancelled(int uid, String method, int code, String message) { table.hear("dealError", code); }
            @Override public void onResultsReceived(java.util.ArrayList history) { }
        });
        table.start(RouletteActivity.class, table.lobbyIntent("roulette"), RouletteResources::getInstance, "roulette");
        screen = (RouletteScreen) table.host.getGame();
        table.host.awaitUntil(() -> stage() != null && table.host.call(
                () -> TableSession.find(stage.getRoot(), GoToWheelButton.class)) != null, 30000);
    }

    @After
    public void tearDown() {
        table.stop();
    }

    private Stage stage;

    /** The table's stage once it takes the input. */
    private Stage stage() {
        stage = table.host.call(() -> com.badlogic.gdx.Gdx.input.getInputProcessor() instanceof Stage
                ? (Stage) com.badlogic.gdx.Gdx.input.getInputProcessor() : null);
        return stage;
    }

    /** Taps the table (a 40 px grid over the screen) until a chip lands on a number. */
    private void tapANumber() {
        for (int y = 20; y < 720; y += 40) {
            for (int x = 20; x < 1280; x += 40) {
                Vector2 at = new Vector2(x, y);
                Actor hit = table.host.call(() -> stage.hit(at.x, at.y, true));
                if (hit == null || hit instanceof GoToWheelButton || TableSession.find(hit, GoToWheelButton.class) != null) {
                    continue;
                }
                table.tapScreen(table.host.call(() -> stage.stageToScreenCoordinates(at.cpy())));
                for (RouletteBet bet : table.host.call(() -> screen.getBets())) {
                    if (bet.getField() instanceof StraightBet) {
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no number on the table");
    }

    @Test
    public void chipsOnTheTableAreSpunAndSettled() throws Exception {
        long before = table.balance();
        tapANumber();
        java.util.List<RouletteBet> bets = table.host.call(() -> {
            java.util.List<RouletteBet> placed = new java.util.ArrayList<>();
            for (RouletteBet bet : screen.getBets()) {
                placed.add(bet);
            }
            return placed;
        });
        long staked = 0;
        for (RouletteBet bet : bets) {
            staked += bet.getBetAmount();
        }
        assertTrue(staked >= 10);
        table.tap(table.host.call(() -> TableSession.find(stage.getRoot(), GoToWheelButton.class)));
        int number = (Integer) table.await("result")[1];
        // every bet the table holds is paid by the game's own bet model on the drawn number
        long win = 0;
        for (RouletteBet bet : bets) {
            win += BetFilter.instance.containsNumber(bet.getField(), number) ? bet.getWinnings() : 0;
        }
        assertEquals(before - staked + win, table.balance());
    }
}
