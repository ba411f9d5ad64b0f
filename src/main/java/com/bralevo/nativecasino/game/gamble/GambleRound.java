/*
 * Holds one double-up gamble: the staked amount, the chosen mode, the dealer card and the picked
 * card, and the outcome. Its fields are package-visible so that DoubleUpController can write them
 * directly. It compares card values to decide the outcome, settles the stake according to mode and
 * outcome, and builds the display state for the current step.
 */
package com.bralevo.nativecasino.game.gamble;

import com.bralevo.nativecasino.game.gamble2.GambleDisplayState;
import com.bralevo.nativecasino.game.gamble2.GambleResultBuilder;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.List;

public class GambleRound
{
    boolean pending;
    PTCCard dealerCard;
    PTCCard selectedCard;
    List cards;
    long amount;
    GambleChoice choice;
    GambleOutcome outcome;
    GambleStep step;
    int selectedIndex = -1;

    public long doubled(long winAmount)
    {
        return winAmount * 2;
    }

    public long halfDoubled(long winAmount)
    {
        // Multiplies in float and then floors the result, so an odd amount loses the half: 7 gives
        // 10.5, which becomes 10.
        return (long) Math.floor(winAmount * 1.5f);
    }

    /**
     * The part of a doubled stake that a DoubleHalf win does not pay: an amount of 7 gives 14 - 10
     * = 4.
     */
    public long lossAmount(long win)
    {
        return 2 * win - halfDoubled(win);
    }

    public void evaluateOutcome()
    {
        PTCCard selectedCard = (PTCCard) cards.get(selectedIndex);
        if (selectedCard.getPtcCardValueType().getValue() > dealerCard.getPtcCardValueType()
            .getValue())
        {
            outcome = GambleOutcome.PlayerWin;
        }
        else if (selectedCard.getPtcCardValueType().getValue() == dealerCard
            .getPtcCardValueType().getValue())
        {
            outcome = GambleOutcome.Push;
        }
        else
        {
            outcome = GambleOutcome.DealerWin;
        }
    }

    /**
     * With a stake of 10 in DoubleHalf mode, a win pays 15, a push returns 10 and a loss leaves 5.
     * In Double mode a win pays 20 and a loss pays 0.
     */
    private long payoutFor(long originalBet, GambleOutcome outcome, GambleChoice choice)
    {
        return outcome == GambleOutcome.PlayerWin ? (choice == GambleChoice.Double
            ? doubled(originalBet) : halfDoubled(originalBet)) : (outcome == GambleOutcome.Push
            ? originalBet : (choice == GambleChoice.Double ? 0 : lossAmount(originalBet)));
    }

    public long getNetWin()
    {
        return choice == GambleChoice.Double ? doubled(amount) : (halfDoubled(amount) - lossAmount(amount));
    }

    /**
     * outcome has to be set by evaluateOutcome first, because a null outcome falls through to the
     * loss branch.
     */
    public void settle()
    {
        amount = payoutFor(amount, outcome, choice);
    }

    /**
     * Only while cards are opening is the prospective payout compared in place of the current
     * amount; both comparisons are strict.
     */
    public boolean isAffordable(long currentWin)
    {
        switch (step)
        {
            case OpeningCards:
                return payoutFor(amount, outcome, choice) > currentWin ? true : false;
            default:
                return amount > currentWin ? true : false;
        }
    }

    /**
     * step must be set, because a switch on a null enum throws NullPointerException.
     */
    public GambleDisplayState buildDisplayState()
    {
        switch (step)
        {
            case ChoosingMode:
                return new GambleResultBuilder()
                    .withStake(doubled(amount))
                    .withPayout(halfDoubled(amount)).withBalance(amount).withWon(true).withDoubled(true).withActive(true).build();
            case SelectingCard:
                return new GambleResultBuilder()
                    .withStake(doubled(amount))
                    .withPayout(halfDoubled(amount)).withBalance(choice == GambleChoice.Double ? 0 : lossAmount(amount)).withWon(choice == GambleChoice.Double ? true : false).withDoubled(choice == GambleChoice.DoubleHalf ? true : false).withActive(choice == GambleChoice.DoubleHalf ? true : false).build();
            default:
                return new GambleResultBuilder()
                    .withStake(doubled(amount))
                    .withPayout(halfDoubled(amount)).withBalance(payoutFor(amount, outcome, choice)).withWon(choice == GambleChoice.Double ? true : false).withDoubled(choice == GambleChoice.DoubleHalf ? true : false).withActive(true).build();
        }
    }
}
