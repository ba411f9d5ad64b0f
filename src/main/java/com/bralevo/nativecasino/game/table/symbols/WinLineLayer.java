/*
 * Win-line layer for the football board, built on HotNumberBoard with every Payline value. Its
 * overridden hooks give each line a texture, a hex color label, a row fraction and a horizontal
 * offset. It also places a SymbolAnimation behind the cells, hidden until refreshCells is called;
 * startHighlight and stopHighlight turn its looping on and off.
 */
package com.bralevo.nativecasino.game.table.symbols;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;
import com.bralevo.nativecasino.game.football.model.Payline;
import com.bralevo.nativecasino.game.model.PayLine;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;

/**
 * <h1>WinLineLayer class.</h1> Canvas to draw win lines over the grid cells
 */
public class WinLineLayer extends HotNumberBoard{

    /**
     * Fifty six-digit hex color strings, looked up by line index in getCellLabel, so the array
     * needs an entry for every index a Payline can return.
     */
    private static final String[] SYMBOL_COLORS = {
                "ffea00", "2648e4", "eb0409", "c957ff", "fa06d8", "00ff46", "55cc02", "cba636",
                "26c2ca", "ffb100", "94c100", "6471d0", "ff73d8", "d4006b", "8c1f00", "00ff46",
                "ff7048", "9d0a91", "eebc6f", "007abd", "ff5b8f", "728736", "00ffc9", "452dc6",
                "814c00", "8c3db3", "cb0020", "d27d00", "bc7bd5", "7cff3c", "8b77f3", "ff7c01",
                "00ffda", "fa8f00", "a45cc8", "ff30c9", "9f6cc0", "68caff", "f6759b", "ff2867",
                "ffb62a", "ad7612", "02d501", "21a0e2", "00ff00", "65830f", "f3e738", "f14554",
                "00c8d3", "00ff00"
            };

    private SymbolAnimation highlight;


    public WinLineLayer(int x, int y, float w, float h){
        super(x, y, w, h, Payline.values(), FootballCarnivalAssets.getInstance(), Services.getFontAssets());
        final FootballCarnivalDimens iconAssets = Services.getIconAssets();
        highlight = new SymbolAnimation();
        // Centers the highlight at a point 2.5 symbol widths plus two reel gaps across and 1.5
        // symbol heights up; for example, symbolWidth 200, reelDistance 10 and a 180 wide
        // highlight give x = 500 + 20 - 90 = 430.
        highlight.setPosition((int) (iconAssets.symbolWidth*2.5 + iconAssets.reelDistance * 2 - highlight.getWidth() / 2.0f),
                (int) (iconAssets.symbolHeight*1.5f - highlight.getHeight() / 2.0f));
        highlight.setVisible(false);
        cellGroup.addActor(highlight);
        // toBack places it behind the actors already in cellGroup, so cells and lines draw over
        // it.
        highlight.toBack();
    }

    public void refreshCells(){                     highlight.setVisible(true);      }

    public void hideHighlight(){                    highlight.setVisible(false);     }

    public void startHighlight(){                   highlight.startAnimating();      }

    public void stopHighlight(){                    highlight.stopAnimating();       }

    @Override
    protected Texture getCellImage(PayLine line) {
        // The texture is chosen by the line's index alone.
        return FootballCarnivalAssets.getInstance().getLineTexture(line.getLineIndex());
    }

    @Override
    protected String getCellLabel(PayLine line) {
        return SYMBOL_COLORS[line.getLineIndex()];
    }

    @Override
    protected float getCellRow(PayLine line) {
        // The cast requires a Payline. Listed lines return 2/3, 1/3 or, for most, 1/2; LINE_2
        // returns 5/6, and any line not listed, such as LINE_3, falls through to 1/6.
        switch ((Payline)line) {
            case LINE_49:
            case LINE_32:
            case LINE_16:
            case LINE_14:
            case LINE_12:
            case LINE_6:
                       return (2.0f / 3.0f);
            case LINE_48:
            case LINE_33:
            case LINE_17:
            case LINE_15:
            case LINE_13:
            case LINE_7:
                        return (1.0f / 3.0f);
            case LINE_50:
            case LINE_47:
            case LINE_46:
            case LINE_45:
            case LINE_44:
            case LINE_43:
            case LINE_42:
            case LINE_41:
            case LINE_40:
            case LINE_39:
            case LINE_38:
            case LINE_37:
            case LINE_36:
            case LINE_35:
            case LINE_34:
            case LINE_31:
            case LINE_30:
            case LINE_29:
            case LINE_28:
            case LINE_27:
            case LINE_26:
            case LINE_25:
            case LINE_24:
            case LINE_23:
            case LINE_22:
            case LINE_21:
            case LINE_20:
            case LINE_19:
            case LINE_18:
            case LINE_11:
            case LINE_10:
            case LINE_9:
            case LINE_8:
            case LINE_5:
            case LINE_4:
            case LINE_1:
                        return 0.5f;
            case LINE_2:
                        return (5.0f / 6.0f);
            default:
                        return (1.0f / 6.0f);
        }
    }

    @Override
    protected float getCellOffset(PayLine line, float xStep) {
        // The offset comes from xStep. The first group returns half a step, the next two groups
        // return the configured winLineWidth, and every other line, such as LINE_5 or LINE_6,
        // returns xStep minus winLineWidth. For example, xStep 200 and winLineWidth 30 give 100,
        // 30 or 170.
        switch ((Payline)line) {
            case LINE_2:
            case LINE_1:
            case LINE_8:
            case LINE_9:
            case LINE_10:
            case LINE_11:
            case LINE_26:
            case LINE_27:
            case LINE_29:
            case LINE_38:
            case LINE_46:
            case LINE_47:
            case LINE_3:
                return xStep / 2.0f;
            case LINE_7:
            case LINE_15:
            case LINE_17:
            case LINE_35:
            case LINE_37:
            case LINE_4:
            case LINE_18:
            case LINE_20:
            case LINE_23:
            case LINE_25:
            case LINE_28:
            case LINE_31:
            case LINE_40:
            case LINE_43:
            case LINE_44:
            case LINE_50:
                return Services.getIconAssets().winLineWidth;
            case LINE_12:
            case LINE_32:
            case LINE_49:
                return Services.getIconAssets().winLineWidth;
            default:
                return xStep - Services.getIconAssets().winLineWidth;
        }
    }
}
