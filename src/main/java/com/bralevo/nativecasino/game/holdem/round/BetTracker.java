/*
 * Holds the live ante, AA and raise stakes, plus a saved copy of the ante and AA. saveBets copies
 * the live pair when bets are placed. Repeat and double later rebuild the live bets from that
 * copy, and both set the raise back to zero.
 */
package com.bralevo.nativecasino.game.holdem.round;

public class BetTracker {

    private long anteBet;
    private long aaBet;
    private long raiseBet;

    private long savedAnteBet;
    private long savedAABet;

    /**
     * An index that matches no BetPosition is ignored, and every stake stays as it was.
     */
    public void setBet(final long bet, final int index) {
        if (index == BetPosition.AnteBet.getIndex()) {
            anteBet = bet;
        } else if (index == BetPosition.AABet.getIndex()) {
            aaBet = bet;
        } else if (index == BetPosition.RaiseBet.getIndex()) {
            raiseBet = bet;
        }
    }

    public void setDoubled(final boolean doubled) {
        if (doubled) {
            doubleBets();
        } else {
            restoreSavedBets();
        }
    }

    public void restoreSavedBets() {
        anteBet = savedAnteBet;
        aaBet = savedAABet;
        raiseBet = 0;
    }

    /**
     * Works from the saved stakes, not the live ones: a saved ante of 10 and AA of 5 give an ante
     * of 20 and an AA of 10, for a total of 30.
     */
    public void doubleBets() {
        anteBet = 2 * savedAnteBet;
        aaBet = 2 * savedAABet;
        raiseBet = 0;
    }

    public long getAnteBet() {
        return anteBet;
    }

    /**
     * The raise is twice the live ante, so an ante of 10 makes a raise of 20.
     */
    public void placeRaiseBet() {
        setBet(2 * anteBet, BetPosition.RaiseBet.getIndex());
    }

    public long getSavedAnteBet() {
        return savedAnteBet;
    }

    public long getSavedAABet() {
        return savedAABet;
    }

    public long getAABet() {
        return aaBet;
    }

    public long getRaiseBet() {
        return raiseBet;
    }

    public long getTotalBet() {
        return anteBet + aaBet + raiseBet;
    }

    public void saveBets() {
        savedAnteBet = anteBet;
        savedAABet = aaBet;
    }

    public void clearSavedBets() {
        savedAnteBet = 0;
        savedAABet = 0;
    }

    public void clearBets() {
        anteBet = 0;
        aaBet = 0;
        raiseBet = 0;
    }
}
