/*
 * Lists the auto play choices, each with a fixed spin count and an until-feature flag, plus the
 * default mode, the largest mode and two preset groupings.
 */
package com.bralevo.nativecasino.game.model;

import java.util.Arrays;
import java.util.List;

/**
 * Basic set of possible auto play configurations
 */
public enum AutoPlayMode
{
    _10(10, false),
    _30(30, false),
    _50(50, false),
    _100(100, false),
    /**
     * Its zero spin count is never used up, because AutoPlay skips the countdown for until-feature
     * modes.
     */
    UNTIL_FEATURE(0, true);

    private int spins;

    private boolean untilFeature;

    AutoPlayMode(final int spins, final boolean untilFeature)
    {
        this.spins = spins;
        this.untilFeature = untilFeature;
    }

    public int getSpins()
    {
        return spins;
    }

    public boolean isUntilFeature()
    {
        return untilFeature;
    }

    public static AutoPlayMode defaultMode()
    {
        return UNTIL_FEATURE;
    }

    public static AutoPlayMode maxMode()
    {
        return _100;
    }

    /**
     * Differs from fixedModes only in offering UNTIL_FEATURE in place of the 100-spin option.
     */
    public static List featureModes()
    {
        return Arrays.asList(_10, _30, _50, UNTIL_FEATURE);
    }

    public static List fixedModes()
    {
        return Arrays.asList(_10, _30, _50, _100);
    }
}
