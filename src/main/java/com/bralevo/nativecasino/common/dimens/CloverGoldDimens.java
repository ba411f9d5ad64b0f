/*
 * Layout numbers for one resolution, filled by reflection while the object is constructed. The
 * loader first applies clover_gold.xml, then moves up to SlotDimens and keeps applying the file of
 * each superclass that carries a DimensFile annotation. Every field here is int, so each matching
 * XML element must hold whole-number text.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/clover_gold.xml")
public class CloverGoldDimens extends SlotDimens {

    /**
     * Lookup covers every public annotated field, inherited ones included, so an element in
     * clover_gold.xml named after an inherited field also sets that field, unless a file applied
     * later sets it again.
     */
    @DimenField public int   slotXShift;
    @DimenField public int   slotWidth;
    @DimenField public int   slotHeight;
    @DimenField public int   slotY;
    @DimenField public int   symbolWidth;
    @DimenField public int   symbolHeight;
    @DimenField public int   symbolBottomPadding;
    @DimenField public int   coinFontSize;
    @DimenField public int   coinResultFontSize;

    @DimenField public int   prizeFontSize;
    @DimenField public int   prizeValueFontSize;

    @DimenField public int   reelsShiftY;
    @DimenField public int   leprechaunWayWidth;
    @DimenField public int   leprechaunY;
    @DimenField public int   bucketY;
    @DimenField public int   lightningY;
    @DimenField public int   rainbowY;
    @DimenField public int   rainbowShiftX;

    // squirrel dimens
    @DimenField public int   squirrelX;
    @DimenField public int   squirrelY;
    @DimenField public int   squirrelEarsY;
    @DimenField public int   squirrelEarsSize;
    @DimenField public int   squirrelTailX;
    @DimenField public int   squirrelTailY;

    // paytable
    @DimenField public int paytableWidth;
    @DimenField public int paytableBtnY;
    @DimenField public int paytableBackBtnY;
    @DimenField public int paytableTitleY;
    @DimenField public int paytableTitleFontSize;
    @DimenField public int paytableWildExplanationY;
    @DimenField public int paytableBonusGameExplanationY;
    @DimenField public int paytableFontSize;
    @DimenField public int paytablePrevBtnX;
    @DimenField public int paytableNextBtnX;
    @DimenField public int paytableButtonFontSize;

    // bonus
    @DimenField public int bonusHillY;
    @DimenField public int bonusHillX;
    @DimenField public int bonusBgVideoHeight;
    @DimenField public int bonusBgVideoWidth;

    @DimenField public int bonusTutorialSmallFontSize;
    @DimenField public int bonusTutorialMiddleFontSize;
    @DimenField public int bonusTutorialBigFontSize;

    /**
     * The constructor adds no steps of its own; the fields have no initializers, so the values set
     * during super() survive.
     */
    public CloverGoldDimens(Resolution resolution) {
        super(resolution);
    }
}
