/*
 * Orders win lines by amount, smallest first; FreeSpinsSpin reverses it to pick each line's
 * largest win.
 */
package com.bralevo.nativecasino.game.gladiator;

import com.bralevo.nativecasino.game.model.WinLine;

import java.util.Comparator;

/**
 * Comparator for resulting lines
 */
class WinComparator implements Comparator {

    final FreeSpinsSpin spin;

    WinComparator(FreeSpinsSpin freeSpinsSpin) {
        spin = freeSpinsSpin;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareWins((WinLine) o1, (WinLine) o2);
    }

    /**
     * Explicit comparisons avoid the overflow that casting a long difference to int could cause.
     */
    public int compareWins(WinLine winLine1, WinLine winLine2) {
        long w1 = winLine1.getWin();
        long w2 = winLine2.getWin();
        if (w1 > w2) {
            return 1;
        } else if (w1 < w2) {
            return -1;
        } else {
            return 0;
        }
    }
}
