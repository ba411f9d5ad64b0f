/*
 * An immutable pairing of a bet type and a stake; doubling returns a new instance instead of
 * changing this one.
 */
package com.bralevo.nativecasino.game.roulette3;

import com.bralevo.nativecasino.game.roulette.bets.street.BetType;

public class RouletteBet {
    private final BetType field;
    private final long betAmount;

    public RouletteBet(BetType field, long betAmount) {
        this.field = field;
        this.betAmount = betAmount;
    }

    public BetType getField() {
        return field;
    }

    public long getBetAmount() {
        return betAmount;
    }
    
    public long getWinnings() {
    	// The result includes the returned stake, so a straight payout of 35 on a stake of 10
    	// gives (35 + 1) * 10 = 360.
    	return (getField().getPayout() + 1) * getBetAmount();
    }

	public RouletteBet doubled() {
		return new RouletteBet(field, betAmount * 2);
	}

	@Override
	public String toString() {
		return "RouletteBet [field=" + field + ", betAmount=" + betAmount + "]";
	}

}
