/*
 * Groups the main, AA bonus and raise payouts of one round with a settled flag, which is false for
 * the resolver's zero outcome when no final cards arrive.
 */
package com.bralevo.nativecasino.game.holdem.round;

public class RoundOutcome {

    private final Payout mainPayout;
    private final Payout bonusPayout;
    private final Payout raisePayout;
    private final boolean settled;
    private final long totalPayout;

    public RoundOutcome(final Payout mainPayout, final Payout bonusPayout, final Payout raisePayout,
        final boolean settled) {
        this.mainPayout = mainPayout;
        this.bonusPayout = bonusPayout;
        this.raisePayout = raisePayout;
        this.settled = settled;

        // The total is summed once here, so 20 + 40 + 40 gives 100; a null payout makes this throw
        // NullPointerException.
        totalPayout = mainPayout.getAmount() + bonusPayout.getAmount() + raisePayout.getAmount();
    }

    public Payout getMainPayout() {
        return mainPayout;
    }

    public Payout getBonusPayout() {
        return bonusPayout;
    }

    public Payout getRaisePayout() {
        return raisePayout;
    }

    public long getTotalPayout() {
        return totalPayout;
    }

    public boolean isSettled() {
        return settled;
    }
}
