/*
 * Straight-number bet whose text is the number itself. BoardRenderer casts NUMBER bets to it to
 * detect zero.
 */
package com.bralevo.nativecasino.game.roulette2;

public class NumberBet extends Bet {

    private int number;

    public NumberBet(BetColor color, int number) {
        super(color, BetType.NUMBER, String.valueOf(number));
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
