/*
 * Layout numbers for one resolution, filled during construction from frankie_dettori.xml and then
 * from the file of each annotated superclass. Most fields are int and need whole-number XML text.
 * magicSevenPrizeBonusTextY and the two scatter animation sizes are float and also accept
 * decimals.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/frankie_dettori.xml")
public class FrankieDettoriDimens extends SlotDimens {

    @DimenField public int symbolWidth;
    @DimenField public int symbolHeight;
    @DimenField public int slotPaddingBottom;
    @DimenField public int mainTopLogoY;
    @DimenField public int slotBgSidePadding;
    @DimenField public int reelsDistance;

    // summary
    @DimenField public int summaryTableX;
    @DimenField public int summaryTableWidth;
    @DimenField public int summaryTableHeight;

    @DimenField public int raceSummaryTableY;
    @DimenField public int bonusSummaryTableY;
    /**
     * Snake case is kept in the lookup, so the XML element must be named paytable_buttons_y
     * exactly or the field stays 0.
     */
    @DimenField public int paytable_buttons_y;
    @DimenField public int bonusSummaryBigFontSize;
    @DimenField public int bonusSummaryMiddleFontSize;
    @DimenField public int bonusSummarySmallFontSize;

    @DimenField public int bonusSummaryNumberSmallFontSize;
    @DimenField public int bonusSummaryNumberBigFontSize;

    @DimenField public int bonusCupBigX;
    @DimenField public int bonusCupBigY;
    @DimenField public int bonusCupShiftY;

    @DimenField public int freeGamesLogoY;

    // MagicSeven
    @DimenField public int magicSevenVideoWidth;
    @DimenField public int magicSevenVideoHeight;
    @DimenField public int magicSevenLogoY;

    @DimenField public int freeGamesRaceTitleY;
    @DimenField public int raceGameSelectButtonPadding;
    @DimenField public int freeGamesFieldTitleFontSize;
    @DimenField public int freeGamesFieldValueFontSize;

    /**
     * Seven Y fields and eleven X fields are declared for these buttons. They are separate named
     * fields, so adding a button means adding a field and an element in every resolution block.
     */
    @DimenField public int magicSevenButtonY1;
    @DimenField public int magicSevenButtonY2;
    @DimenField public int magicSevenButtonY3;
    @DimenField public int magicSevenButtonY4;
    @DimenField public int magicSevenButtonY5;
    @DimenField public int magicSevenButtonY6;
    @DimenField public int magicSevenButtonY7;

    /**
     * Float, unlike its int neighbours, so Float.parseFloat accepts a value such as 12.5 here.
     */
    @DimenField public float magicSevenPrizeBonusTextY;

    @DimenField public int magicSevenButtonX1;
    @DimenField public int magicSevenButtonX2;
    @DimenField public int magicSevenButtonX3;
    @DimenField public int magicSevenButtonX4;
    @DimenField public int magicSevenButtonX5;
    @DimenField public int magicSevenButtonX6;
    @DimenField public int magicSevenButtonX7;
    @DimenField public int magicSevenButtonX8;
    @DimenField public int magicSevenButtonX9;
    @DimenField public int magicSevenButtonX10;
    @DimenField public int magicSevenButtonX11;

    @DimenField public int magicSevenTotalWinTitleX;
    @DimenField public int magicSevenTotalWinTitleY;
    @DimenField public int magicSevenTotalWinTitleFontSize;
    @DimenField public int magicSevenTotalWinValueFontSize;

    @DimenField public int magicSevenTotalWinResultValueFontSize;

    /**
     * Each multiplier has its own X element, with one shared Y plus a separate
     * magicSevenMultiplierX7Y; the loader fills them independently and enforces no relation
     * between them.
     */
    @DimenField public int magicSevenMultiplierTitleX;
    @DimenField public int magicSevenMultiplierTitleY;
    @DimenField public int magicSevenMultiplierX2X;
    @DimenField public int magicSevenMultiplierX3X;
    @DimenField public int magicSevenMultiplierX4X;
    @DimenField public int magicSevenMultiplierX5X;
    @DimenField public int magicSevenMultiplierX6X;
    @DimenField public int magicSevenMultiplierX7X;
    @DimenField public int magicSevenMultiplierY;
    @DimenField public int magicSevenMultiplierX7Y;

    @DimenField public int magicSevenMultiplierFontSize;
    @DimenField public int magicSevenMultiplierWinFontSize;

    @DimenField public float scatterTriggerAnimWidth;
    @DimenField public float scatterTriggerAnimHeight;

    @DimenField public int trackButtonX;
    @DimenField public int trackButtonY;

    /**
     * Construction alone performs the loading; there is no separate load call to make before
     * reading the fields.
     */
    public FrankieDettoriDimens(Resolution resolution) {
        super(resolution);
    }

}
