/*
 * Three card sizes used for asset lookups; toString gives the label, e.g. BIG prints Big.
 */
package com.bralevo.nativecasino.game.doubleup.view;

public enum HandSize {

    BIG("Big"), MIDDLE("Middle"), SMALL("Small");

    private final String label;

    HandSize(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

}
