package com.bralevo.nativecasino.game.gladiator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.coliseum.ColiseumBonusHandler;
import com.bralevo.nativecasino.game.coliseum.SpinController;
import com.bralevo.nativecasino.game.coliseum.SpinResultGenerator;
import com.bralevo.nativecasino.game.gladiator.coliseum.ColiseumView;
import com.bralevo.nativecasino.game.gladiator.coliseum.ContinueButton;
import com.bralevo.nativecasino.game.gladiator.paytable.PaytableScreen;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.gladiator2.TableScreen;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.ui.activities.GladiatorActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Gladiator started from the lobby with the intent it builds (SlotGameStart), played through its
 * controls: paid spins to the game server stand-in and back, the progressive jackpot shown, the
 * paytable, the jackpot bonus of three wilds, the coliseum bonus of three scatters and its free
 * games.
 */
@RunWith(RobolectricTestRunner.class)
public class GladiatorActivityTest {
    private SlotGameStart<GladiatorActivity> start;
    private TableScreen screen;
    private SpinController slot;
    private ControlsStage controls;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("gladiator", GladiatorActivity.class,
                () -> GamePackageFiles.layFor(GladiatorResources.getInstance(), "gladiator"));
        screen = start.awaitScene("hud");
        controls = ReflectionHelpers.getField(screen, "inputHandler");
        slot = start.controller();
        // the controller's game parts (set once the screen is reported built)
        LobbyLaunch.await(() -> ReflectionHelpers.getField(slot, "resultGenerator") != null, 20);
    }

    @After
    public void stop() {
        start.close();
    }

    private FreeSpinsSpin round() {
        return ReflectionHelpers.getField(slot, "roundState");
    }

    @Test
    public void paidSpinsTheJackpotShownThePaytableAndBothBonuses() throws Exception {
        // the progressive jackpot the server lists for the game (coin size "100")
        SpinResultGenerator bonus = ReflectionHelpers.getField(slot, "resultGenerator");
        LobbyLaunch.await(() -> ReflectionHelpers.<Long>getField(bonus, "maxPayout") == 1250000L, 20);

        // no scatter and no wild in view
        start.lobby.server.slots.stack(1, 1, 1, 1, 1);
        long before = start.balance();
        start.spin(controls.getRightPanel(), "phase");
        assertEquals(before - round().getTotalBet() + round().getSpinResult().getWin(), start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());

        // the paytable from the menu: the next page, then closed
        start.game.get().showPaytable();
        PaytableScreen paytable = ReflectionHelpers.getField(screen, "overlay");
        assertTrue(paytable.isEnabled());
        Group pages = (Group) paytable.getActors().get(1);
        start.tap(pages.getChildren().get(8));
        assertTrue(pages.getChildren().get(4).isVisible());
        assertFalse(pages.getChildren().get(3).isVisible());
        start.tap(pages.getChildren().get(9));
        assertFalse(paytable.isEnabled());

        // three wilds in the middle row: the jackpot bonus pays its coins on top of the spin
        start.lobby.server.slots.stack(1, 17, 17, 28, 1);
        long beforeBonus = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        LobbyLaunch.await(() -> ReflectionHelpers.<Object>getField(bonus, "symbolBag") != null, 20);
        LobbyLaunch.await(() -> !bonus.isActive() && "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "phase").toString()), 60);
        assertTrue(bonus.getTotalWin() > 0);
        long expected = beforeBonus - round().getTotalBet() + round().getSpinResult().getWin();
        assertEquals(expected, start.balance());
        assertEquals(expected, slot.regulation.getBalance());

        // three scatters open the coliseum, whose picks set the free games
        // scatters in view on reels 1 to 3
        start.lobby.server.slots.stack(22, 22, 22, 1, 1);
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        ColiseumBonusHandler coliseum = ReflectionHelpers.getField(slot, "roundHandler");
        ColiseumView view = ReflectionHelpers.getField(screen, "tableLayer");
        LobbyLaunch.await(() -> coliseum.isActive() && view.isEnabled(), 20);
        // the intro's continue, once it has come down
        Group intro = ReflectionHelpers.getField(view, "spinButton");
        tapContinueOf(intro);
        LobbyLaunch.await(() -> ReflectionHelpers.<Boolean>getField(coliseum, "awaitingPick"), 20);

        // a stone of another row is not taken (nothing is sent)
        start.host.call(() -> {
            coliseum.onStoneSelected(7);
            return null;
        });
        assertTrue(ReflectionHelpers.<Boolean>getField(coliseum, "awaitingPick"));

        // a stone in each row until the board ends; in the first row one that ends the row (the
        // server's board), so that the free games stay few
        int[][] codes = ReflectionHelpers.getField(((Map<?, ?>) ReflectionHelpers.getField(
                ReflectionHelpers.getField(start.lobby.server.slots, "gladiator"), "boards")).values().iterator().next(), "codes");
        boolean[] taken = new boolean[20];
        for (int picks = 0; picks < 20 && ReflectionHelpers.getField(coliseum, "stoneResults") == null; picks++) {
            LobbyLaunch.await(() -> ReflectionHelpers.<Boolean>getField(coliseum, "awaitingPick")
                    || ReflectionHelpers.getField(coliseum, "stoneResults") != null, 60);
            if (ReflectionHelpers.getField(coliseum, "stoneResults") != null) {
                break;
            }
            int row = ReflectionHelpers.getField(coliseum, "round");
            int stone = row * 5;
            while (taken[stone] || (row == 0 && codes[0][stone] == 0)) {
                stone++;
            }
            taken[stone] = true;
            int picked = stone;
            start.host.call(() -> {
                coliseum.onStoneSelected(picked);
                return null;
            });
        }
        assertNotNull(ReflectionHelpers.getField(coliseum, "stoneResults"));
        // the board has ended: free games, multiplier and both symbols come from the rows picked
        int freeGames = coliseum.getCountA();
        int multiplier = coliseum.getCountB();
        assertTrue(freeGames >= 5);
        assertTrue(multiplier >= 1);
        assertNotNull(coliseum.getFirstSymbol());
        assertNotNull(coliseum.getSecondSymbol());

        // the result panel comes down; its continue starts the free games, played to their
        // summary at the board's multiplier; the server paid the free games' win
        long beforeFree = start.balance();
        // each free game five Ks on the free reels' middle row, no wild in view (three would open
        // the jackpot bonus, whose coins the feature win leaves out)
        for (int game = 0; game < freeGames; game++) {
            start.lobby.server.slots.stack(1, 4, 4, 2, 5);
        }
        tapContinueOf(ReflectionHelpers.getField(view, "collectButton"));
        LobbyLaunch.await(() -> round().getSpinType() == SpinType.FREE, 20);
        ModalStage summary = ReflectionHelpers.getField(screen, "messageBox");
        // a game takes some 5 s, or some 20 s when the board's expanding symbol is K (its reels
        // are revealed one cell a second)
        LobbyLaunch.await(summary::isEnabled, 25 * (freeGames + 5));
        assertEquals(multiplier, round().getSpinStats().getSpinCount());
        long freeWin = round().getSpinStats().getBonusWin();
        assertEquals(beforeFree + freeWin, start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());
        Group panel = (Group) summary.getActors().first();
        assertEquals(MoneyFormatter.getInstance().format(freeWin), ((Label) ReflectionHelpers.getField(panel, "featureWinValue")).getText().toString());
        // continue: betting again
        start.tap(panel.getChildren().peek());
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "phase").toString())
                && round().getSpinType() == SpinType.REGULAR && !summary.isEnabled(), 10);
    }

    /** Taps the continue button of an intro or result panel once it has moved into view. */
    private void tapContinueOf(Group panel) throws Exception {
        float hidden = panel.getY();
        LobbyLaunch.await(() -> panel.isVisible() && panel.getY() != hidden && !panel.hasActions(), 30);
        for (Actor child : panel.getChildren()) {
            if (child instanceof ContinueButton) {
                start.tap(child);
            }
        }
    }
}
