package com.bralevo.nativecasino.game.ironman;

import static org.junit.Assert.assertEquals;

import com.bralevo.nativecasino.game.ironman2.SlotGameScreen;
import com.bralevo.nativecasino.game.ironman2.screen.GameScreen;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.game.marvel.JackpotSlot;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.ui.activities.IronMan2Activity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.launch.LobbyLaunch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Iron Man 2 started from the lobby with the intent it builds (SlotGameStart): a paid spin sent
 * with the handle to the game server stand-in, settled on both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class IronMan2ActivityTest {
    private SlotGameStart<IronMan2Activity> start;
    private SlotGameScreen slot;
    private ControlsStage controls;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("ironman2", IronMan2Activity.class,
                () -> GamePackageFiles.layFor(IronMan2Assets.getInstance(), "iron_man2"));
        GameScreen screen = ReflectionHelpers.getField(start.game.get(), "gameController");
        start.host.awaitUntil(() -> ReflectionHelpers.getField(screen, "meters") != null, 60000);
        controls = ReflectionHelpers.getField(screen, "model");
        slot = ReflectionHelpers.getField(start.game.get(), "gameService");
        LobbyLaunch.await(() -> slot.regulation.getBalance() == start.balance(), 10);
    }

    @After
    public void stop() {
        start.close();
    }

    @Test
    public void aPaidSpinTakesTheBetAndPaysTheWinTheServerDrew() throws Exception {
        start.lobby.server.slots.stack(1, 1, 1, 1, 1);
        long before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "state").toString()), 20);
        JackpotSlot round = ReflectionHelpers.getField(slot, "session");
        assertEquals(before - round.getTotalBet() + round.getSpinResult().getWin(), start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());
    }
}
