/*
 * Adapts the hot-number board to the Gladiator pay lines: the constructor passes every
 * GladiatorPayLine value, the Gladiator resources and the background layout to the base class, and
 * each override answers a per-line query either by line index or by a switch over the enum.
 */
package com.bralevo.nativecasino.game.reel.animation;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.gladiator.GladiatorPayLine;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;

public class WinLineLayer extends HotNumberBoard {

    /**
     * Twenty-five six-hex-digit labels indexed by getLineIndex, so valid indices are 0 to 24.
     */
    private static final String[] CELL_COLORS = {
            "e4dc10", "8442b3", "fe80d4", "bd65fc", "d229c8", "6bfd67",
            "83ca3d", "c8b356", "80ced7", "a2b634", "ffb81a", "8085d7",
            "d84242", "ae015f", "7c2a06", "61c76a", "ff7f53", "911f95",
            "dfbf77", "3474b6", "fe7696", "67fdce", "6c8a00", "343ab6",
            "916104",
    };

    public WinLineLayer(int rowCount, int columnCount, float cellWidth, float cellHeight) {
        super(rowCount, columnCount, cellWidth, cellHeight, GladiatorPayLine.values(),
                GladiatorResources.getInstance(), Services.getBackgroundAssets());
    }

    @Override
    protected Texture getCellImage(com.bralevo.nativecasino.game.model.PayLine what) {
        return GladiatorResources.getInstance().getLineTexture(what.getLineIndex());
    }

    @Override
    protected String getCellLabel(com.bralevo.nativecasino.game.model.PayLine what) {
        return CELL_COLORS[what.getLineIndex()];
    }

    @Override
    protected float getCellRow(com.bralevo.nativecasino.game.model.PayLine item) {
        switch ((GladiatorPayLine) item) {
            case LINE_14:
            case LINE_16:
            case LINE_12:
            case LINE_6:
                return 2f / 3;
            case LINE_22:
            case LINE_1:
            case LINE_5:
            case LINE_21:
            case LINE_23:
            case LINE_11:
            case LINE_10:
            case LINE_9:
            case LINE_8:
            case LINE_4:
            case LINE_19:
            case LINE_18:
            case LINE_25:
            case LINE_24:
            case LINE_20:
                return 1f / 2;
            case LINE_17:
            case LINE_13:
            case LINE_7:
            case LINE_15:
                return 1f / 3;
            case LINE_2:
                return 5f / 6;
            case LINE_3:
            default:
                return 1f / 6;
        }
    }

    /**
     * Three outcomes: seven lines sit at half the cell, so cellWidth 100 gives 50; nine lines use
     * the background layout's winLineWidth; LINE_5 and all others get cellWidth minus the dialog
     * layout's winLineWidth.
     */
    @Override
    protected float getCellOffset(com.bralevo.nativecasino.game.model.PayLine item, float cellWidth) {
        switch ((GladiatorPayLine) item) {
            case LINE_1:
            case LINE_11:
            case LINE_10:
            case LINE_9:
            case LINE_8:
            case LINE_2:
            case LINE_3:
                return .5f * cellWidth;
            case LINE_25:
            case LINE_23:
            case LINE_20:
            case LINE_18:
            case LINE_12:
            case LINE_7:
            case LINE_4:
            case LINE_17:
            case LINE_15:
                return Services.getBackgroundAssets().winLineWidth;
            case LINE_5:
            default:
                return cellWidth - Services.getDialogAssets().winLineWidth;
        }
    }
}
