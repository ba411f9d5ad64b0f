/*
 * Holds a scatter result for the football-carnival win lines as five values set once in the
 * constructor. Unlike WinLine, prize here is an int and the field order differs; toString prints
 * the fields in constructor order as "name: value" pairs.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.footballcarnival;

public class Scatter {
    
    private int length;
    private int spins;
    private int prize;
    private String offsets;
    private double payout;

    public Scatter( int length, int spins, int prize, String offsets, double payout ) {
        this.length = length;
        this.spins = spins;
        this.prize = prize;
        this.offsets = offsets;
        this.payout = payout;
    }

    public int getLength() {
        return length;
    }

    public int getSpins() {
        return spins;
    }

    public int getPrize() {
        return prize;
    }

    public String getOffsets() {
        return offsets;
    }

    public double getPayout() {
        return payout;
    }

    @Override
    public String toString() {
        return "length: " + length + "; spins: " + spins + "; prize: " + prize + "; offsets: " + offsets + "; payout: " + payout + ""; 
    }
    
}
