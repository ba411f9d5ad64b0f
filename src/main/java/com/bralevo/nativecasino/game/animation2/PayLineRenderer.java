/*
 * Supplies per-line details for a pay-line board built over every Payline value: a texture and a
 * colour string looked up by line index, a vertical position as a fraction of height, and a
 * horizontal offset. The base board calls these getters, so every PayLine it passes is one of the
 * Payline values handed to it here.
 */
package com.bralevo.nativecasino.game.animation2;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.model.PayLine;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;
import com.bralevo.nativecasino.game.slots.symbols.Payline;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class PayLineRenderer extends HotNumberBoard {

    // RGB hex colour per line index
    private static final String[] lineColors = new String[]{
            "ff0000",  "0072ff",  "00ba16",  "009e14",  "b500ba",   "edfc6c",  "02b28c",
            "5b62d4",  "2d9e38",  "a516a0",  "d9d86c",  "74d800",   "00b49b",  "007711",
            "870587",  "0016ff",  "66d079",  "075eb2",  "a3a30a",   "d45bc5",  "df4a00",
    };

    /**
     * All lines come from Payline.values(), which is why the getters below can cast each PayLine
     * to Payline.
     */
    public PayLineRenderer(int rows, int columns, float width, float height) {
        super(rows, columns, width, height, Payline.values(), TempleTroveGame.getInstance(), Services.getSoundAssets());
    }

    @Override
    protected Texture getCellImage(PayLine payLine) {
        return TempleTroveGame.getInstance().getPaylineTexture(payLine.getLineIndex());
    }

    @Override
    protected String getCellLabel(PayLine payLine) {
        // Indexed by getLineIndex, so the index must fall within the 21 entries, 0 to 20.
        return lineColors[payLine.getLineIndex()];
    }

    /**
     * Gives a fraction of the board height for each line: 1/2, 5/6, 1/6, 2/3 or 1/3. Any value not
     * listed falls to the default 1/6, the same as LINE_3.
     */
    @Override
    protected float getCellRow(PayLine payLine) {
        float row;
        switch ((Payline) payLine) {
            case LINE_1:
            case LINE_4:
            case LINE_5:
            case LINE_6:
            case LINE_7:
            case LINE_8:
            case LINE_9:
                row = 1f / 2f;
                break;
            case LINE_2:
                row = 5f / 6f;
                break;
            case LINE_3:
                row = 1f / 6f;
                break;
            case LINE_10:
            case LINE_12:
            case LINE_14:
            case LINE_16:
            case LINE_18:
            case LINE_21:
                row = 2f / 3f;
                break;
            case LINE_11:
            case LINE_13:
            case LINE_15:
            case LINE_17:
            case LINE_19:
            case LINE_20:
                row = 1f / 3f;
                break;
            default:
                row = 1f / 6f;
        }
        return row;
    }

    /**
     * Returns a distance rather than a factor: half the cell, the win line width, or the cell less
     * that width. With cellWidth 100 and winLineWidth 12 these are 50, 12 and 88. Lines not
     * listed, such as LINE_5 and LINE_10, take the last.
     */
    @Override
    protected float getCellOffset(PayLine payLine, float cellWidth) {
        float offsetMultiplier;
        switch ((Payline) payLine) {
            case LINE_2:
            case LINE_1:
            case LINE_6:
            case LINE_7:
            case LINE_8:
            case LINE_9:
            case LINE_3:
                offsetMultiplier = 1f / 2f * cellWidth;
                break;
            case LINE_4:
            case LINE_11:
            case LINE_15:
            case LINE_17:
            case LINE_19:
            case LINE_12:
            case LINE_21:
                offsetMultiplier = Services.getSoundAssets().winLineWidth;
                break;
            default:
                offsetMultiplier = cellWidth - Services.getSoundAssets().winLineWidth;
        }
        return offsetMultiplier;
    }
}
