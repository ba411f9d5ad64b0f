/*
 * Layout numbers for one resolution, all set by the inherited loader during construction: it
 * applies burning_cherry.xml first, then common.xml, matching every public annotated field of the
 * object to an XML element of the same name. A field missing from both files keeps Java's default
 * 0. Because common.xml is applied second, an element there whose name is also declared here would
 * overwrite this file's value.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/burning_cherry.xml")
public class BurningCherryDimens extends CommonDimens {

    // model device
    @DimenField
    public float modelHeight;

    // controls panel
    @DimenField
    public float controlsPanelY;

    /**
     * The annotation is what makes the loader touch this field; without it the value stays 0 even
     * if the XML has a matching element.
     */
    @DimenField
    public float controlsPanelX;

    // background reels
    @DimenField
    public float bgHoverX;

    @DimenField
    public float bgHoverY;
    @DimenField
    public float bgHandCoverY;

    // reels on background
    @DimenField
    public float reelCenterX;

    /**
     * The reel fields are read from the Resolution_ block chosen for the resolution passed in, so
     * each block must list them or they come out as 0.
     */
    @DimenField
    public float reelCenterY;

    @DimenField
    public float reelShiftX;

    @DimenField
    public float reelHeight;

    @DimenField
    public float distanceBetweenSideReels;

    @DimenField
    public float distanceBetweenCenterReels;

    @DimenField
    public float reelBottomY;

    @DimenField
    public float reelBottomCenterY;

    @DimenField
    public float reelTopY;

    @DimenField
    public float reelTopCenterY;

    /**
     * Renaming a field here requires renaming its element in every resolution block of the XML,
     * because lookup is by exact field name and a miss is silent.
     */
    @DimenField
    public float reelDistance;

    // selection of lines
    @DimenField
    public float selectLinesX;

    @DimenField
    public float selectLinesY;

    @DimenField
    public float coinGroupX;

    // red tip
    @DimenField
    public float redTipX;
    @DimenField
    public float redTipY;
    @DimenField
    public float redTipFontScale;

    // wild symbol
    @DimenField
    public float wildChoosingX;
    @DimenField
    public float wildChoosingY;
    /**
     * The underscore is part of the name, so the XML element must be spelled wildSymbol_0X
     * exactly; the four numbered pairs are separate fields, not an indexed array.
     */
    @DimenField
    public float wildSymbol_0X;
    @DimenField
    public float wildSymbol_0Y;
    @DimenField
    public float wildSymbol_1X;
    @DimenField
    public float wildSymbol_1Y;
    @DimenField
    public float wildSymbol_2X;
    @DimenField
    public float wildSymbol_2Y;
    @DimenField
    public float wildSymbol_3X;
    @DimenField
    public float wildSymbol_3Y;

    /**
     * Each diameter and size here is an independent value and the loader derives nothing, so
     * related sizes such as wildWidth and wildGlowWidth must be kept consistent in the XML itself.
     */
    @DimenField
    public float wildBigCircleDiameter;

    @DimenField
    public float wildSmallCircleDiameter;

    @DimenField
    public float wildWidth;

    @DimenField
    public float wildHeight;

    @DimenField
    public float wildGlowWidth;

    @DimenField
    public float wildGlowHeight;

    // bet arrows
    @DimenField
    public float chooseBetX;
    @DimenField
    public float chooseBetY;
    @DimenField
    public float betX;
    @DimenField
    public float betY;
    @DimenField
    public float betWidth;
    /**
     * The lower-case m in betmaxX is matched literally; an element spelled betMaxX would not be
     * found and the field would stay 0.
     */
    @DimenField
    public float betmaxX;
    @DimenField
    public float betmaxY;
    @DimenField
    public float leftPlusX;
    @DimenField
    public float leftPlusY;
    @DimenField
    public float leftMinusX;
    @DimenField
    public float leftMinusY;
    @DimenField
    public float rightPlusX;
    @DimenField
    public float rightPlusY;
    @DimenField
    public float rightMinusX;
    @DimenField
    public float rightMinusY;

    // spin button
    @DimenField
    public float spinButtonX;
    @DimenField
    public float spinButtonY;

    // total bet
    @DimenField
    public float totalBetX;
    @DimenField
    public float totalBetY;

    @DimenField
    public float amountDescriptionTextScale;

    @DimenField
    public float totalBetNumbersX;
    @DimenField
    public float totalBetNumbersY;
    /**
     * Float fields take decimal text through Float.parseFloat, so values like 1.5 are accepted
     * here.
     */
    @DimenField
    public float totalBetNumbersFontSize;

    // free spins remain
    @DimenField
    public float freeSpinGameWinX;
    @DimenField
    public float freeSpinGameWinY;
    @DimenField
    public float freeSpinTotalWinY;

    // free spins indicator
    @DimenField
    public float freeSpinsIndicatorX;
    @DimenField
    public float freeSpinsIndicatorY;
    @DimenField
    public float freeSpinsIndicatorWildX;
    @DimenField
    public float freeSpinsIndicatorWildY;
    @DimenField
    public float freeSpinsIndicatorWildWidth;
    @DimenField
    public float freeSpinsIndicatorWildHeight;

    // screen panel
    @DimenField
    public float screenX;
    @DimenField
    public float screenY;
    @DimenField
    public float screenWidth;
    @DimenField
    public float screenHeight;

    // line number
    @DimenField
    public float lineNumberX;
    @DimenField
    public float lineNumberY;

    // tutorialFreeSpins
    @DimenField
    public float tutorialBarX;
    @DimenField
    public float tutorialBarY;
    @DimenField
    public float tutorialWildX;
    @DimenField
    public float tutorialWildY;
    @DimenField
    public float tutorialCoinX;
    @DimenField
    public float tutorialCoinY;
    @DimenField
    public float tutorialSpinX;
    @DimenField
    public float tutorialSpinY;
    @DimenField
    public float tutorialBg9Top;
    @DimenField
    public float tutorialBg9Bottom;
    @DimenField
    public float tutorialBg9Left;
    @DimenField
    public float tutorialArrowsX;
    @DimenField
    public float tutorialArrowsY;
    @DimenField
    public float tutorialArrowPaddingY;
    @DimenField
    public float tutorialArrowPaddingX;

    // introSidesShift
    @DimenField
    public float introSideSlotsShift;
    @DimenField
    public float introSlotWidth;

    // introVideo
    @DimenField
    public float introVideoBgW;
    @DimenField
    public float introVideoBgH;

    @DimenField
    public float introLeftLightsTop;
    @DimenField
    public float introLeftLightsBottom;
    @DimenField
    public float introLeftLightsLeft;
    @DimenField
    public float introLeftLightsRight;

    @DimenField
    public float introRightLightsTop;
    @DimenField
    public float introRightLightsBottom;
    @DimenField
    public float introRightLightsLeft;
    @DimenField
    public float introRightLightsRight;

    @DimenField
    public float introFrontLightsTop;
    @DimenField
    public float introFrontLightsBottom;
    @DimenField
    public float introFrontLightsLeft;
    @DimenField
    public float introFrontLightsRight;

    /**
     * These three widths and the light X positions below are int, so their XML text must be whole
     * numbers; a decimal value makes Integer.parseInt throw out of the constructor.
     */
    @DimenField
    public int introLightLeftWidth;
    @DimenField
    public int introRightLeftWidth;
    @DimenField
    public int introLightFrontWidth;

    // lights
    @DimenField
    public int rightLightX;
    @DimenField
    public int leftLightX;
    @DimenField
    public int frontLightX;

    // handle animation
    @DimenField
    public float handleCameraDistance;

    // between handle cover coords and ORIGIN coords
    @DimenField
    public float handleCover;

    // handle moving 2D - coords
    @DimenField
    public float handleX;
    @DimenField
    public float handleY;

    @DimenField
    public float bc3dBigWinWidth;
    @DimenField
    public float bc3dBigWinHeight;

    @DimenField
    public float yellowFireWidth;

    // line result text's scale
    @DimenField
    public float lineResultTextSize;
    /**
     * Passing the resolution up is all the loading there is. No field here has an initializer,
     * which matters because an initializer would run after super() returns and overwrite the
     * loaded value.
     */
    public BurningCherryDimens(Resolution resolution) {
        super(resolution);
    }
}
