/*
 * Holds layout numbers for a video poker screen: bet, deal and hold buttons, three hand sizes
 * (big, middle, small) with their card spacing and Y positions, gamble controls, a static pay
 * table grid and a dynamic pay table list. It extends CommonDimens directly rather than
 * SlotDimens, so none of the slot fields apply. Each field sits in its own declaration with its
 * own @DimenField. Positions, shifts and font scales are float, while the font sizes,
 * whiteTipLabelY and whiteTipNinePatch are int.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/jacks_or_better.xml")
public class JacksOrBetterDimens extends CommonDimens {

    /**
     * The bet button number label has two Y values, one for the enabled state and one named
     * Disabled, but only a single X that serves both.
     */
    @DimenField
    public float betBtnNumberLabelY;
    @DimenField
    public float betBtnNumberLabelDisabledY;
    @DimenField
    public float betBtnNumberLabelX;
    /**
     * These are half sizes of the bottom and top screen areas; only the bottom area has both a
     * half width and a half height.
     */
    @DimenField
    public float bottomScreenHalfWidth;
    @DimenField
    public float bottomScreenHalfHeight;
    @DimenField
    public float topScreenHalfHeight;
    @DimenField
    public float dealButtonFontScale;
    @DimenField
    public float doubleHalfButtonFontScale;
    @DimenField
    public float topButtonY;
    @DimenField
    public float bigHandY;
    @DimenField
    public float middleHandY;
    @DimenField
    public float smallHandY;
    @DimenField
    public float payTableButtonX;
    @DimenField
    public float bottomPanelWidth;
    @DimenField
    public float bottomPanelRightPadding;
    @DimenField
    public float bigHandCardDistanceX;
    @DimenField
    public float middleHandCardDistanceX;
    @DimenField
    public float middleHandFirstRowY;
    @DimenField
    public float middleHandSecondRowX;
    @DimenField
    public float smallHandCardDistanceX;
    @DimenField
    public float smallHandCardDistanceY;
    @DimenField
    public float handsButtonX;
    @DimenField
    public float coinsBtnY;
    @DimenField
    public float betBtnX;
    @DimenField
    public float betBtnY;
    @DimenField
    public float limitsTableX;
    @DimenField
    public float gambleTextX;
    @DimenField
    public float gambleTextY;
    @DimenField
    public float mainCardsX;
    @DimenField
    public float mainCardsXShift;
    @DimenField
    public float mainCardsY;
    @DimenField
    public float middleYShift;
    @DimenField
    public float smallYShift;
    @DimenField
    public float bigHandYShift;
    @DimenField
    public float paytableX;
    @DimenField
    public float paytableY;
    @DimenField
    public float paytableItemY;
    @DimenField
    public float paytableItemStartX;
    @DimenField
    public float paytableItemStartY;
    @DimenField
    public float paytableItemStepX;
    @DimenField
    public float paytableItemStepY;
    @DimenField
    public float whiteTipStartY;
    @DimenField
    public float whiteTipMargin;
    @DimenField
    public float gambleControlsY;
    @DimenField
    public float gambleControlsPadding;
    @DimenField
    public int dealButtonFontSize;
    @DimenField
    public int topButtonsFontSize;
    @DimenField
    public int bottomButtonsFontSize;
    @DimenField
    public int holdButtonFontSize;
    @DimenField
    public int dynamicPaytableFontSize;
    @DimenField
    public int dynamicPaytableMultiplierFontSize;
    @DimenField
    public int dynamicPaytableBalloonFontSize;
    @DimenField
    public float dynamicPaytableStartY;
    @DimenField
    public float dynamicPaytableFirstItemY;
    @DimenField
    public float dynamicPaytableStepY;
    @DimenField
    public float dynamicPaytableItemsDistance;
    @DimenField
    public float dynamicPaytableLastItemDistance;
    @DimenField
    public float dynamicPaytableLeftMargin;
    @DimenField
    public float dynamicPaytableRightMargin;
    @DimenField
    public int whiteTipLabelY;
    @DimenField
    public int whiteTipNinePatch;

    /**
     * The constructor only forwards the Resolution. Since no field has an initializer, values set
     * during super(resolution) survive, and any float left unset stays 0.0f.
     */
    public JacksOrBetterDimens(Resolution resolution) {
        super(resolution);
    }
}
