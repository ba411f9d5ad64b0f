/*
 * Holds integer layout numbers for a slot game: slot and symbol size, pay table buttons and fonts,
 * a bonus with pyramid icons and attempt and win labels, and a diamond bonus table. Unlike the
 * other slot classes, it declares slotWidth and slotHeight, and it forwards the Resolution to
 * SlotDimens.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/temple_trove.xml")
public class TempleTroveDimens extends SlotDimens {
    @DimenField
    public int symbolWidth, symbolHeight, slotWidth, slotHeight, slotY;

    @DimenField
    public int paytableTitleFontSize, paytableBackBtnY, paytableFontSize, paytableFeaturesFontSize;

    @DimenField
    public int paytableBtnX, paytableBtnY;

    @DimenField
    public int bonusBtnY, bonusStartBtnX, bonusCollectBtnX, bonusTipFontSize, bonusTipX, bonusTipWidth;

    @DimenField
    public int bonusWinLabelX, bonusAttemptsLabelX, bonusLabelY;

    @DimenField
    public int bonusAnimationWidth, bonusAnimationHeight, bonusPyramidIconsX, bonusPyramidIconFontSize, bonusPyramidIconsY;

    @DimenField
    public int diamondBonusTableSize, diamondBonusTableX, diamondBonusTableY, diamondBonusTipFontSize, diamondBonusWinFontSize;

    @DimenField
    public int diamondBonusMultiplierFontSize;

    public TempleTroveDimens(Resolution resolution) {
        super(resolution);
    }
}
