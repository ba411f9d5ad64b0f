/*
 * Carries one bet value with flags telling whether a lower or a higher list entry exists, as built
 * by BetModel.createSnapshot, together with the model it came from.
 */
package com.bralevo.nativecasino.game.gamble;

public class BetSnapshot
{
    final BetModel model;
    public long bet;
    public boolean canDecrease;
    public boolean canIncrease;

    public BetSnapshot(BetModel model, long bet, boolean canDecrease, boolean canIncrease)
    {
        this.model = model;
        this.bet = bet;
        this.canDecrease = canDecrease;
        this.canIncrease = canIncrease;
    }
}
