/*
 * Holds one placed bet as read-only values: the constructor fills every field once and the getters
 * only read them, so an instance never changes after it is built.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots;

public class Bet {
    
    private double payout;
    private String pick;
    private int seq;
    private double stake;
    private String type;
    private String won;

    public Bet( double payout, String pick, int seq, double stake, String type, String won ) {
        this.payout = payout;
        this.pick = pick;
        this.seq = seq;
        this.stake = stake;
        this.type = type;
        this.won = won;
    }

    public double getPayout() {
        return payout;
    }

    public String getPick() {
        return pick;
    }

    public int getSeq() {
        return seq;
    }

    public double getStake() {
        return stake;
    }

    public String getType() {
        return type;
    }

    public String getWon() {
        return won;
    }

    @Override
    public String toString() {
        return "payout: " + payout + "; pick: " + pick + "; seq: " + seq + "; stake: " + stake + "; type: " + type + "; won: " + won + "";
    }
    
}
