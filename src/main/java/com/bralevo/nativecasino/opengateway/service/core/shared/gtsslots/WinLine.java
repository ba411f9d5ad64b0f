/*
 * Holds one winning line's payout, length, line number, offsets text and prize text as values set
 * once in the constructor and only read afterwards.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots;

public class WinLine {
    
    private double payout;
    private int length;
    private int line;
    private String offsets;
    private String prize;

    public WinLine( double payout, int length, int line, String offsets, String prize ) {
        this.payout = payout;
        this.length = length;
        this.line = line;
        this.offsets = offsets;
        this.prize = prize;
    }

    public double getPayout() {
        return payout;
    }

    public int getLength() {
        return length;
    }

    public int getLine() {
        return line;
    }

    public String getOffsets() {
        return offsets;
    }

    public String getPrize() {
        return prize;
    }

    @Override
    public String toString() {
        return "payout: " + payout + "; length: " + length + "; line: " + line + "; offsets: " + offsets + "; prize: " + prize + "";
    }
}
