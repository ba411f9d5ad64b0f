/*
 * Layout numbers for one screen resolution, filled by reflection during construction from
 * baccarat.xml and then common.xml. Each field takes the text of the XML element with exactly its
 * name, or stays 0.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/baccarat.xml")
public class BaccaratDimens extends CommonDimens {

    /**
     * Int fields are parsed with Integer.parseInt, so "24" works but "24.0" throws.
     */
    @DimenField public int chipFontSize;
    @DimenField public int chipCameraY;
    @DimenField public float chipsPanelY;
    @DimenField public float bottomPanelButtonY;
    @DimenField public float bottomPanelButtonPadding;
    @DimenField public float cardsZPosition;
    @DimenField public float undoButtonScale;
    @DimenField public float rebetButtonScale;
    @DimenField public float rebet2xButtonScale;
    @DimenField public float backgroundBottomMargin;
    @DimenField public float betPlayerX;
    @DimenField public float betPlayerY;
    @DimenField public float betBankerX;
    @DimenField public float betBankerY;
    @DimenField public float betTieX;
    @DimenField public float betTieY;
    @DimenField public float scoreBalloonX;
    @DimenField public float scoreBalloonY;

    public BaccaratDimens(Resolution resolution) {
        super(resolution);
    }
}
