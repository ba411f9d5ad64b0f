/*
 * Holds integer layout numbers for a slot game with a power bar, jackpot tiles, a free spin bar
 * and outer messages, on top of the inherited slot fields. The fields are public and annotated
 * @DimenField; the class names its XML path through @DimensFile and otherwise only forwards the
 * Resolution to SlotDimens.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/iron_man2.xml")
public class IronMan2Dimens extends SlotDimens {

    @DimenField
    public int barY;

    @DimenField
    public int outerMessageFontSizeSmall, outerMessageFontSize, outerMessageFontBorder;

    @DimenField
    public int outerMessageTableBottomMargin, outerMessageCreditsSize;

    /**
     * Only the symbol width and height are declared here; this class has no symbol spacing or reel
     * distance fields.
     */
    @DimenField
    public int symbolWidth, symbolHeight;

    @DimenField
    public int powerBarFontSize, powerBarFontY, powerBarSuperX, powerBarPowerX, powerBarUltimateX, powerBarExtraX;

    @DimenField
    public int jackpotTimerFontSize, jackpotTimeLeftFontSize, jackpotInfoMessageFontSize, jackpotTotalAmountFontSize;

    @DimenField
    public int jackpotWinAmountFontSize, jackpotTilePadding, jackpotScratchWidth;

    @DimenField
    public int freeSpinBarTitleY, freeSpinBarMultiplierX, freeSpinBarValueY, freeSpinBarPadding;

    @DimenField
    public int youWinFontSize, youWonFreeSpinsTableWidth;

    @DimenField
    public int continueButtonLabelY;

    @DimenField
    public int lightAnimationWidth, lightAnimationHeight;

    @DimenField
    public int slotPaddingBottom, slotPaddingLeft;

    public IronMan2Dimens(Resolution resolution) {
        super(resolution);
    }
}
