package com.bralevo.nativecasino.game.roulette.ui.table;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.ColumnDozenBet;
import com.bralevo.nativecasino.game.roulette.bets.street.EvenMoneyBet;
import com.bralevo.nativecasino.game.roulette.bets.street.SixLineBet;
import com.bralevo.nativecasino.game.roulette.bets.street.StreetBet;
import com.bralevo.nativecasino.game.roulette2.Bet;
import com.bralevo.nativecasino.game.roulette2.BetColor;
import com.bralevo.nativecasino.game.roulette2.BetSpot;
import com.bralevo.nativecasino.game.roulette2.NumberBet;
import com.bralevo.nativecasino.game.roulette2.RouletteNumbers;

import java.util.Iterator;

/**
 * The compact betting table, in table cells (the screen is 19 cells wide and 8 high). The table
 * spans 14 by 4.64 cells from ORIGIN: the zero column, twelve columns of three numbers, the
 * "2to1" column; below them the dozen row and the even-money row (0.82 cells each).
 */
public class CompactTable {

    public static final float ORIGIN_X = 2.5f;
    public static final float ORIGIN_Y = 2.0f;

    private static final float ROW_HEIGHT = 0.82f;
    private static final float NUMBERS_Y = 2 * ROW_HEIGHT;

    private Array spots = new Array();

    public CompactTable() {
        add(new NumberBet(BetColor.GREEN, 0), 0, NUMBERS_Y, 1, 3);
        for (Iterator it = RouletteNumbers.createNumberBets().iterator(); it.hasNext();) {
            NumberBet bet = (NumberBet) it.next();
            add(bet, 1 + (bet.getNumber() - 1) / 3, NUMBERS_Y + (bet.getNumber() - 1) % 3, 1, 1);
        }
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType._2to1_FIRST_ROW, "2to1"), 13, NUMBERS_Y, 1, 1);
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType._2to1_SECOND_ROW, "2to1"), 13, NUMBERS_Y + 1, 1, 1);
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType._2to1_THIRD_ROW, "2to1"), 13, NUMBERS_Y + 2, 1, 1);
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType.FIRST_12, "st"), 1, ROW_HEIGHT, 4, ROW_HEIGHT);
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType.SECOND_12, "nd"), 5, ROW_HEIGHT, 4, ROW_HEIGHT);
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType.THIRD_12, "rd"), 9, ROW_HEIGHT, 4, ROW_HEIGHT);
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType._1_18, "1-18"), 1, 0, 2, ROW_HEIGHT);
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType.EVEN, "EVEN"), 3, 0, 2, ROW_HEIGHT);
        add(new Bet(BetColor.RED, com.bralevo.nativecasino.game.roulette2.BetType.RHOMBUS, ""), 5, 0, 2, ROW_HEIGHT);
        add(new Bet(BetColor.BLACK, com.bralevo.nativecasino.game.roulette2.BetType.RHOMBUS, ""), 7, 0, 2, ROW_HEIGHT);
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType.ODD, "ODD"), 9, 0, 2, ROW_HEIGHT);
        add(new Bet(BetColor.NO_COLOR, com.bralevo.nativecasino.game.roulette2.BetType._19_36, "19-36"), 11, 0, 2, ROW_HEIGHT);
    }

    private void add(Bet bet, float x, float y, float width, float height) {
        spots.add(new BetSpot(new Vector2(ORIGIN_X + x, ORIGIN_Y + y), bet, width, height));
    }

    public Iterable getBetSpots() {
        return spots;
    }

    public void clearHighlights() {
        for (int i = 0; i < spots.size; i++) {
            ((BetSpot) spots.get(i)).setSelected(false);
        }
    }

    /** Selects the number spots of the given numbers; the other spots are left as they are. */
    public void highlight(int[] numbers) {
        for (int i = 0; i < spots.size; i++) {
            BetSpot spot = (BetSpot) spots.get(i);
            if (spot.getBet() instanceof NumberBet) {
                for (int number : numbers) {
                    if (((NumberBet) spot.getBet()).getNumber() == number) {
                        spot.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Where a chip on the field sits, in cells from the table's origin: the middle of a number, of
     * a column or of an outside box; on the shared edge or corner for splits and corners (the mean
     * of the covered numbers); on the bottom edge of the numbers for streets and lines.
     */
    public static Vector2 getCellPosition(BetType field) {
        int[] numbers = field.getNumbers();
        if (field instanceof EvenMoneyBet) {
            return new Vector2(2 + 2 * evenMoneyBox((EvenMoneyBet) field), ROW_HEIGHT / 2);
        }
        if (field instanceof ColumnDozenBet) {
            if (numbers[1] - numbers[0] == 3) {
                return new Vector2(13.5f, NUMBERS_Y + (numbers[0] - 1) % 3 + 0.5f);
            }
            return new Vector2(3 + (numbers[0] - 1) / 3, ROW_HEIGHT * 1.5f);
        }
        Vector2 sum = new Vector2();
        for (int number : numbers) {
            sum.add(numberCentre(number));
        }
        sum.scl(1f / numbers.length);
        if (field instanceof StreetBet || field instanceof SixLineBet) {
            sum.y = NUMBERS_Y;
        }
        return sum;
    }

    private static int evenMoneyBox(EvenMoneyBet bet) {
        switch (bet) {
            case LOW: return 0;
            case EVEN: return 1;
            case RED: return 2;
            case BLACK: return 3;
            case ODDS: return 4;
            default: return 5;
        }
    }

    private static Vector2 numberCentre(int number) {
        if (number == 0) {
            return new Vector2(0.5f, NUMBERS_Y + 1.5f);
        }
        return new Vector2(1.5f + (number - 1) / 3, NUMBERS_Y + (number - 1) % 3 + 0.5f);
    }
}
