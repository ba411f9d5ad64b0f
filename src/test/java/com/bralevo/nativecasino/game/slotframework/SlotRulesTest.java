/*
 * Builds slot engines directly, spins them at fixed reel stops and checks what they report: line
 * wins, wild runs, scatter pays, bet and line stepping, a free-spins round and autoplay counting.
 * Each test builds its own engine, so no state is shared between tests. The two helpers turn
 * varargs into the raw lists that the engine constructors and spin take.
 */
package com.bralevo.nativecasino.game.slotframework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bralevo.nativecasino.game.clovergold.model.Payline;
import com.bralevo.nativecasino.game.clovergold.model.ReelSymbol;
import com.bralevo.nativecasino.game.clovergold.model.ScatterEvaluator;
import com.bralevo.nativecasino.game.clovergold.model.SlotGame;
import com.bralevo.nativecasino.game.football.model.FootballGameConfig;
import com.bralevo.nativecasino.game.football.model.FreeSpinsGame;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The slot framework's rules (game.model: SlotEngine, BetSelector, WinLine, BonusData, SpinStats)
 * through the engines and configs of two slot games: Clover Gold (25 lines, no free spins) and
 * Football Carnival (3 scatters give 10 free spins with a stepping multiplier).
 */
public class SlotRulesTest {

    /**
     * One boxed Integer per reel, in reel order; spin reads the list as the stop of each of the
     * five reels.
     */
    private static ArrayList stops(int... stops) {
        ArrayList list = new ArrayList();
        for (int stop : stops) {
            list.add(stop);
        }
        return list;
    }

    /**
     * Each bet is boxed to a Long to fill the bet list; the engine starts on the first bet of the
     * list, as the test at 251 expects.
     */
    private static SlotEngine cloverGold(long... bets) {
        List list = new ArrayList();
        for (long bet : bets) {
            list.add(bet);
        }
        return new ScatterEvaluator(new SlotGame(), list);
    }

    @Test
    public void linesPayTheRunFromTheFirstReelWithWildsStandingIn() {
        SlotEngine engine = cloverGold(5);
        // grid 5 2 6 | 5 6 4 | 4 7 W | 8 5 3 | 8 W 7: line 15 reads 6 6 W 5 and line 18 reads 5 5 W 8
        engine.spin(stops(20, 6, 13, 20, 2));
        SpinResult result = engine.getSpinResult();
        // Three symbols per reel, reel after reel, with a wild shown as 0; scatter positions at
        // 241 index into this same layout.
        assertArrayEquals(new int[] {5, 2, 6, 5, 6, 4, 4, 7, 0, 8, 5, 3, 8, 0, 7}, result.getReelSymbols());
        List<WinLine> lines = result.getWinLines();
        assertEquals(2, lines.size());
        assertSame(Payline.LINE_15, lines.get(0).getPayLine());
        assertSame(ReelSymbol.SYMBOL_8, lines.get(0).getSymbol());
        assertEquals(3, lines.get(0).getCount());
        // Five times the line bet of 5 gives 25.
        assertEquals(5 * 5, lines.get(0).getWin());
        assertSame(Payline.LINE_18, lines.get(1).getPayLine());
        assertEquals(5 * 6, lines.get(1).getWin());
        // 55 is the two line wins, 25 + 30; there is no scatter win to add.
        assertEquals(55, result.getWin());
        assertFalse(result.getScatter().isWinning());
    }

    @Test
    public void onlyTheActiveLinesPay() {
        SlotEngine engine = cloverGold(5);
        engine.setLineCountAndBet(1, 5);
        engine.spin(stops(20, 6, 13, 20, 2));
        assertEquals(0, engine.getSpinResult().getWinLines().size());
        assertEquals(0, engine.getSpinResult().getWin());
    }

    @Test
    public void leadingWildsPayTheBetterOfTheWildRunAndTheSymbolRun() {
        SlotEngine engine = cloverGold(2);
        engine.setLineCountAndBet(1, 2);
        // line 1 reads W W 4 4 8: two wilds pay 20, four of SYMBOL_4 pay 50
        engine.spin(stops(1, 4, 2, 21, 1));
        WinLine line = (WinLine) engine.getSpinResult().getWinLines().get(0);
        assertSame(ReelSymbol.SYMBOL_4, line.getSymbol());
        assertEquals(4, line.getSymbolCount());
        // The symbol run's 50 times the line bet of 2 gives 100, which beats the two-wild run.
        assertEquals(100, line.getWinAmount());
    }

    @Test
    public void scattersPayAnywhereOnTheTotalBet() {
        SlotEngine engine = cloverGold(1);
        engine.spin(stops(15, 15, 25, 8, 0));
        BonusData scatter = engine.getSpinResult().getScatter();
        assertEquals(4, scatter.getCount());
        // With three cells per reel, positions 1, 4, 7 and 10 are the middle cell of reels one to
        // four.
        assertArrayEquals(new int[] {1, 4, 7, 10}, scatter.getPositions());
        // four scatters pay 60 times the total bet of 25; six are needed for the feature
        assertEquals(1500, scatter.getWin());
        // The scatter wins money but does not start the feature.
        assertTrue(scatter.isWinning());
        assertFalse(scatter.isBonusTriggered());
        assertEquals(1500, engine.getSpinResult().getWin());
    }

    @Test
    public void betArithmeticWrapsAndMaxBetTakesAllLines() {
        SlotEngine engine = cloverGold(5, 1, 10, 2);
        // the first bet of the list, on all 25 lines
        assertEquals(5, engine.getBet());
        // A bet of 5 on 25 lines gives 125.
        assertEquals(125, engine.getTotalBet());
        engine.increaseLines();
        // Stepping the lines up from 25 wraps to 1.
        assertEquals(1, engine.getLineCount());
        assertEquals(5, engine.getTotalBet());
        assertArrayEquals(new int[] {1, 0, 0, 0, 0}, Arrays.copyOf(engine.getLineMask(), 5));
        // The expected bets follow ascending order (1, 2, 5, 10), not list order: 5 steps to 10,
        // and the next step wraps to 1.
        engine.nextBet();
        assertEquals(10, engine.getTotalBet());
        engine.nextBet();
        assertEquals(1, engine.getBet());
        engine.selectMaxBet();
        assertEquals(25, engine.getLineCount());
        // Max bet takes the largest bet, 10, on all 25 lines: 250.
        assertEquals(250, engine.getTotalBet());
    }

    @Test
    public void threeScattersStartTenFreeSpinsThatEndTheRound() {
        FootballGameConfig config = new FootballGameConfig();
        SlotEngine engine = new FreeSpinsGame(config, new ArrayList(Arrays.asList(1L)));
        engine.spin(stops(46, 14, 13, 5, 5));
        assertTrue(engine.getSpinResult().getScatter().isBonusTriggered());
        assertEquals(10, engine.getSpinStats().getFreeSpins());
        // The award alone leaves the spin type REGULAR; free spins start only with enterFreeSpins.
        assertEquals(SpinType.REGULAR, engine.getSpinType());

        engine.enterFreeSpins();
        for (int spin = 1; spin <= 10; spin++) {
            assertTrue(engine.isFreeSpin());
            engine.spin(stops(46, 13, 37, 0, 0));
            // free spins never trigger again
            assertFalse(engine.getSpinResult().getScatter().isBonusTriggered());
            assertEquals(10 - spin, engine.getSpinStats().getFreeSpins());
            // Called after each free spin; after the tenth it returns the engine to regular spins,
            // as 288 checks.
            engine.checkFreeSpinsEnd();
        }
        // the multiplier starts at 2 and steps up at 8, 6, 4 and 2 spins left
        assertEquals(6, engine.getSpinStats().getSpinCount());
        assertEquals(SpinType.REGULAR, engine.getSpinType());
    }

    @Test
    public void autoplayCountsItsSpinsDownUnlessItRunsUntilTheFeature() {
        AutoPlay autoPlay = new AutoPlay();
        autoPlay.start(AutoPlayMode._10);
        for (int spin = 1; spin < 10; spin++) {
            // Nine spins of a ten-spin autoplay leave it running; the tenth ends it.
            autoPlay.onSpin();
        }
        assertTrue(autoPlay.isActive());
        autoPlay.onSpin();
        assertFalse(autoPlay.isActive());

        autoPlay.start(AutoPlayMode.UNTIL_FEATURE);
        for (int spin = 1; spin <= 200; spin++) {
            // Two hundred spins do not end UNTIL_FEATURE; here only stop does.
            autoPlay.onSpin();
        }
        assertTrue(autoPlay.isActive());
        autoPlay.stop();
        assertFalse(autoPlay.isActive());
    }
}
