/*
 * Holds a bet's color, type and display text, all set once in the constructor. BetSpot reads them
 * to choose labels, and BoardRenderer reads them to pick outlines and icons.
 */
package com.bralevo.nativecasino.game.roulette2;

public class Bet {

    private BetColor color;
    private BetType type;
    private String text;

    public Bet(BetColor color, BetType type, String text) {
        this.color = color;
        this.type = type;
        this.text = text;
    }

    public BetColor getColor() {
        return color;
    }

    public BetType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

}
