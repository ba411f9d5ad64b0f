/*
 * Layout numbers for one resolution, filled during construction from football_carnival.xml and
 * then from the files of annotated superclasses, starting with SlotDimens if it carries
 * DimensFile. Every field here is int and is matched by exact name against the chosen Resolution_
 * block; fields with no element stay 0.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/football_carnival.xml")
public class FootballCarnivalDimens extends SlotDimens {
    @DimenField public int slotHeight;
    @DimenField public int slotBottomMargin;
    @DimenField public int symbolWidth;
    @DimenField public int symbolHeight;
    @DimenField public int bigSymbolHeight;
    @DimenField public int reelDistance;
    @DimenField public int reelsBgY;
    /**
     * Int parsing means font sizes must be whole numbers in the XML; "18.5" throws
     * NumberFormatException out of the constructor.
     */
    @DimenField public int totalWinFontSize;
    @DimenField public int multiplierWidth;
    @DimenField public int multiplierHeight;
    @DimenField public int multiplierRightMargin;
    @DimenField public int multiplierBottomMargin;

    @DimenField public int gameWinFontSize;

    @DimenField public int introTextY;
    @DimenField public int introWithFontSize;
    @DimenField public int introWithFontShadowSize;
    @DimenField public int introExtraWildFontSize;
    @DimenField public int introExtraWildFontShadowSize;

    /**
     * Paytable coordinates are plain numbers and the loader computes no offsets, so related values
     * such as the title and underline positions must be kept consistent in the XML.
     */
    @DimenField public int paytableTitleFontSize;
    @DimenField public int paytableTitleY;
    @DimenField public int paytableUnderlineX;
    @DimenField public int paytableUnderlineY;
    @DimenField public int paytableSmallFontSize;
    @DimenField public int paytableSmallFontShadowSize;

    @DimenField public int paytableStackedY;
    @DimenField public int paytableStackedText1Y;
    @DimenField public int paytableStackedText2Y;
    @DimenField public int paytableStackedPaddingLeft;
    @DimenField public int paytableStackedSymbolsFont1Size;

    @DimenField public int paytableExclamationX;
    @DimenField public int paytableExclamationY;
    @DimenField public int paytableFreeGamesY;
    @DimenField public int paytableFreeGamesText2Y;
    @DimenField public int paytableFreeGamesText3Y;
    @DimenField public int paytableFreeGamesText1X;
    @DimenField public int paytableFreeGamesText2X;

    @DimenField public int paytablePaylinesY;
    @DimenField public int paytablePaylinesTextX;
    @DimenField public int paytablePaylinesTextY;

    @DimenField public int paytablePageY;
    /**
     * Numbered suffixes such as Y1 and Y2 are part of the element names and are matched literally.
     */
    @DimenField public int paytablePageTextY1;
    @DimenField public int paytablePageTextY2;
    @DimenField public int paytablePageTextX1;
    @DimenField public int paytablePageTextX2;
    @DimenField public int paytablePageNumberFontSize;

    @DimenField public int paytablePageFont1Size;
    @DimenField public int paytablePageFont2Size;
    @DimenField public int paytableBackButtonFontSize;

    @DimenField public int paytableButtonsY;

    @DimenField public int continueBtnTextY;

    @DimenField public int freeGameTitleY;
    @DimenField public int freeGameTitleFontSize;
    @DimenField public int freeGameBorderY;
    @DimenField public int freeGameBorderShiftX;
    @DimenField public int freeGameValueFontSize;

    @DimenField public int freeGameSpinsLeftX;
    @DimenField public int freeGamesMultiplierX;

    @DimenField public int freeGameIntroCongratulationY;

    /**
     * All loading happens in super(resolution); the fields carry no initializers, so nothing
     * resets them after it returns.
     */
    public FootballCarnivalDimens(Resolution resolution) {
        super(resolution);
    }
}
