package com.bralevo.nativecasino.game.templetrove;

import static org.junit.Assert.assertEquals;

import com.bralevo.nativecasino.game.bonus.flow.PyramidGame;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slot.view.GameScreen;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.slots.symbols.SymbolEvaluator;
import com.bralevo.nativecasino.game.ui.activities.TempleTroveActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.launch.LobbyLaunch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Temple Trove started from the lobby with the intent it builds (SlotGameStart), played through
 * its controls: a paid spin to the game server stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public class TempleTroveActivityTest {
    private SlotGameStart<TempleTroveActivity> start;
    private PyramidGame slot;
    private ControlsStage controls;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("templetrove", TempleTroveActivity.class,
                () -> GamePackageFiles.layFor(TempleTroveGame.getInstance(), "temple_trove"));
        GameScreen screen = ReflectionHelpers.getField(start.game.get(), "gameController");
        start.host.awaitUntil(() -> ReflectionHelpers.getField(screen, "transactionSender") != null, 60000);
        controls = ReflectionHelpers.getField(screen, "stageInput");
        slot = ReflectionHelpers.getField(start.game.get(), "gameService");
        LobbyLaunch.await(() -> slot.regulation.getBalance() == start.balance(), 10);
    }

    @After
    public void stop() {
        start.close();
    }

    @Test
    public void aSpinTakesTheBetAndPaysTheWinTheServerDrew() throws Exception {
        // neither a scatter nor a pyramid (bonus) symbol in view
        start.lobby.server.slots.stack(11, 13, 20, 20, 26);
        long before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "state").toString())
, 20);
        SymbolEvaluator round = ReflectionHelpers.getField(slot, "table");
        assertEquals(before - round.getTotalBet() + round.getSpinResult().getWin(), start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());
    }
}
