/*
 * Supplies per-payline drawing details to the HotNumberBoard base for every PayLine value. A
 * texture and a colour code are chosen by line index, and a fractional row and a horizontal offset
 * are chosen by a switch on the line. Beyond the constant colour table the renderer keeps no
 * state.
 */
package com.bralevo.nativecasino.game.horror.board.line;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.hotelofhorror.model.PayLine;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;

public class WinLineRenderer extends HotNumberBoard {

    /**
     * Twenty-five six-digit hex colour codes, read by line index, so getLineIndex must return 0 to
     * 24.
     */
    private static final String[] colors = new String[] {"ffde00","02a700","1ae500","00baff","a900ff","0100ec",
            "f100f0","ff9600","ff0700","a68d3d","8402fa","d951f7","30ee82","ffb25d","e883e0","ffe96c",
            "d93233","8a6538","97d64a","d7004b","91d800","7adbf8","49ff4a","77b977","ff77cc"};

    public WinLineRenderer(int columns, int rows, float width, float height) {
        // The base board is built from all PayLine values together with the shared assets and
        // dimension settings.
        super(columns, rows, width, height, PayLine.values(), HotelOfHorrorAssets.getInstance(), Services.getAvatarAssets());
    }

    @Override
    protected Texture getCellImage(com.bralevo.nativecasino.game.model.PayLine payLine) {
        return HotelOfHorrorAssets.getInstance().getPaylineTexture(payLine.getLineIndex());
    }

    @Override
    protected String getCellLabel(com.bralevo.nativecasino.game.model.PayLine payLine) {
        return colors[payLine.getLineIndex()];
    }

    /**
     * Picks one of five heights spaced in sixths, from 1/6 to 5/6; LINE_3 and any value not listed
     * fall to the default of 1/6.
     */
    @Override
    protected float getCellRow(com.bralevo.nativecasino.game.model.PayLine payLine) {
        switch ((PayLine) payLine) {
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
                return 0.5f;
            case LINE_2:
                return 5.f / 6.f;
            case LINE_6:
            case LINE_12:
            case LINE_14:
            case LINE_16:
                return 2.f / 3.f;
            case LINE_7:
            case LINE_13:
            case LINE_15:
            case LINE_17:
                return 1.f / 3.f;
            default:
                return 1.f / 6.f;
        }
    }

    /**
     * Returns one of three offsets within width w: half of it, winLineWidth, or w less
     * winLineWidth. With w 200 and winLineWidth 30 these are 100, 30 and 170. The cases listed
     * just above default fall through to the same w less winLineWidth.
     */
    @Override
    protected float getCellOffset(com.bralevo.nativecasino.game.model.PayLine payLine, float w) {
        switch ((PayLine) payLine) {
            case LINE_1:
            case LINE_2:
            case LINE_3:
            case LINE_8:
            case LINE_9:
            case LINE_10:
            case LINE_11:
                return w * .5f;
            case LINE_4:
            case LINE_7:
            case LINE_12:
            case LINE_15:
            case LINE_17:
            case LINE_18:
            case LINE_20:
            case LINE_23:
            case LINE_25:
                return Services.getAvatarAssets().winLineWidth;
            case LINE_5:
            case LINE_6:
            case LINE_13:
            case LINE_14:
            case LINE_16:
            case LINE_19:
            case LINE_21:
            case LINE_22:
            case LINE_24:
            default:
                return w - Services.getAvatarAssets().winLineWidth;
        }
    }

}
