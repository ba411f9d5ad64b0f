package com.bralevo.nativecasino.game.horror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralevo.nativecasino.game.hohpaytable.PaytableScreen;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorScreen;
import com.bralevo.nativecasino.game.hotelbonus.BonusScreen;
import com.bralevo.nativecasino.game.hotelofhorror.model.HotelOfHorrorSlotGame;
import com.bralevo.nativecasino.game.hotelofhorror.model.Symbol;
import com.bralevo.nativecasino.game.hotelofhorror.network.BettingGameScreen;
import com.bralevo.nativecasino.game.hotelofhorror.network.PayoutTracker;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.ui.activities.HotelOfHorrorActivity;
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
 * Hotel of Horror started from the lobby with the intent it builds (SlotGameStart), played
 * through its controls: the spin to the game server stand-in and back, the ghost-train bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelOfHorrorActivityTest {
    private SlotGameStart<HotelOfHorrorActivity> start;
    private HotelOfHorrorScreen screen;
    private BettingGameScreen slot;
    private ControlsStage controls;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("hotelofhorror", HotelOfHorrorActivity.class,
                () -> GamePackageFiles.layFor(HotelOfHorrorAssets.getInstance(), "hotel_of_horror"));
        screen = ReflectionHelpers.getField(start.game.get(), "gameController");
        start.host.awaitUntil(() -> ReflectionHelpers.getField(screen, "stage") != null, 60000);
        controls = ReflectionHelpers.getField(screen, "reelController");
        slot = ReflectionHelpers.getField(start.game.get(), "gameService");
        LobbyLaunch.await(() -> slot.regulation.getBalance() == start.balance(), 10);
    }

    @After
    public void stop() {
        start.close();
    }

    /** Whether the handle and max bet take touches and the left panel is out, as the game thread sees them. */
    private String controls() {
        return start.host.call(() -> SlotGameStart.handle(controls.getRightPanel()).isTouchable() + " "
                + controls.getLeftPanel().getChildren().peek().isTouchable() + " " + ReflectionHelpers.getField(controls.getLeftPanel(), "state"));
    }

    @Test
    public void aSpinTakesTheBetAndPaysTheWinTheServerDrew() throws Exception {
        // no scatter and no bonus symbol in view
        start.lobby.server.slots.stack(1, 1, 1, 1, 1);
        long before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        // while the reels spin: handle and max bet locked, the left panel away
        assertEquals("false false HIDE", controls());
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "phase").toString()), 20);
        HotelOfHorrorSlotGame round = ReflectionHelpers.getField(slot, "spinState");
        assertEquals(before - round.getTotalBet() + round.getSpinResult().getWin(), start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());
        assertEquals("true true VISIBLE", controls());
    }

    @Test
    public void thePaytableFromTheMenuTurnsItsPagesAndCloses() throws Exception {
        start.game.get().showPaytable();
        PaytableScreen paytable = ReflectionHelpers.getField(screen, "pauseState");
        assertTrue(paytable.isEnabled());
        // background, four pages, then the previous and next arrows and the back button
        start.tap(paytable.getActors().get(6));
        assertTrue(paytable.getActors().get(2).isVisible());
        assertFalse(paytable.getActors().get(1).isVisible());
        start.tap(paytable.getActors().get(7));
        assertFalse(paytable.isEnabled());
    }

    @Test
    public void aSecondTapWhileTheReelsSpinStartsNoSecondRound() throws Exception {
        start.lobby.server.slots.stack(1, 1, 1, 1, 1);
        long before = start.balance();
        // the second tap comes while the first round's reels spin: refused, no second bet
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "phase").toString()), 20);
        HotelOfHorrorSlotGame round = ReflectionHelpers.getField(slot, "spinState");
        assertEquals(before - round.getTotalBet() + round.getSpinResult().getWin(), start.balance());
    }

    @Test
    public void twoScattersLockTheirReelsForAFreeRespin() throws Exception {
        // scatters in view on reels 1 and 3; the respin's other reels stacked too (drawn at random
        // they could open the ghost train, which waits for the player)
        start.lobby.server.slots.stack(19, 1, 7, 1, 1);
        start.lobby.server.slots.stack(19, 1, 7, 1, 1);
        long before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        HotelOfHorrorSlotGame round = ReflectionHelpers.getField(slot, "spinState");
        LobbyLaunch.await(() -> round.getSpinType() == SpinType.RESPIN, 20);
        assertEquals(before - round.getTotalBet() + round.getSpinResult().getWin(), start.balance());
        long respinFrom = start.balance();
        // the handle stays locked for the respin: the player flings the reels (FlingListener)
        start.host.call(() -> {
            slot.onFling();
            return null;
        });
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "phase").toString()), 20);
        // the locked reels kept their scatters; the respin took no bet
        assertEquals(Symbol.SCARETTER.getId(), round.getReelResults()[1]);
        assertEquals(Symbol.SCARETTER.getId(), round.getReelResults()[7]);
        assertEquals(respinFrom + round.getSpinResult().getWin(), start.balance());
        assertEquals(start.balance(), slot.regulation.getBalance());
    }

    @Test
    public void theGhostTrainPaysEachStageTimesTheBet() throws Exception {
        // three bonus symbols in view (reels 1 to 3), no scatter
        start.lobby.server.slots.stack(13, 24, 4, 1, 1);
        long before = start.balance();
        start.tap(SlotGameStart.handle(controls.getRightPanel()));
        BonusScreen train = ReflectionHelpers.getField(screen, "stage");
        LobbyLaunch.await(train::isEnabled, 20);
        // a direction at each of the five junctions, the ride's end, then continue
        for (int i = 0; i < 5; i++) {
            int direction = i % 2;
            start.host.call(() -> {
                train.chooseDirection(direction);
                return null;
            });
        }
        start.host.call(() -> {
            train.endBonus();
            train.complete();
            return null;
        });
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(slot, "phase").toString()), 20);
        // the reels' win and the five stages (multiplier x total bet each), settled on both sides
        PayoutTracker stages = ReflectionHelpers.getField(slot, "payoutTracker");
        HotelOfHorrorSlotGame round = ReflectionHelpers.getField(slot, "spinState");
        assertTrue(round.getSpinResult().getWin() >= stages.getTotalWin());
        long expected = before - round.getTotalBet() + round.getSpinResult().getWin();
        LobbyLaunch.await(() -> start.balance() == expected && slot.regulation.getBalance() == expected, 10);
    }
}
