/*
 * Gathers the layout numbers for one slot game's screens: reel symbols, torches, animations, the
 * jackpot, the coliseum bonus, free games and the pay table. Each public field is marked
 * @DimenField, and the class is marked @DimensFile with an XML path. It extends SlotDimens, so an
 * instance also carries the slot-wide fields declared there and in CommonDimens. The constructor
 * is the only behaviour, and it hands the Resolution to SlotDimens.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/gladiator.xml")
public class GladiatorDimens extends SlotDimens {

    @DimenField
    public int symbolWidth, symbolHeight, symbolsDistance, reelDistance, slotY;

    @DimenField
    public int bonusContinueFont;

    @DimenField
    public int arrowHeight, arrowWidth;

    @DimenField
    public int continueButtonY;

    @DimenField
    public int slotBorderY, introScreenTitleY;

    @DimenField
    public int torchLeftWidth, torchLeftHeight, torchRightWidth, torchRightHeight;

    @DimenField
    public int torchLeftX, torchLeftY, torchRightX, torchRightY;

    @DimenField
    public int columnUpAnimWidth, columnUpAnimHeight;

    @DimenField
    public int glowAnimWidth, glowAnimHeight;

    @DimenField
    public int stoneRotationWidth, stoneRotationHeight;

    @DimenField
    public int anticipationAnimWidth, anticipationAnimHeight;

    @DimenField
    public int logoShift;

    @DimenField
    public int jackpotFontSize, jackpotValueFontSize, jackpotCellsDistance, jackpotValueY;

    @DimenField
    public int jackpotIntroWidth, jackpotIntroHeight, jackpotWinPresentationWidth, jackpotWinPresentationHeight;

    @DimenField
    public int jackpotWinPresentationX, jackpotWinPresentationY;

    @DimenField
    public int jackpotMaskWidth, jackpotMaskHeight;

    @DimenField
    public int coliseumTipFontSize, coliseumResultFontSize;

    @DimenField
    public int coliseumIntroTitleFontSize, coliseumIntroFont1Size, coliseumIntroFont3Size;

    @DimenField
    public int coliseumBonusTitleFontSize;

    @DimenField
    public int coliseumItemsDistance;

    @DimenField
    public int coliseumExtraPickFontSize;

    /**
     * Unlike every other field in this class, these two label positions are float, so they can
     * hold fractional values.
     */
    @DimenField
    public float coliseumRowTitleLabelY, coliseumRowTitleSelectedLabelY;

    @DimenField
    public int freeGamesTitleFontSize, freeGamesMultiplierTitleFontSize, freeGamesMultiplierValueFontSize;

    @DimenField
    public int freeGamesResultValueFontSize, freeGamesResultTotalValueFontSize;

    @DimenField
    public int paytableTitleFontSize, paytableBackButtonFontSize;

    @DimenField
    public int paytableFont1Size, paytableFont2Size;

    @DimenField
    public int paytableFont3Size, paytableFont4Size, paytableFont5Size, paytableFont6Size;

    @DimenField
    public int paytableTextX1, paytableTextX2, paytableTextY1, paytableTextY2, paytableTextX3;

    @DimenField
    public int paytablePaylinesFontSize, paytableGladiatorFontSize;

    @DimenField
    public int paytableColiseumFont1Size, paytableColiseumFont3Size;

    @DimenField
    public int paytableColiseumTextY;

    /**
     * No field here has an initializer, so any value assigned during super(resolution) is kept; an
     * initializer would run after super returns and overwrite it, and fields never assigned stay
     * 0.
     */
    public GladiatorDimens(Resolution resolution) {
        super(resolution);
    }
}
