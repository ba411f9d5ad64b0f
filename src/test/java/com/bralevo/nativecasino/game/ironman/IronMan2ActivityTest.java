package com.bralevo.nativecasino.game.ironman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.ironman2.SlotGameScreen;
import com.bralevo.nativecasino.game.ironman2.screen.GameScreen;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.game.ironman2.screen.base.ContinueButton;
import com.bralevo.nativecasino.game.jackpot.JackpotPanel;
import com.bralevo.nativecasino.game.jackpot.JackpotReel;
import com.bralevo.nativecasino.game.marvel.JackpotSlot;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.ui.activities.IronMan2Activity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Iron Man 2 started from the lobby with the intent it builds (SlotGameStart), played through its
 * controls against the game server stand-in (IronMan2Rounds), its jobs in the order of play: a
 * paid spin (a second tap while the reels spin refused), the jackpot pools on the power bar, the
 * jackpot game, the paytable, free games, and free games restored when the game is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class IronMan2ActivityTest {
    /** A wild in view on every reel (the middle row): the jackpot game, no scatter. */
    private static final int[] WILDS = {12, 2, 4, 5, 17};
    /** Scatters in view on the first three reels: free games. */
    private static final int[] SCATTERS = {45, 14, 13, 1, 1};
    /** A free game (the free games' strips) with one winning line, so that ten take a set time. */
    private static final int[] ONE_LINE = {51, 28, 41, 21, 38};

    private SlotGameStart<IronMan2Activity> start;
    private GameScreen screen;
    private SlotGameScreen slot;
    private ControlsStage controls;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("ironman2", IronMan2Activity.class, IronMan2ActivityTest::layFiles);
        screen = start.awaitScene("meters");
        controls = ReflectionHelpers.getField(screen, "model");
        slot = start.controller();
    }

    @After
    public void stop() {
        start.close();
    }

    @Test
    public void paidSpinsTheJackpotGameThePaytableAndFreeGamesPlayedAndRestored() throws Exception {
        // a paid spin at the maximum bet (the max-bet button's callback), tapped twice: the second
        // tap comes while the reels spin and starts no second round; the pools grow by 1% of the
        // bet, on the power bar
        start.host.call(() -> {
            slot.onAutoSpinStart();
            return null;
        });
        Group board = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "gameView"), "reels");
        Label power = ReflectionHelpers.getField(ReflectionHelpers.getField(board, "reelFrame"), "powerLabel");
        String shownBefore = power.getText().toString();
        start.lobby.server.slots.stack(1, 1, 1, 1, 1);
        long before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        start.spin(controls.getRightPanel(), "state");
        JackpotSlot round = ReflectionHelpers.getField(slot, "session");
        assertEquals(before - round.getTotalBet() + round.getSpinResult().getWin(), start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());
        LobbyLaunch.await(() -> !shownBefore.equals(power.getText().toString()), 10);

        // a wild on every reel: the jackpot game, its countdown, the grid the player uncovers up to
        // three of the power level won, the win paid
        start.lobby.server.slots.stack(WILDS);
        before = start.balance();
        JackpotPanel jackpot = screen.getScatterAnimation();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        LobbyLaunch.await(jackpot::isEnabled, 20);
        MarvelJackpotGameResponseInfo game = round.getJackpotInfo();
        long spinWin = round.getSpinResult().getWin();
        Group tiles = ReflectionHelpers.getField(jackpot, "tileTable");
        LobbyLaunch.await(() -> tiles.getStage() != null, 10);
        int matched = 0;
        for (Object level : game.getReelInfo()) {
            JackpotReel tile = (JackpotReel) firstUnrevealed(tiles);
            start.tap(tile);
            LobbyLaunch.await(tile::isRevealed, 10);
            if ((Integer) level == game.getWinninglevel() && ++matched == 3) {
                break;
            }
        }
        Actor winView = ReflectionHelpers.getField(jackpot, "winView");
        LobbyLaunch.await(() -> winView.getStage() != null, 20);
        start.tap(find(winView, ContinueButton.class));
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "state").toString()), 20);
        assertFalse(jackpot.isEnabled());
        assertEquals(before - round.getTotalBet() + spinWin + game.getTotalWin(), start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());

        // the paytable from the menu: its pages turn, the back button closes it
        start.game.get().showPaytable();
        ModalStage paytable = ReflectionHelpers.getField(screen, "infoPanel");
        assertTrue(paytable.isEnabled());
        start.tap(paytable.getActors().get(7));
        assertTrue(paytable.getActors().get(2).isVisible());
        start.tap(paytable.getActors().get(6));
        assertFalse(paytable.isEnabled());

        // three scatters: free games on the free-spins bar, started by the player, ten played with
        // the multiplier stepping up, each win paid, then the outro
        start.lobby.server.slots.stack(SCATTERS);
        for (int i = 0; i < 10; i++) {
            start.lobby.server.slots.stack(ONE_LINE);
        }
        before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        Actor overlay = ReflectionHelpers.getField(screen, "overlay");
        LobbyLaunch.await(overlay::isVisible, 30);
        Actor freeSpinsBar = ReflectionHelpers.getField(board, "infoBar");
        assertTrue(freeSpinsBar.isVisible());
        long triggerWin = round.getSpinStats().getTotalWin();
        start.tap(find(overlay, ContinueButton.class));
        Actor outro = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "gameView"), "outerMessage");
        LobbyLaunch.await(outro::isVisible, 150);
        assertEquals(0, round.getSpinStats().getFreeSpins());
        assertEquals(before - round.getTotalBet() + triggerWin + round.getSpinStats().getBonusWin(), start.balance());
        start.tap(find(outro, ContinueButton.class));
        assertEquals(SpinType.REGULAR, round.getSpinType());
        assertFalse(freeSpinsBar.isVisible());

        // free games won again, the game left before they start and opened again from the lobby:
        // the server hands their state back, the game shows them waiting to be started
        start.lobby.server.slots.stack(SCATTERS);
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        LobbyLaunch.await(overlay::isVisible, 30);
        start = start.reopen(IronMan2Activity.class, IronMan2ActivityTest::layFiles);
        screen = start.awaitScene("meters");
        JackpotSlot restored = ReflectionHelpers.getField(start.controller(), "session");
        Actor overlayAgain = ReflectionHelpers.getField(screen, "overlay");
        LobbyLaunch.await(overlayAgain::isVisible, 10);
        assertEquals(SpinType.FREE, restored.getSpinType());
        assertEquals(10, restored.getSpinStats().getFreeSpins());
        Label spinsLeft = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(screen, "gameView"), "reels"), "infoBar"), "spinsCountLabel");
        assertEquals("10", spinsLeft.getText().toString());
    }

    /** The package placeholders (the paytable's pages come with the downloaded package). */
    private static void layFiles() {
        GamePackageFiles.layFor(IronMan2Assets.getInstance(), "iron_man2");
    }

    private static Actor firstUnrevealed(Group tiles) {
        for (Actor a : tiles.getChildren()) {
            if (a instanceof JackpotReel && !((JackpotReel) a).isRevealed()) {
                return a;
            }
        }
        throw new AssertionError("every tile is uncovered");
    }

    private static Actor find(Actor root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof Group) {
            for (Actor child : ((Group) root).getChildren()) {
                Actor found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
