/*
 * Supplies the game's per-payline drawing details to the HotNumberBoard base: a texture, a label
 * string, a vertical fraction and a horizontal offset for each payline. The base is built with the
 * values of the race-track PayLine enum, and the row and offset lookups cast their argument to
 * that enum, so callers must pass values of that enum.
 */
package com.bralevo.nativecasino.game.frankiedettori.paint;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.model.PayLine;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;

public class LinePainter extends HotNumberBoard {
    /**
     * One six-character string per payline, 25 in all, returned as the cell label and indexed by
     * getLineIndex, which must therefore lie between 0 and 24.
     */
    private static final String[] LINE_COLORS = new String[]{
            "ffde00", "8442b3", "fe80d4", "d400ff", "b724ae", "6bfd67", "83ca3d", "c8b356", "80ced7", "ffb81a",
            "a2b634", "8085d7", "d84242", "ae015f", "7c2a06", "61c76a", "ff7f53", "911f95", "dfbf77", "3474b6",
            "fe7696", "6c8a00", "67fdce", "343ab6", "8c5e04"
    };

    public LinePainter(int numPayLines, int linesOnScreen, float cellSize, float cellDelta) {
        super(numPayLines, linesOnScreen, cellSize, cellDelta, com.bralevo.nativecasino.game.racetrack.slot.PayLine.values(),
              FrankieDettoriAssets.getInstance(), Services.getDialogAssets());
    }

    @Override protected Texture getCellImage(PayLine payLineIndex) {
        return FrankieDettoriAssets.getInstance().getPaylineTexture(payLineIndex.getLineIndex());
    }

    @Override protected String getCellLabel(PayLine payLineIndex) {
        return LINE_COLORS[payLineIndex.getLineIndex()];
    }

    @Override protected float getCellRow(PayLine payLineIndex) {
        float payLine;
        switch ((com.bralevo.nativecasino.game.racetrack.slot.PayLine) payLineIndex) {
            case LINE_1:
            case LINE_4:
            case LINE_5:
            case LINE_8:
            case LINE_9:
            case LINE_10:
            case LINE_11:
            case LINE_18:
            case LINE_19:
            case LINE_20:
            case LINE_21:
            case LINE_22:
            case LINE_23:
            case LINE_24:
            case LINE_25:
                payLine = 1 / 2f;
                break;
            case LINE_6:
            case LINE_12:
            case LINE_14:
            case LINE_16:
                // The float division runs before the multiply, so this evaluates to about 0.667.
                payLine = 1 / 3f * 2;
                break;
            case LINE_7:
            case LINE_13:
            case LINE_15:
            case LINE_17:
                payLine = 1 / 3f;
                break;
            case LINE_2:
                // 0.8333333f is 5/6 written out, in line with the sixths used by the other cases.
                payLine = 0.8333333f;
                break;
            default: payLine = 1 / 6f;
        }
        return payLine;
    }

    @Override protected float getCellOffset(PayLine payLineIndex, float cellWidth) {
        float payLine;
        switch ((com.bralevo.nativecasino.game.racetrack.slot.PayLine) payLineIndex) {
            case LINE_2:
            case LINE_1:
            case LINE_8:
            case LINE_9:
            case LINE_10:
            case LINE_11:
            case LINE_3:
                payLine = 0.5f * cellWidth;
                break;
            case LINE_12:
            case LINE_4:
            case LINE_18:
            case LINE_20:
            case LINE_22:
            case LINE_25:
            case LINE_7:
            case LINE_15:
            case LINE_17:
                payLine = Services.getDialogAssets().winLineWidth;
                break;
            default:
                payLine = cellWidth - Services.getDialogAssets().winLineWidth;
                break;
        }
        return payLine;
    }
}
