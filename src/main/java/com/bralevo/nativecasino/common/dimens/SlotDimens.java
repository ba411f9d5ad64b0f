/*
 * Holds integer sizes shared by slot screens: bet and start button fonts, right panel fonts, the
 * win line width and the win tip radius. The game-specific slot classes extend it and inherit
 * these fields alongside their own, and it names its own XML path through @DimensFile.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/slot.xml")
public class SlotDimens extends CommonDimens {

    @DimenField
    public int betBtnFontSize;

    @DimenField
    public int betBtnTextFontSize;

    @DimenField
    public int totalBetBtnFontSize;

    @DimenField
    public int totalBetBtnTextFontSize;

    @DimenField
    public int startButtonFontSize;

    @DimenField
    public int rightPanelFontSize;

    @DimenField
    public int rightPanelNumberFontSize;

    @DimenField
    public int autoSpinsWarningFontSize;

    @DimenField
    public int winLineWidth;

    @DimenField
    public int winTipRadius;

    public SlotDimens(Resolution resolution) {
        super(resolution);
    }
}
