package com.bralevo.nativecasino.game.burningcherry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bigwin.SlotGameView;
import com.bralevo.nativecasino.game.bigwin.WheelScreen;
import com.bralevo.nativecasino.game.cheats.ui.CheatsOverlay;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.spin.SlotGameController;
import com.bralevo.nativecasino.game.spin2.SpinEngine;
import com.bralevo.nativecasino.game.ui.activities.BurningCherryActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.gl.HeadlessGameHost;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import java.util.Queue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Burning Cherry (3D fruit slot) started from the lobby with the intent it builds (SlotGameStart)
 * and played through its input processor: the seat, the tutorial, the coin into the slot, the bet
 * buttons, spins by button and handle settled with the game server stand-in
 * (gameserver.BurningCherryRounds), autoplay, the paytable, the reel cheat menu, the win and
 * big-win popups; three BARs award free spins with the wild the server drew, resumed on reentry
 * and played to their summary.
 */
@RunWith(RobolectricTestRunner.class)
public class BurningCherryActivityTest {
    private SlotGameStart<BurningCherryActivity> start;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("burningcherry", BurningCherryActivity.class, BurningCherryActivityTest::layFiles);
    }

    private static void layFiles() {
        // placeholders beside the downloaded package's models and shaders
        GamePackageFiles.layFor(GameAssets.getInstance(), "bc3d");
    }

    @After
    public void stop() {
        start.close();
    }

    /** The picker's seat in the middle (the screen's middle third), tapped. */
    private void pickTheMiddleSeat(WheelScreen screen) throws Exception {
        Stage picker = ReflectionHelpers.getField(screen, "tutorial");
        start.host.awaitUntil(() -> picker.getActors().size == 2, 20000);
        start.tap(((Group) picker.getActors().peek()).getChildren().first());
        // the seat's intro plays to its end (TutorialListener.onSelectionEnd; the clock runs on)
        LobbyLaunch.await(() -> ReflectionHelpers.<Boolean>getField(screen, "ready"), 20);
        // the game view loses the seat picker's full height: the reels and controls are built
        start.host.call(() -> {
            // the placeholder layout stacks the bet buttons and the bet display on one spot:
            // spread along the panel
            BurningCherryDimens layout = Services.getButtonAssets();
            layout.leftMinusX = 400;
            layout.leftPlusX = 300;
            layout.rightMinusX = 200;
            layout.rightPlusX = 100;
            layout.betmaxX = 200;
            layout.betY = 300;
            layout.lineNumberY = 300;
            screen.resize(HeadlessGameHost.WIDTH, HeadlessGameHost.HEIGHT - 40);
            return null;
        });
    }

    /** Waits until the reels stopped and the controller is back to betting. */
    private void awaitRoundOver(WheelScreen screen, SlotGameController controller) {
        start.host.awaitUntil(() -> "BETTING".equals(String.valueOf(ReflectionHelpers.<Object>getField(controller, "state")))
                && !screen.getReels().isSpinning(), 20000);
    }

    /** Taps a button of the controls (on its picture: the button itself has no size). */
    private void press(Group controls, int button) {
        start.tap(((Group) controls.getChildren().get(button)).getChildren().first());
    }

    /** Spins and waits until the server answered and the round is over (betting again). */
    private void playRound(WheelScreen screen, SlotGameController controller, Runnable spin) {
        SpinEngine round = ReflectionHelpers.getField(controller, "gameState");
        int played = round.getFreeSpinState().getSpinsPlayed();
        spin.run();
        start.host.awaitUntil(() -> round.getFreeSpinState().getSpinsPlayed() > played, 10000);
        awaitRoundOver(screen, controller);
    }

    /** Drags the handle's ball from its rest down to where the lever is pulled all the way. */
    private void pullTheHandle(SlotGameView view) {
        Object lever = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "backdrop"), "spinner");
        Vector3 rest = ReflectionHelpers.getField(lever, "closeVector");
        Vector3 pulled = ReflectionHelpers.getField(lever, "openVector");
        start.host.call(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            int x = (int) rest.x;
            int from = (int) (Gdx.graphics.getHeight() - rest.y);
            int to = (int) (Gdx.graphics.getHeight() - pulled.y);
            input.touchDown(x, from, 0, 0);
            for (int step = 1; step <= 10; step++) {
                input.touchDragged(x, from + (to - from) * step / 10, 0);
            }
            input.touchUp(x, to, 0, 0);
            return null;
        });
    }

    /**
     * From the load to the coin in the slot: a seat, the tutorial's pages (first games), then
     * beforeTheCoin and the coin, which unlocks the bet buttons and the handle.
     */
    private SlotGameView toTheCoin(WheelScreen screen, Runnable beforeTheCoin) throws Exception {
        start.host.awaitUntil(() -> ReflectionHelpers.getField(screen, "inputRouter") != null, 60000);
        // every file loaded (a failed load finishes the game), and a new game waits for a seat
        assertFalse(start.game.get().isFinishing());
        assertFalse(ReflectionHelpers.<Boolean>getField(screen, "ready"));
        // the paytable stays shut before a seat is chosen
        start.host.call(() -> {
            start.game.get().showPaytable();
            return null;
        });
        assertFalse(screen.isOverlayShown());
        pickTheMiddleSeat(screen);
        assertTrue(ReflectionHelpers.<Boolean>getField(screen, "reelsReady"));
        SlotGameView view = (SlotGameView) screen.getView();
        SlotGameController controller = ReflectionHelpers.getField(screen, "gameModel");
        LobbyLaunch.await(() -> controller.regulation.getBalance() == start.balance(), 10);
        // the first games show the five tutorial pages, a tap each; then the coin is offered
        Group tutorial = ReflectionHelpers.getField(view, "symbolLayer");
        for (int page = 0; page < 5 && tutorial.isVisible(); page++) {
            start.tap(tutorial.getChildren().first());
            start.host.awaitUntil(() -> !view.hasActions(), 5000);
        }
        assertFalse(tutorial.isVisible());
        beforeTheCoin.run();
        Group slot = ReflectionHelpers.getField(view, "coinGroup");
        start.tap(slot.getChildren().get(1));
        Actor spin = ((Group) ReflectionHelpers.<Group>getField(view, "spinControls")).getChildren().get(1);
        start.host.awaitUntil(() -> ReflectionHelpers.<Boolean>getField(spin, "enabled"), 5000);
        return view;
    }

    @Test
    public void aSeatTheCoinThenBetsSpinsAutoplayPaytableAndCheats() throws Exception {
        WheelScreen screen = ReflectionHelpers.getField(start.game.get(), "game2");
        SpinEngine round = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "gameModel"), "gameState");
        long before = start.balance();
        SlotGameView view = toTheCoin(screen, () -> {
            // a tap on spin before the coin is in: the button is still off, nothing is bet
            press(ReflectionHelpers.getField(screen.getView(), "spinControls"), 1);
            assertEquals(0, round.getFreeSpinState().getSpinsPlayed());
            assertEquals(before, start.balance());
        });
        SlotGameController controller = ReflectionHelpers.getField(screen, "gameModel");
        Group controls = ReflectionHelpers.getField(view, "spinControls");
        Group spin = (Group) controls.getChildren().get(1);

        // lines -/+ (left), coin size +/- (right, wrapping), bet max
        assertEquals(25, round.getCredit());
        press(controls, 4);
        assertEquals(24, round.getLineCount());
        assertEquals(24, round.getCredit());
        press(controls, 5);
        press(controls, 7);
        assertEquals(2 * 25, round.getCredit());
        press(controls, 6);
        assertEquals(25, round.getCredit());
        press(controls, 3);
        assertEquals(100 * 25, round.getCredit());
        press(controls, 7);
        assertEquals(25, round.getCredit());

        // spin by the button: no three BARs in view and no line won, the bet is lost
        start.lobby.server.slots.stack(2, 2, 2, 2, 2);
        playRound(screen, controller, () -> press(controls, 1));
        assertEquals(0, round.getLastWins().getTotalWin());
        assertEquals(before - 25, start.balance());
        LobbyLaunch.await(() -> controller.regulation.getBalance() == start.balance(), 10);

        // spin by the handle: lines won (34 on a bet of 25), paid; the win popup comes up
        start.lobby.server.slots.stack(31, 1, 24, 27, 0);
        playRound(screen, controller, () -> pullTheHandle(view));
        assertEquals(34, round.getLastWins().getTotalWin());
        assertEquals(before - 25 - 25 + 34, start.balance());
        Stage youWin = ReflectionHelpers.getField(screen, "soundPlayer");
        start.host.awaitUntil(() -> youWin.getActors().first().isVisible(), 5000);
        LobbyLaunch.await(() -> controller.regulation.getBalance() == start.balance(), 10);

        // autoplay: a long press on spin turns it on (the stop button shows), the handle starts
        // it, it plays on until stop
        for (int i = 0; i < 4; i++) {
            start.lobby.server.slots.stack(2, 2, 2, 2, 2);
        }
        start.touch(spin.getChildren().first(), true);
        start.host.awaitUntil(() -> ReflectionHelpers.<Boolean>getField(spin, "panned"), 5000);
        start.touch(spin.getChildren().first(), false);
        AutoPlay autoplay = ReflectionHelpers.getField(controller, "autoSpinState");
        assertTrue(autoplay.isActive());
        Actor stop = controls.getChildren().get(2);
        assertTrue(stop.isVisible());
        int played = round.getFreeSpinState().getSpinsPlayed();
        pullTheHandle(view);
        start.host.awaitUntil(() -> round.getFreeSpinState().getSpinsPlayed() >= played + 2 && screen.getReels().isSpinning(), 20000);
        // the stop pressed while the reels spin: they stop, and no spin follows
        press(controls, 2);
        assertFalse(autoplay.isActive());
        awaitRoundOver(screen, controller);
        int stopped = round.getFreeSpinState().getSpinsPlayed();
        Thread.sleep(1000);
        assertEquals(stopped, round.getFreeSpinState().getSpinsPlayed());
        assertFalse(screen.getReels().isSpinning());
        // what autoplay left of the stops set up
        ReflectionHelpers.<Queue<?>>getField(start.lobby.server.slots, "stacked").clear();
        assertTrue(spin.isVisible());
        // two or more lost bets of 25, settled on both sides
        LobbyLaunch.await(() -> controller.regulation.getBalance() == start.balance(), 10);
        long autoplayed = before - 25 - 25 + 34 - start.balance();
        assertTrue(autoplayed >= 2 * 25 && autoplayed % 25 == 0);

        // the paytable: a swipe turns to the pay lines, a tap closes it
        start.host.call(() -> {
            start.game.get().showPaytable();
            return null;
        });
        assertTrue(screen.isOverlayShown());
        ModalStage paytable = ReflectionHelpers.getField(screen, "overlay");
        Actor payLines = ReflectionHelpers.getField(paytable, "payLinesGroup");
        start.host.call(() -> {
            Gdx.input.getInputProcessor().touchDown(400, 360, 0, 0);
            Gdx.input.getInputProcessor().touchDragged(600, 360, 0);
            Gdx.input.getInputProcessor().touchUp(800, 360, 0, 0);
            return null;
        });
        assertTrue(payLines.isVisible());
        start.host.call(() -> {
            Gdx.input.getInputProcessor().touchDown(400, 360, 0, 0);
            Gdx.input.getInputProcessor().touchUp(400, 360, 0, 0);
            return null;
        });
        assertFalse(screen.isOverlayShown());

        // the reel cheat menu: level 5 moves all five reels to the first SEVEN; APPLY sends the
        // stops, the next spin stops there: five SEVENs on the middle line, a big win
        start.host.call(() -> {
            start.game.get().showCheats();
            return null;
        });
        CheatsOverlay cheats = ReflectionHelpers.getField(screen, "betController");
        assertTrue(cheats.isEnabled());
        start.tap(cheats.getActors().get(7));
        // the palette starts with SEVEN
        start.tap(cheats.getActors().get(8));
        start.host.awaitUntil(() -> !cheats.getActors().first().hasActions(), 5000);
        start.tap(cheats.getActors().get(1));
        assertFalse(cheats.isEnabled());
        long beforeBigWin = start.balance();
        pullTheHandle(view);
        start.host.awaitUntil(() -> round.getLastWins().isBigWin(), 10000);
        // betting comes back only from the big-win popup's end (ResultAnimationListener.onShow)
        LobbyLaunch.await(() -> "BETTING".equals(String.valueOf(ReflectionHelpers.<Object>getField(controller, "state")))
                && !screen.getReels().isSpinning(), 30);
        assertEquals(FruitSymbol.SEVEN.getId(), round.getReelResult()[1]);
        assertEquals(beforeBigWin - 25 + round.getLastWins().getTotalWin(), start.balance());
    }

    /** Free-spin stops that win nothing on the reels of every wild. */
    private static final int[] LOSING = {0, 10, 20, 0, 0};

    @Test
    public void threeBarsAwardFreeSpinsWithTheWildTheServerDrewAndTheyResumeOnReentry() throws Exception {
        WheelScreen screen = ReflectionHelpers.getField(start.game.get(), "game2");
        SlotGameView view = toTheCoin(screen, () -> { });
        SlotGameController controller = ReflectionHelpers.getField(screen, "gameModel");
        SpinEngine round = ReflectionHelpers.getField(controller, "gameState");
        Group controls = ReflectionHelpers.getField(view, "spinControls");
        // four BARs in view (reels 1 to 3 and one above), no line won: ten free spins; these
        // win nothing on any wild's reels (no line, no three BARs) until the SEVENs below: the
        // series takes a set time, not the lines the stand-in would draw at random
        start.lobby.server.slots.stack(26, 4, 21, 2, 2);
        for (int spin = 0; spin < 10; spin++) {
            start.lobby.server.slots.stack(LOSING);
        }
        long before = start.balance();
        press(controls, 1);
        start.host.awaitUntil(() -> start.balance() == before - 25, 10000);
        start.host.awaitUntil(() -> round.getSpinType() == SpinType.FREE, 10000);
        FruitSymbol wild = (FruitSymbol) round.getFreeSpinSymbol();
        assertEquals(10, round.getFreeSpinState().getRemainingSpins());
        // the wild is shown (look-up video, the wheel) and the series started with the server
        // (slotsStartBonusGame); then the free spins play by themselves, on the wild's reels
        LobbyLaunch.await(() -> round.getFreeSpinState().isStartBonus(), 60);
        assertEquals(wild, ReflectionHelpers.getField(ReflectionHelpers.getField(view, "slotViewPart"), "selectedSymbol"));
        LobbyLaunch.await(() -> round.getFreeSpinState().getSpinsPlayed() >= 1, 60);
        assertEquals(SpinType.FREE, round.getSpinType());

        // the player leaves during the free spins and opens the game again from the lobby: the
        // game login hands the open series back (onBC3DClientStateNotification); with a seat
        // picked the game resumes it, started, with the same wild, and plays on
        start = start.reopen(BurningCherryActivity.class, BurningCherryActivityTest::layFiles);
        WheelScreen again = ReflectionHelpers.getField(start.game.get(), "game2");
        start.host.awaitUntil(() -> ReflectionHelpers.getField(again, "inputRouter") != null, 60000);
        pickTheMiddleSeat(again);
        SlotGameController resumed = ReflectionHelpers.getField(again, "gameModel");
        SpinEngine restored = ReflectionHelpers.getField(resumed, "gameState");
        start.host.awaitUntil(() -> restored.getSpinType() == SpinType.FREE, 10000);
        assertEquals(wild, restored.getFreeSpinSymbol());
        assertTrue(restored.getFreeSpinState().isStartBonus());
        assertTrue(restored.getFreeSpinState().getRemainingSpins() <= 9);
        LobbyLaunch.await(() -> restored.getFreeSpinState().getSpinsPlayed() >= 1, 60);
        // a free spin wins big (SEVENs on the middle line of the wild's reels): its big-win video
        // plays, then the series plays on to its summary
        int[][] reels = restored.getReelSymbols();
        int[] sevens = new int[reels.length];
        for (int reel = 0; reel < reels.length; reel++) {
            while (reels[reel][sevens[reel]] != FruitSymbol.SEVEN.getId()) {
                sevens[reel]++;
            }
        }
        ReflectionHelpers.<Queue<?>>getField(start.lobby.server.slots, "stacked").clear();
        start.lobby.server.slots.stack(sevens);
        for (int spin = 1; spin < restored.getFreeSpinState().getRemainingSpins(); spin++) {
            start.lobby.server.slots.stack(LOSING);
        }
        start.host.awaitUntil(() -> restored.getLastWins().isBigWin(), 20000);
        Group summary = ReflectionHelpers.getField(again.getView(), "coinPanel");
        LobbyLaunch.await(summary::isVisible, 120);
        assertEquals(SpinType.REGULAR, restored.getSpinType());
        // each free spin, before and after, paid what the client scored, and took no bet
        assertEquals(before - 25 + restored.getFreeSpinState().getTotalWin(), start.balance());
        LobbyLaunch.await(() -> resumed.regulation.getBalance() == start.balance(), 10);
        // a tap on the summary: betting again
        start.tap(summary);
        assertFalse(summary.isVisible());
        awaitRoundOver(again, resumed);
    }
}
