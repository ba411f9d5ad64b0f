/*
 * Checks the roulette bet model against the board's rules, using BetTypeFactory's full list of
 * fields and a few named ones. Each field's numbers must lie on a 0 to 36 board, and its payout
 * must equal 36 divided by the count of distinct numbers, minus one. readTable copies the stub
 * table file into the game package root and builds a TableLayout, which gives the fields their
 * indexes. The index test and RouletteRoundsTest's setUp both call it before reading bet ids.
 * Other tests cover neighbour chips, merging stakes on one field, and limits chosen by bet kind
 * and by the table.
 */
package com.bralevo.nativecasino.game.roulette;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetTypeFactory;
import com.bralevo.nativecasino.game.roulette.bets.street.SplitBet;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette.board.RouletteSlot;
import com.bralevo.nativecasino.game.roulette.board.TableLayout;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.Limits;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RoLimits;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the board rests on, through the game's bet model: what each field covers and pays,
 * the fields the table file names, neighbour bets, merging stakes, and the limits per bet kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouletteBetRulesTest {

    @Test
    public void everyFieldCoversBoardNumbersAndPaysByItsCount() {
        for (Object o : BetTypeFactory.allBetTypes()) {
            BetType field = (BetType) o;
            Set<Integer> covered = new HashSet<>();
            for (int n : field.getNumbers()) {
                // The message names the field and the number, so a failure shows which field
                // strays off the board.
                assertTrue(field + " covers " + n, n >= 0 && n <= 36);
                covered.add(n);
            }
            // The set counts repeated numbers once, and the division is integer division: a
            // straight pays 36/1 - 1 = 35, a split 36/2 - 1 = 17, an 18-number field 36/18 - 1 =
            // 1, and a field with no numbers would divide by zero and throw.
            assertEquals(field.toString(), 36 / covered.size() - 1, field.getPayout());
        }
    }

    /** Lays the game package's table file where the game reads it, and has the board read it. */
    static void readTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Initialisation runs only while no token is set, so the repeated calls from every test
        // that reads the table skip it after the first one.
        if (ConfigManager.getToken() == null) {
            ConfigManager.init(new JSONObject(), app.getPackageName());
        }
        // Points Gdx.files at the Robolectric application's assets and files directory, so file
        // lookups made while the board reads its table resolve on the test device.
        Gdx.files = new AndroidFiles(app.getAssets(), app.getFilesDir().getAbsolutePath());
        File table = new File(GamePackageFiles.root(), "roulette/tablefields.json");
        // The roulette folder may not exist yet; without it Files.copy would fail.
        table.getParentFile().mkdirs();
        // REPLACE_EXISTING lets later calls overwrite a copy left by an earlier test instead of
        // throwing FileAlreadyExistsException.
        Files.copy(new File(RouletteRoundsTest.TABLE_FIELDS).toPath(), table.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The instance is dropped: only its reading of the file matters, after which getBetId
        // returns the file's indexes.
        new TableLayout();
    }

    @Test
    public void theTableFileGivesEveryFieldItsIndex() throws Exception {
        readTable();

        Set<Integer> indexes = new HashSet<>();
        for (Object o : BetTypeFactory.allBetTypes()) {
            indexes.add(((BetType) o).getBetId());
        }
        // Equal sizes mean no two fields share an index.
        assertEquals(BetTypeFactory.allBetTypes().size(), indexes.size());
        // No field may be left at -1, the value mapIndex returns for a position off the board.
        assertFalse(indexes.contains(-1));
        assertEquals(17, StraightBet.STRAIGHT_17.getBetId());
    }

    @Test
    public void neighbourBetPutsTheChipOnEachNeighbour() {
        // With 2 neighbours the result has five numbers: 0 itself, then two on each side of it on
        // the wheel.
        assertArrayEquals(new int[] {0, 26, 3, 32, 15}, RouletteSlot.getNeighbourNumbers(StraightBet.STRAIGHT_0, 2));
        // One chip of 10 on each of those five numbers gives 5 bets and a total of 5 × 10 = 50.
        RouletteBets chips = RouletteSlot.getChipsFor(StraightBet.STRAIGHT_0, 10, 2);
        assertEquals(5, chips.getBetCount());
        assertEquals(50, chips.getTotalAmount());
        assertTrue(chips.hasBet(new RouletteBet(StraightBet.STRAIGHT_32, 10)));
    }

    @Test
    public void stakesOnOneFieldAreMerged() {
        RouletteBets bets = new RouletteBets();
        // Two overloads are used on purpose, a field with an amount and a ready RouletteBet, and
        // both must land on the same entry.
        bets.addBet(SplitBet.SPLIT_1_4, 10);
        bets.addBet(new RouletteBet(SplitBet.SPLIT_1_4, 25));
        // 10 + 25 merge into one bet of 35 rather than two bets.
        assertEquals(1, bets.getBetCount());
        assertTrue(bets.hasBet(new RouletteBet(SplitBet.SPLIT_1_4, 35)));
        // Winnings include the returned stake: (17 + 1) × 35 = 630.
        assertEquals((17 + 1) * 35, new RouletteBet(SplitBet.SPLIT_1_4, 35).getWinnings());
    }

    @Test
    public void limitsFollowTheBetKindAndTheTable() {
        // Table limits of 10 to 50000; the three Limits after it are checked below as the
        // even-money minimum (100), the column minimum (50) and the straight maximum (2500).
        Limits table = new Limits(10, 50000);
        PaytableLimits limits = new PaytableLimits(new RoLimits("Standard", GameBettingInfo.empty(), table,
                new Limits(100, 50000), new Limits(50, 25000), new Limits(10, 2500)));
        // The test expects 5000 for a two-number split, twice the 2500 it expects for a straight.
        assertEquals(5000, SplitBet.SPLIT_1_4.getMaxBet(limits));
        assertEquals(2500, StraightBet.STRAIGHT_1.getMaxBet(limits));
        assertEquals(100, BetTypeFactory.findByName("red").getMinBet(limits));
        assertEquals(50, BetTypeFactory.findByName("clmn13_24").getMinBet(limits));
        // 5 is under the table minimum of 10, and 50001 is over its maximum of 50000.
        assertFalse(limits.meetsTableMin(5));
        assertFalse(limits.meetsTableMax(50001));
        // With -1 as both table limits, both checks pass for any stake, from 1 up to
        // Long.MAX_VALUE.
        PaytableLimits unlimited = new PaytableLimits(new RoLimits("", GameBettingInfo.empty(), new Limits(-1, -1),
                table, table, table));
        assertTrue(unlimited.meetsTableMin(1) && unlimited.meetsTableMax(Long.MAX_VALUE));
    }
}
