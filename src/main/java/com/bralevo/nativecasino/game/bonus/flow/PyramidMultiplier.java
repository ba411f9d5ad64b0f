/*
 * Maps each bonus tier to its multiplier and back; DIAMOND holds 0, which GameServiceListener uses
 * to load the gamble grid.
 */
package com.bralevo.nativecasino.game.bonus.flow;

public enum PyramidMultiplier {
    WOOD(10), STONE(12), BRONZE(15), SILVER(20), GOLD(25), DIAMOND(0);

    private final int multiplier;

    PyramidMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public int getMultiplier() {
        return multiplier;
    }

    /**
     * Searches values in order; an unlisted multiplier such as 11 throws IllegalArgumentException.
     */
    public static PyramidMultiplier fromMultiplier( final int multiplier ) {
        for (final PyramidMultiplier type: values()) {
            if (type.getMultiplier() == multiplier) {
                return type;
            }
        }
        throw new IllegalArgumentException("wrong pyramid multiplier!");
    }
}
