/*
 * Holds layout numbers for a roulette game: the chip panel and chips, table and wheel switch
 * buttons, the balance panel, the timer, neighbour numbers, a small bet table, favourite bets and
 * several tip labels. It extends CommonDimens directly, so it shares none of the slot fields. Each
 * field carries its own @DimenField. Margins, paddings, positions and font scales are float, while
 * most font sizes are int.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/roulette.xml")
public class RouletteDimens extends CommonDimens {

    @DimenField
    public float chipBgNinePathPadding;
    /**
     * chipFontSize is a float, whereas the wheel title, tip, favourite bet and speed indicator
     * font sizes further down are int.
     */
    @DimenField
    public float chipFontSize;
    @DimenField
    public float backToTableButtonLabelFontScale;
    @DimenField
    public float wheelTitleGrayLabelFontScale;
    @DimenField
    public float wheelBtnMarginX;
    @DimenField
    public float wheelBtnMarginY;
    @DimenField
    public float planeChipWidth;
    @DimenField
    public float planeChipHeight;
    @DimenField
    public float neighbourNumbersLeftPadding;
    @DimenField
    public float neighbourNumbersLeftMargin;
    @DimenField
    public float neighbourNumbersBottomPadding;
    @DimenField
    public float tableSwitchButtonPositionX;
    @DimenField
    public float tableSwitchButtonPositionY;
    @DimenField
    public float chipPanelX;
    @DimenField
    public float chipPanelY;
    @DimenField
    public float chipPanelWidth;
    @DimenField
    public float chipPanelHeight;
    @DimenField
    public float firstButtonPositionX;
    @DimenField
    public float buttonsPositionY;
    @DimenField
    public float firstButtonLabelFontScale;
    @DimenField
    public float secondButtonPositionX;
    @DimenField
    public float secondButtonLabelFontScale;
    @DimenField
    public float goToWheelPositionX;
    /**
     * The balance panel has two horizontal values: a right border X and its own X.
     */
    @DimenField
    public float balancePanelRightBorderX;
    @DimenField
    public float balancePanelX;
    @DimenField
    public float balancePanelY;
    @DimenField
    public float timerMarginX;
    @DimenField
    public float timerMarginY;
    @DimenField
    public float redTipLeftPadding;
    @DimenField
    public float dollyShadowWidth;
    @DimenField
    public float dollyShadowHeight;
    /**
     * The small bet table is described by its position, a button with its own position and width,
     * and four separate paddings, one for each side.
     */
    @DimenField
    public float smallBetTablePositionX;
    @DimenField
    public float smallBetTablePositionY;
    @DimenField
    public float smallBetTableBtnPositionX;
    @DimenField
    public float smallBetTableBtnPositionY;
    @DimenField
    public float smallBetTableBtnWidth;
    @DimenField
    public float smallBetTablePaddingLeft;
    @DimenField
    public float smallBetTablePaddingRight;
    @DimenField
    public float smallBetTablePaddingTop;
    @DimenField
    public float smallBetTablePaddingBottom;
    @DimenField
    public int wheelTitleSmallFontSize;
    @DimenField
    public int wheelTitleBigFontSize;
    @DimenField
    public int betTipFontSize;
    @DimenField
    public int warnTipFontSize;
    @DimenField
    public int favBetFontSize;
    @DimenField
    public int speedIndicatorFontSize;
    @DimenField
    public float favBetsX;
    @DimenField
    public float favBetsY;
    @DimenField
    public float favBetsPaddingLeft;
    @DimenField
    public float favBetsPaddingRight;
    @DimenField
    public float favBetsPaddingBottom;
    @DimenField
    public float favButtonPositionX;
    @DimenField
    public float favButtonPositionY;

    /**
     * Forwards the Resolution to CommonDimens; since nothing here has an initializer, values set
     * during super(resolution) are not overwritten.
     */
    public RouletteDimens(Resolution resolution) {
        super(resolution);
    }
}
