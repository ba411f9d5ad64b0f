package com.bralevo.nativecasino.game.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;
import com.bralevo.nativecasino.game.carnival.FootballGameScreen;
import com.bralevo.nativecasino.game.carnival.popup.ContinueButton;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.slots.SlotGameScreen;
import com.bralevo.nativecasino.game.ui.activities.FootballCarnivalActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Football Carnival started from the lobby and played through its controls: the game is opened on
 * the server, each spin is a bet placed, its draws loaded and the round closed; free games are
 * played from the draws of their round, and resumed when the game is opened again in the middle.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballCarnivalActivityTest {
    private SlotGameStart<FootballCarnivalActivity> start;
    private SlotGameScreen slot;
    private ControlsStage controls;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("footballcarnival", FootballCarnivalActivity.class,
                () -> GamePackageFiles.layFor(FootballCarnivalAssets.getInstance(), "football_carnival"));
        FootballGameScreen screen = ReflectionHelpers.getField(start.game.get(), "gameController");
        start.host.awaitUntil(() -> ReflectionHelpers.getField(screen, "controlPanel") != null, 60000);
        controls = ReflectionHelpers.getField(screen, "touchHandler");
        slot = ReflectionHelpers.getField(start.game.get(), "gameService");
        LobbyLaunch.await(() -> slot.regulation.getBalance() == start.balance(), 10);
    }

    @After
    public void stop() {
        start.close();
    }

    private String phase() {
        return ReflectionHelpers.<Object>getField(slot, "phase").toString();
    }

    /** A tap on the handle: the reels spin, the round is played, betting again. */
    private void spin() throws Exception {
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        assertEquals("SPINNING", phase());
        LobbyLaunch.await(() -> "BETTING".equals(phase()), 30);
    }

    /** The balance in the game's action bar (BaseGameActivity's view with id balance). */
    private String shownBalance() {
        return ((TextView) start.game.get().findViewById(R.id.balance)).getText().toString();
    }

    @Test
    public void eachSpinIsABetPlacedItsDrawShownAndTheRoundClosed() throws Exception {
        long before = start.balance();
        // a winning spin: the stake is taken with the bet, the win paid when the round is closed
        start.lobby.server.slots.stack(3, 3, 3, 4, 3);
        spin();
        SlotEngine engine = ReflectionHelpers.getField(slot, "slotModel");
        long win = engine.getSpinResult().getWin();
        assertTrue(win > 0);
        LobbyLaunch.await(() -> start.balance() == before - engine.getTotalBet() + win, 10);
        LobbyLaunch.await(() -> slot.regulation.getBalance() == start.balance(), 10);
        // the balance shown is the server's, the win not counted twice
        LobbyLaunch.await(() -> MoneyFormatter.getInstance().format(start.balance()).equals(shownBalance()), 10);
        // the first round was closed: the server takes the next bet (stacked: random stops could
        // win free games, whose popup waits for the player)
        start.lobby.server.slots.stack(3, 3, 3, 4, 3);
        spin();
        LobbyLaunch.await(() -> start.balance() == before - 2 * engine.getTotalBet() + 2 * win
                && slot.regulation.getBalance() == start.balance(), 10);
    }

    /** The continue button of an overlay (a free games popup), once the overlay is shown. */
    private Actor continueOf(String overlay) throws Exception {
        FootballGameScreen screen = ReflectionHelpers.getField(start.game.get(), "gameController");
        ModalStage stage = ReflectionHelpers.getField(screen, overlay);
        // the main looper runs meanwhile: the win videos (MediaPlayer) play to their end
        LobbyLaunch.await(stage::isEnabled, 90);
        return start.host.call(() -> find(stage.getRoot()));
    }

    private static Actor find(Group group) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof ContinueButton) {
                return actor;
            }
            if (actor instanceof Group && find((Group) actor) != null) {
                return find((Group) actor);
            }
        }
        return null;
    }

    @Test
    public void threeScattersWinTenFreeGamesPlayedFromTheServersDrawsAndResumedOnReopening() throws Exception {
        long before = start.balance();
        // three scatters, then ten free spins at these stops
        start.lobby.server.slots.stack(46, 14, 13, 5, 5);
        for (int i = 0; i < 10; i++) {
            start.lobby.server.slots.stack(46, 13, 37, 0, 0);
        }
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        SlotEngine first = ReflectionHelpers.getField(slot, "slotModel");
        long bet = first.getTotalBet();
        // the stake is taken with the bet; the series is paid when its round is closed
        LobbyLaunch.await(() -> start.balance() == before - bet, 10);
        start.tap(continueOf("betPanel"));
        // two free games are played from the round's draws, then the game is left and opened again
        LobbyLaunch.await(() -> first.getSpinStats().getFreeSpins() <= 8, 60);
        start = start.reopen(FootballCarnivalActivity.class,
                () -> GamePackageFiles.layFor(FootballCarnivalAssets.getInstance(), "football_carnival"));
        FootballGameScreen screen = ReflectionHelpers.getField(start.game.get(), "gameController");
        start.host.awaitUntil(() -> ReflectionHelpers.getField(screen, "controlPanel") != null, 60000);
        slot = ReflectionHelpers.getField(start.game.get(), "gameService");
        SlotEngine resumed = ReflectionHelpers.getField(slot, "slotModel");
        LobbyLaunch.await(() -> resumed.getSpinType() == SpinType.FREE, 20);
        // the rest of the series plays to its end; the total shown is what the server pays
        Actor done = continueOf("winPanel");
        String total = ((Label) ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "winPanel"), "totalWinValue")).getText().toString();
        start.tap(done);
        LobbyLaunch.await(() -> "BETTING".equals(phase()), 30);
        LobbyLaunch.await(() -> start.balance() != before - bet, 10);
        assertEquals(MoneyFormatter.getInstance().formatTrimmed(start.balance() - before + bet), total);
        assertEquals(start.balance(), slot.regulation.getBalance());
        assertEquals(SpinType.REGULAR, resumed.getSpinType());
    }
}
