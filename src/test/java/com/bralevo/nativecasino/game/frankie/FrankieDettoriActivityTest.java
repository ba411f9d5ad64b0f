package com.bralevo.nativecasino.game.frankie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.bonus2.BonusScreen;
import com.bralevo.nativecasino.game.bonus2.MagicSevenBoard;
import com.bralevo.nativecasino.game.f.c.racetrack.RaceView;
import com.bralevo.nativecasino.game.frankie.core.BonusSession;
import com.bralevo.nativecasino.game.frankie.core.FrankieGameController;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.frankiedettori.GameScreen;
import com.bralevo.nativecasino.game.paytable.PaytableDialog;
import com.bralevo.nativecasino.game.racetrack.slot.RaceTrackBonus;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.ui.activities.FrankieDettoriActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Frankie Dettori started from the lobby with the intent it builds (SlotGameStart), played through
 * its controls against the game server stand-in (FrankieDettoriRounds): a paid spin (a second tap
 * while the reels spin), the race and its free games played to their summary, a race left open and
 * restored when the game is opened again, the paytable, the magic-seven pick bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class FrankieDettoriActivityTest {
    /** Free games by the backed horse's place (the race panel's cups). */
    private static final int[] RACE_FREE_GAMES = {35, 15, 10};
    /** Free-game stops: two winning lines; no win and no scatter. */
    private static final int[] FREE_WIN = {0, 0, 0, 0, 0}, FREE_BLANK = {0, 3, 0, 3, 0};

    private SlotGameStart<FrankieDettoriActivity> start;
    private GameScreen screen;
    private FrankieGameController slot;
    private ControlsStage controls;
    private RaceTrackBonus round;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("frankiedettori", FrankieDettoriActivity.class, FrankieDettoriActivityTest::layFiles);
        screen = start.awaitScene("reelRenderer");
        controls = ReflectionHelpers.getField(screen, "symbolAnimator");
        slot = start.controller();
        round = ReflectionHelpers.getField(slot, "gameState");
    }

    @After
    public void stop() {
        start.close();
    }

    @Test
    public void aPaidSpinThenTwoRaceTracksOpenTheRaceWhoseFreeGamesPlayToTheSummaryAndARaceLeftOpenIsRestored() throws Exception {
        // no race track and no scatter in view
        start.lobby.server.slots.stack(1, 1, 1, 1, 1);
        long before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        // start.spin taps again while the reels spin: the handle is off, one bet only is taken
        assertEquals("SPINNING", ReflectionHelpers.getField(slot, "state").toString());
        start.spin(controls.getRightPanel(), "state");
        assertEquals(before - round.getTotalBet() + round.getSpinResult().getWin(), start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());

        // race tracks in view on the first and the last reel
        start.lobby.server.slots.stack(16, 1, 1, 1, 17);
        long beforeRace = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        RaceView race = ReflectionHelpers.getField(screen, "paylineOverlay");
        LobbyLaunch.await(race::isEnabled, 30);
        // the player backs a horse; the race runs in the order the server drew
        Array buttons = ReflectionHelpers.getField(ReflectionHelpers.getField(race, "raceTrack"), "buttons");
        start.tap((Actor) buttons.get(1));
        Actor panel = ReflectionHelpers.getField(race, "resultsPanel");
        LobbyLaunch.await(panel::isVisible, 30);
        List order = ReflectionHelpers.getField(race, "results");
        int games = RACE_FREE_GAMES[order.indexOf(ReflectionHelpers.<Integer>getField(race, "selectedPlace"))];
        // the panel's cup and the reels' free games counter (the server's count) agree
        assertEquals(String.valueOf(games), ((Label) ReflectionHelpers.getField(panel, "valueLabel")).getText().toString());
        Object counter = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "board"), "reelBoard"), "spinsLeftLabel");
        assertEquals(String.valueOf(games), ((Label) ReflectionHelpers.getField(counter, "valueLabel")).getText().toString());

        // continue: the free games won start, the first one wins on two lines, the others win nothing
        long raceSpinWin = round.getSpinResult().getWin();
        start.lobby.server.slots.stack(FREE_WIN);
        for (int i = 1; i < games; i++) {
            start.lobby.server.slots.stack(FREE_BLANK);
        }
        start.tap(ReflectionHelpers.getField(panel, "continueButton"));
        LobbyLaunch.await(() -> round.getSpinType() == SpinType.FREE && round.getSpinStats().getFreeSpins() > 0, 20);
        assertFalse(race.isEnabled());

        // played through to the last at their multiplier (1, on both sides): the race summary shows
        // the spin's win and the free games' win, which the server paid
        Group summary = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "board"), "betLineOverlay");
        LobbyLaunch.await(summary::isVisible, 4 * games);
        long freeWin = round.getSpinStats().getBonusWin();
        assertEquals(1, round.getSpinStats().getSpinCount());
        assertTrue(freeWin > 0);
        assertEquals(MoneyFormatter.getInstance().format(raceSpinWin + freeWin),
                ((Label) ReflectionHelpers.getField(summary, "totalWinValue")).getText().toString());
        assertEquals(beforeRace - round.getTotalBet() + raceSpinWin + freeWin, start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());
        start.tap(find(summary, "SummaryContinueButton"));
        LobbyLaunch.await(() -> round.getSpinType() == SpinType.REGULAR && !summary.isVisible(), 10);

        // a race won again, the game left before the horse is backed and opened again from the
        // lobby: the server hands the race back and it opens again
        start.lobby.server.slots.stack(16, 1, 1, 1, 17);
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        LobbyLaunch.await(race::isEnabled, 30);
        start = start.reopen(FrankieDettoriActivity.class, FrankieDettoriActivityTest::layFiles);
        GameScreen again = start.awaitScene("reelRenderer");
        RaceView raceAgain = ReflectionHelpers.getField(again, "paylineOverlay");
        LobbyLaunch.await(raceAgain::isEnabled, 30);
        RaceTrackBonus restored = ReflectionHelpers.getField(start.controller(), "gameState");
        assertTrue(restored.getSpinResult().getFeatureInfo().isBonusTriggered());
        assertEquals(round.getTotalBet(), restored.getTotalBet());
    }

    /** The game's package placeholders. */
    private static void layFiles() {
        GamePackageFiles.layFor(FrankieDettoriAssets.getInstance(), "frankie_dettori");
    }

    @Test
    public void thePaytableTurnsItsPagesThenThreeScattersOpenTheMagicSevenBoardThatPaysOnTheCollect() throws Exception {
        // the menu's paytable: the next page, then the menu closes it again
        start.game.get().showPaytable();
        PaytableDialog paytable = ReflectionHelpers.getField(screen, "bettingPanel");
        assertTrue(paytable.isEnabled());
        start.tap(ReflectionHelpers.getField(paytable, "nextButton"));
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(paytable, "pageIndex"));
        start.game.get().showPaytable();
        assertFalse(paytable.isEnabled());

        // scatters in view on the three middle reels
        start.lobby.server.slots.stack(1, 23, 23, 23, 1);
        long before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        BonusScreen bonus = ReflectionHelpers.getField(screen, "infoPanel");
        LobbyLaunch.await(bonus::isEnabled, 30);
        long spinWin = round.getSpinResult().getWin();
        Object magicSeven = ReflectionHelpers.getField(bonus, "prizeView");
        MagicSevenBoard board = ReflectionHelpers.getField(magicSeven, "board");
        BonusSession session = ReflectionHelpers.getField(slot, "bonus");
        // buttons picked in turn, each by a tap at its place on the board, until the collect ends it
        for (int i = 0; session.isActive(); i++) {
            int button = i;
            start.tap(board, board.buttonX(i) - board.getX(), board.buttonY(i) - board.getY());
            List revealed = ReflectionHelpers.getField(board, "revealedIndices");
            LobbyLaunch.await(() -> revealed.contains(button), 10);
        }
        long total = session.getTotal();
        // the summary's collect button
        Actor summary = ReflectionHelpers.getField(magicSeven, "overlay");
        LobbyLaunch.await(summary::isVisible, 20);
        start.tap(find((Group) summary, "SummaryCollectButton"));
        LobbyLaunch.await(() -> !session.isAwaitingCollect(), 20);
        assertEquals(before - round.getTotalBet() + spinWin + total, start.balance());
    }

    /** A summary's button, inside its table. */
    private static Actor find(Group group, String type) {
        for (Actor child : group.getChildren()) {
            if (child.getClass().getSimpleName().equals(type)) {
                return child;
            }
            if (child instanceof Group && find((Group) child, type) != null) {
                return find((Group) child, type);
            }
        }
        return null;
    }
}
