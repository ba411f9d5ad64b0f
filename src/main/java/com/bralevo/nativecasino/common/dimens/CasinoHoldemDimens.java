/*
 * Layout numbers for one resolution, filled during construction from casino_holdem.xml and then
 * common.xml by matching field names to XML elements; unmatched fields stay 0.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/casino_holdem.xml")
public class CasinoHoldemDimens extends CommonDimens {

    /**
     * The two int fields need whole-number text; the float fields below also accept decimals such
     * as 0.8.
     */
    @DimenField public int chipFontSize;
    @DimenField public int chipCameraY;
    @DimenField public float chipsPanelY;
    @DimenField public float betX;
    @DimenField public float anteBetY;
    @DimenField public float raiseBetX;
    @DimenField public float raiseBetY;
    @DimenField public float aaBetY;

    @DimenField public float bottomPanelButtonY;           // Y
    @DimenField public float bottomPanelButtonPadding;

    @DimenField public float raiseButtonFontScale;
    @DimenField public float foldButtonFontScale;
    @DimenField public float undoButtonFontScale;
    @DimenField public float rebetButtonFontScale;
    @DimenField public float rebet2xButtonFontScale;

    public CasinoHoldemDimens(Resolution resolution) {
        super(resolution);
    }

}
