package com.bralevo.nativecasino.game.templetrove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.bralevo.nativecasino.game.bonus.flow.BonusPickerController;
import com.bralevo.nativecasino.game.bonus.flow.PyramidGame;
import com.bralevo.nativecasino.game.bonus.flow.TempleTroveBonus;
import com.bralevo.nativecasino.game.bonus3.BonusPanel;
import com.bralevo.nativecasino.game.cheats2.CheatScreen;
import com.bralevo.nativecasino.game.paytable3.PaytableScreen;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slot.view.GameScreen;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;
import com.bralevo.nativecasino.game.slotframework.SlotControlsTest;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.slots.symbols.SymbolEvaluator;
import com.bralevo.nativecasino.game.templetrove.diamondbonus.BonusCell;
import com.bralevo.nativecasino.game.templetrove.diamondbonus.DiamondBonusScreen;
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
 * its controls: a paid spin to the game server stand-in and back, the bet buttons, the paytable,
 * the cheat screen, the pyramid wish bonus (handed back when the player leaves and comes back)
 * and the diamond board.
 */
@RunWith(RobolectricTestRunner.class)
public class TempleTroveActivityTest {
    private SlotGameStart<TempleTroveActivity> start;
    private GameScreen screen;
    private PyramidGame slot;
    private ControlsStage controls;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("templetrove", TempleTroveActivity.class, TempleTroveActivityTest::layFiles);
        attach();
    }

    private static void layFiles() {
        GamePackageFiles.layFor(TempleTroveGame.getInstance(), "temple_trove");
    }

    /** The started game's screen, controller and controls, once its scene is built. */
    private void attach() throws Exception {
        screen = start.awaitScene("transactionSender");
        slot = start.controller();
        controls = ReflectionHelpers.getField(screen, "stageInput");
    }

    @After
    public void stop() {
        start.close();
    }

    /** The videos' ends come through the main looper's clock, which the waits run on. */
    private void awaitBetting(long seconds) throws Exception {
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "state").toString()), seconds);
    }

    @Test
    public void aSpinTakesTheBetOnceAndPaysTheWinThenTheBetButtonsAndThePaytableWork() throws Exception {
        // neither a scatter nor a pyramid (bonus) symbol in view
        start.lobby.server.slots.stack(11, 13, 20, 20, 26);
        long before = start.balance();
        // the second tap comes while the reels spin: refused, no second bet
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        start.spin(controls.getRightPanel(), "state");
        SymbolEvaluator round = ReflectionHelpers.getField(slot, "table");
        assertEquals(before - round.getTotalBet() + round.getSpinResult().getWin(), start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());
        // the bet buttons are back for the next round: the lines button changes the lines
        int lines = round.getLineCount();
        press(ReflectionHelpers.getField(controls.getLeftPanel(), "linesButton"));
        assertNotEquals(lines, round.getLineCount());

        // the paytable from the game's menu: five pages; next turns to the second, previous goes
        // back past the first to the last; back closes it
        start.host.call(() -> {
            start.game.get().showPaytable();
            return null;
        });
        PaytableScreen paytable = ReflectionHelpers.getField(screen, "soundControl");
        assertTrue(paytable.isEnabled());
        // borders, five pages, then the previous and next arrows and the back button
        Group content = (Group) paytable.getActors().get(1);
        start.tap(content.getChildren().get(8));
        assertTrue(content.getChildren().get(3).isVisible());
        assertFalse(content.getChildren().get(2).isVisible());
        start.tap(content.getChildren().get(7));
        start.tap(content.getChildren().get(7));
        assertTrue(content.getChildren().get(6).isVisible());
        start.tap(content.getChildren().get(9));
        assertFalse(paytable.isEnabled());
    }

    /**
     * A touch given to the actor itself (its own listeners, on the game thread): the placeholder
     * art (8 px) with the game's dimens puts the pyramid's buttons and the diamond board outside
     * the 1280x720 headless screen, where the input processor's touches do not reach.
     */
    private void press(Actor actor) {
        start.host.call(() -> {
            SlotControlsTest.touch(actor, InputEvent.Type.touchDown);
            SlotControlsTest.touch(actor, InputEvent.Type.touchUp);
            return null;
        });
        start.host.awaitFrames(2, 5000);
    }

    /**
     * The cheat screen: three pyramid symbols on reels 3 to 5 (level 5, the pyramid in the
     * palette, apply), then in its panel the tier of each wish given (one row a wish); the other
     * wishes and the board's items stay as the panel sets them (x10; 10, 15, 25, collect).
     */
    private void cheat(int... wishTiers) {
        start.host.call(() -> {
            start.game.get().showCheats();
            return null;
        });
        CheatScreen cheats = ReflectionHelpers.getField(screen, "reelsView");
        // the reels, five level buttons, the twelve symbols, the dimming, apply, cancel, the panel
        start.tap(cheats.getActors().get(5));
        start.tap(cheats.getActors().get(6 + 11));
        start.tap(cheats.getActors().get(19));
        Group panel = ReflectionHelpers.getField(cheats, "panel");
        assertTrue(panel.isVisible());
        Group wishes = (Group) panel.getChildren().get(0);
        for (int row = 0; row < wishTiers.length; row++) {
            start.tap(wishes.getChildren().get(row * 6 + wishTiers[row]));
        }
        start.tap(panel.getChildren().get(2));
        assertFalse(cheats.isEnabled());
    }

    /** Waits until the pyramid stops on the wish worth payout and checks the wishes left. */
    private void awaitWish(long payout, int wishesLeft) throws Exception {
        TempleTroveBonus pyramid = ReflectionHelpers.getField(slot, "pickBonus");
        BonusPanel panel = screen.getBetController().getBonusPanel();
        LobbyLaunch.await(() -> pyramid.getPayout() == payout && !ReflectionHelpers.<Boolean>getField(panel, "spinning"), 20);
        assertEquals(wishesLeft, (int) ReflectionHelpers.getField(pyramid, "wishesLeft"));
    }

    @Test
    public void theCheatScreenSetsTheWishesThePyramidPaysTheOneCollectedAfterAComebackAndTheDiamondBoardItsItems() throws Exception {
        // SILVER (x20) first, then GOLD (x25)
        cheat(3, 4);
        long before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        LobbyLaunch.await(screen.getBetController()::isEnabled, 20);
        SymbolEvaluator round = ReflectionHelpers.getField(slot, "table");
        long bet = round.getTotalBet();
        long reelWin = round.getSpinResult().getWin();
        // the countdown spends the first wish; the pyramid turns and stops on x20
        awaitWish(20 * bet, 3);
        assertEquals(before - bet + reelWin, start.balance());

        // the player leaves the game with the pyramid open and comes back: the server hands the
        // bonus back (the wish drawn, the wishes left) and the pyramid shows it again
        start = start.reopen(TempleTroveActivity.class, TempleTroveActivityTest::layFiles);
        attach();
        awaitWish(20 * bet, 3);
        BonusPanel wishPanel = screen.getBetController().getBonusPanel();
        // another wish replaces x20; collect pays x25
        press(ReflectionHelpers.getField(wishPanel, "startButton"));
        awaitWish(25 * bet, 2);
        press(ReflectionHelpers.getField(wishPanel, "collectButton"));
        awaitBetting(10);
        assertFalse(screen.getBetController().isEnabled());
        long expected = before - bet + reelWin + 25 * bet;
        LobbyLaunch.await(() -> start.balance() == expected && slot.regulation.getBalance() == expected, 10);

        // DIAMOND at the first wish; the board's items as the panel leaves them: 10, 15, 25, collect
        cheat(5);
        long beforeDiamond = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        DiamondBonusScreen diamond = screen.getSpinController();
        SymbolEvaluator diamondRound = ReflectionHelpers.getField(slot, "table");
        BonusPickerController board = ReflectionHelpers.getField(slot, "gambleBonus");
        LobbyLaunch.await(diamond::isEnabled, 40);
        BonusCell[][] cells = ReflectionHelpers.getField(diamond.getBoard(), "cells");
        // a cell a row, from the bottom row up; each row opens when the cell before is revealed
        for (int row = 0; row < 4; row++) {
            int next = row + 1;
            press(cells[row][row]);
            LobbyLaunch.await(() -> next == (int) ReflectionHelpers.getField(board, "pickIndex"), 10);
        }
        awaitBetting(30);
        assertFalse(board.isRunning());
        assertEquals(50 * bet, board.getTotalWin());
        long expectedDiamond = beforeDiamond - bet + diamondRound.getSpinResult().getWin();
        LobbyLaunch.await(() -> start.balance() == expectedDiamond && slot.regulation.getBalance() == expectedDiamond, 10);
    }
}
