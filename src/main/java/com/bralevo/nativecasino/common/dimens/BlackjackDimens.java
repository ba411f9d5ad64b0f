/*
 * Layout numbers for one resolution, loaded during construction from blackjack.xml and then
 * common.xml by matching each public annotated field's name to an XML element.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/blackjack.xml")
public class BlackjackDimens extends CommonDimens {

    @DimenField public float chipsPanelX;
    @DimenField public float chipsPanelY;
    /**
     * Declared int, unlike its float neighbours, so its XML text must be a whole number.
     */
    @DimenField public int   chipFontSize;
    @DimenField public int   chipCameraY;
    @DimenField public float bigHintFontSize;
    @DimenField public float mediumHintFontSize;
    @DimenField public float smallHintFontSize;
    @DimenField public float downArrayHeight;
    @DimenField public float betPlaceX;
    @DimenField public float betPlaceY;
    @DimenField public float betPlaceWidth;
    @DimenField public float gestureHintTextStrokeWidth;
    @DimenField public float gestureHintTextSize;

    public BlackjackDimens(Resolution resolution) {
        super(resolution);
    }
}
