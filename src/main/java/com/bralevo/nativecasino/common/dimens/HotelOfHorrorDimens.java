/*
 * Holds the layout numbers for another slot game: reel geometry, pay table placement and fonts,
 * and a bonus stage with five stage X positions and a train Y. Every field is a public int marked
 * @DimenField and sits beside the fields inherited from SlotDimens, and the class points at its
 * own XML path through @DimensFile.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/hotel_of_horror.xml")
public class HotelOfHorrorDimens extends SlotDimens {

    @DimenField
    public int symbolWidth, symbolHeight, symbolsDistance, reelDistance, slotY;

    @DimenField
    public int paytableTitleFontSize, paytableBackButtonFontSize, paytablePaylinesPaddingBottom, paytableTotalBetFontSize, paytableFontSize;

    @DimenField
    public int paytableY, paytableHeight, paytableWidth, paytableTotalBetX, paytablePaddingBottom;

    @DimenField
    public int paytableFeaturesWildTextY, paytableFeaturesScatterTextY, paytableFeaturesBonusTextY;

    @DimenField
    public int badRailWayHalfWidth, scissorsPaddingTop, scissorsPaddingBottom, bonusContinueBtnFontSize;

    @DimenField
    public int bonusStageX1, bonusStageX2, bonusStageX3, bonusStageX4, bonusStageX5, bonusTrainY;

    @DimenField
    public int bonusTitleFontSize, bonusIntroFontSize, bonusResultCongratsFont1Size, bonusResultCongratsFont2Size, bonusPrizeValueFontSize;

    @DimenField
    public int bonusResultContinueBtnX, bonusResultContinueBtnY, bonusResultTotalLineY;

    @DimenField
    public int bonusBendWidth, bonusTipFontSize;

    /**
     * Passes the Resolution up unchanged; because the fields have no initializers, whatever
     * super(resolution) assigns is kept.
     */
    public HotelOfHorrorDimens(Resolution resolution) {
        super(resolution);
    }
}
