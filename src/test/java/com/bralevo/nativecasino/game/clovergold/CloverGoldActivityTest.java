package com.bralevo.nativecasino.game.clovergold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.slots.clovergold.bonus.BonusStage;
import com.bralevo.nativecasino.game.slots.clovergold.bonus.ControlMode;
import com.bralevo.nativecasino.game.spin3.SlotGameScreen;
import com.bralevo.nativecasino.game.spin3.SpinTracker;
import com.bralevo.nativecasino.game.ui.activities.CloverGoldActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.launch.LobbyLaunch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Clover Gold started from the lobby with the intent it builds (SlotGameStart), played through
 * its controls: the spin to the game server stand-in and back, autoplay, the leprechaun bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class CloverGoldActivityTest {
    private SlotGameStart<CloverGoldActivity> start;
    private GameScreen screen;
    private SlotGameScreen slot;
    private ControlsStage controls;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("clovergold", CloverGoldActivity.class,
                () -> GamePackageFiles.layFor(CloverGoldAssets.getInstance(), "clover_gold"));
        screen = ReflectionHelpers.getField(start.game.get(), "gameController");
        start.host.awaitUntil(() -> ReflectionHelpers.getField(screen, "cheatsMenu") != null, 60000);
        controls = ReflectionHelpers.getField(screen, "controlsStage");
        slot = ReflectionHelpers.getField(start.game.get(), "gameService");
        LobbyLaunch.await(() -> slot.regulation.getBalance() == start.balance(), 10);
    }

    @After
    public void stop() {
        start.close();
    }

    private Actor handle() {
        return SlotGameStart.handle(controls.getRightPanel());
    }

    /** Whether the handle and max bet take touches and the left panel is out, as the game thread sees them. */
    private String controls() {
        return start.host.call(() -> handle().isTouchable() + " " + controls.getLeftPanel().getChildren().peek().isTouchable()
                + " " + ReflectionHelpers.getField(controls.getLeftPanel(), "state"));
    }

    private String state() {
        return ReflectionHelpers.<Object>getField(slot, "state").toString();
    }

    @Test
    public void aSpinTakesTheBetAndPaysTheWinTheServerDrew() throws Exception {
        long before = start.balance();
        // lines 15 and 18 win at these stops
        start.lobby.server.slots.stack(20, 6, 13, 20, 2);
        start.tap(handle());
        // while the reels spin: handle and max bet locked, the left panel away
        assertEquals("false false HIDE", controls());
        LobbyLaunch.await(() -> start.balance() != before, 10);
        // the round is over: reels stopped, result shown, betting again
        LobbyLaunch.await(() -> "BETTING".equals(state()), 20);
        long win = start.balance() - before + 25;
        assertTrue("won " + win, win > 0);
        assertEquals(start.balance(), slot.regulation.getBalance());
        assertEquals("true true VISIBLE", controls());
    }

    @Test
    public void aTapOnTheReelsStopsAutoplayWhileTheySpin() throws Exception {
        start.lobby.server.slots.stack(20, 6, 13, 20, 2);
        start.lobby.server.slots.stack(20, 6, 13, 20, 2);
        start.touch(handle(), true);
        start.host.awaitUntil(() -> start.host.call(() -> controls.getRightPanel().getChildren().get(0).isVisible()), 5000);
        start.touch(handle(), false);
        start.tap(handle());
        AutoPlay autoplay = ReflectionHelpers.getField(slot, "spinDataModel");
        assertTrue(autoplay.isActive());
        // the handle is locked while autoplay spins (a tap there reaches the reels)
        assertEquals("SPINNING", state());
        assertEquals("false false HIDE", controls());
        start.tap(ReflectionHelpers.getField(screen.getReelView(), "reels"));
        assertFalse(autoplay.isActive());
        // the spin plays to its end, then betting again with the controls back
        LobbyLaunch.await(() -> "BETTING".equals(state()), 20);
        assertEquals("true true VISIBLE", controls());
        assertEquals(start.balance(), slot.regulation.getBalance());
    }

    @Test
    public void autoplayRunsUntilTheLeprechaunBonusWhosePicksTheServerPays() throws Exception {
        long before = start.balance();
        // a winning spin, then four scatters: the feature
        start.lobby.server.slots.stack(20, 6, 13, 20, 2);
        start.lobby.server.slots.stack(15, 15, 25, 8, 0);
        // held: the autoplay options slide out; a tap starts autoplay until the feature
        start.touch(handle(), true);
        start.host.awaitUntil(() -> start.host.call(() -> controls.getRightPanel().getChildren().get(0).isVisible()), 5000);
        start.touch(handle(), false);
        start.tap(handle());

        SpinTracker tracker = ReflectionHelpers.getField(slot, "spinTracker");
        LobbyLaunch.await(tracker::isSpinning, 30);
        assertFalse(ReflectionHelpers.<AutoPlay>getField(slot, "spinDataModel").isActive());
        BonusStage bonus = screen.getBottomBar();
        start.host.call(() -> {
            bonus.onControlSelected(ControlMode.Gestures);
            return null;
        });
        long afterSpins = start.balance();
        assertTrue(afterSpins > before - 50);
        // the first coin caught, as BonusGame reports a catch: picked, and paid by the server as
        // the game counts it (its payout times the bet of 25)
        start.host.call(() -> {
            tracker.onPause();
            return null;
        });
        assertTrue(tracker.getTotalWin() >= 12);
        LobbyLaunch.await(() -> start.balance() - afterSpins == tracker.getTotalWin(), 10);
    }
}
