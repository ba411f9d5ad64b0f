/*
 * Drives a video-poker round and the double-up gamble that can follow it. setState moves the round
 * through RoundState values and notifies each registered state listener. evaluateCards scores the
 * first deal and holds the winning positions, and setDealtCards then builds the final hands from
 * the held cards plus the redeal. A positive total win marks a gamble as pending. The gamble lives
 * in a GambleRound whose fields this class writes directly, and each GambleStep change is
 * announced to the step listeners; applyResult rebuilds either phase from a RoundResultData.
 */
package com.bralevo.nativecasino.game.gamble;

import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.gamble2.GambleDisplayState;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contains main game logic, methods for switching between game state, manipulating cards and modifying bet.
 */
public class DoubleUpController
{
    private RoundState state;
    private BetModel betModel;
    private PayoutCalculator payoutCalculator;
    private GambleRound gambleRound;
    private int handCount;
    private final ArrayList stateListeners;
    private final ArrayList stepListeners;

    /**
     * Cards of the first deal, set by evaluateCards and read by setDealtCards and getHeldCardList,
     * so evaluateCards has to run before either of them.
     */
    private List cards;

    /**
     * One flag per card position 0 to 4; startDealing clears all of them.
     */
    private boolean heldCards[];

    private RoundResult result;

    private List hands;

    private HandResults payouts;

    public DoubleUpController(BetChangeListener betChangeListener)
    {
        this.heldCards = new boolean[5];
        this.state = RoundState.BETTING;
        this.betModel = new BetModel(betChangeListener);
        this.payoutCalculator = new PayoutCalculator();
        this.gambleRound = new GambleRound();

        this.handCount = 1;

        stateListeners = new ArrayList();
        stepListeners = new ArrayList();
    }

    public void addStateListener(RoundStateListener listener)
    {
        stateListeners.add(listener);
    }

    public void addStepListener(GambleStepListener listener)
    {
        stepListeners.add(listener);
    }

    public RoundState getState()
    {
        return state;
    }

    public boolean canBet()
    {
        return state == RoundState.BETTING || state == RoundState.SHOWING_RESULT;
    }

    public void setState(RoundState state)
    {
        this.state = state;
        synchronized (stateListeners)
        {
            for (Iterator iterator = stateListeners.iterator(); iterator.hasNext();)
            {
                RoundStateListener listener = (RoundStateListener) iterator.next();
                listener.onStateChanged(this);
            }
        }
    }

    public BetModel getBetModel()
    {
        return betModel;
    }

    public int getHandCount()
    {
        return handCount;
    }

    /**
     * The hand count also serves as the bet denomination, so the total bet grows with the number
     * of hands played.
     */
    public void setHandCount(int numbersOfHands)
    {
        CoreUtils.logMessage(null, "setNumberOfHands " + numbersOfHands);
        this.handCount = numbersOfHands;
        betModel.setDenomination(numbersOfHands);
    }

    /**
     * True when more than one hand is played.
     */
    public boolean isMultiHand()
    {
        return handCount > 1;
    }

    public boolean[] getHeldCards()
    {
        return heldCards;
    }

    public RoundResult getResult()
    {
        return result;
    }

    public void startDealing()
    {
        setState(RoundState.DEALING);
        clearHeld();
        gambleRound.pending = false;
    }

    public void startBetting()
    {
        setState(RoundState.BETTING);
    }

    /**
     * The result's list is passed to holdCards, so it must contain Integer positions from 0 to 4;
     * those flags then decide which cards are kept when the redeal is merged.
     */
    public RoundResult evaluateCards(List cards)
    {
        this.cards = cards;
        this.result = payoutCalculator.calculatePayout(cards, betModel);
        holdCards(result.getCards());
        return result;
    }

    public void finishDealing()
    {
        setState(RoundState.FINISH_DEALING);
    }

    /**
     * Builds handCount hands of five cards. A held position reuses the card from the first deal,
     * and an unheld position takes a card from the new list. With five cards per hand, position j
     * of hand i reads card j + 5i. Otherwise unheld positions are filled in order: with positions
     * 1 and 3 held and 9 cards for 3 hands, hand 1 takes cards 3, 4 and 5.
     */
    public void setDealtCards(List cards)
    {
        List hands = new ArrayList();

        int cardCount = cards.size();
        int numberOfCardsInHand = cardCount / handCount;
        CoreUtils.logMessage(null, "numberOfHands " + handCount);
        CoreUtils.logMessage(null, "numberOfCardsInHand " + numberOfCardsInHand);
        CoreUtils.logMessage(null, "cards " + cards.size());

        for (int i = 0; i < handCount; i++)
        {
            // Reset for each hand, because each hand reads its own block of numberOfCardsInHand
            // cards.
            int cardOffset = 0;
            hands.add(new ArrayList());
            for (int j = 0; j < 5; j++)
            {

                if (heldCards[j])
                {
                    ((List) hands.get(i)).add(this.cards.get(j));
                }
                else
                {
                    int firstOffset = numberOfCardsInHand == 5 ? j : cardOffset;
                    ((List) hands.get(i)).add(cards.get(firstOffset + numberOfCardsInHand * i));
                    cardOffset++;
                }
            }
        }

        this.payouts = payoutCalculator.calculatePayouts(hands, betModel);

        // Only a positive total win makes a gamble available through isPending.
        gambleRound.pending = payouts.getTotalWin() > 0 ? true : false;
        this.hands = hands;
    }

    public void holdCards(List list)
    {
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            int heldCard = (Integer) iterator.next();
            heldCards[heldCard] = true;
        }
    }

    public void holdCard(int i)
    {
        heldCards[i] = true;
    }

    public void releaseCard(int i)
    {
        heldCards[i] = false;
    }

    public HandRank evaluateHeld()
    {
        return payoutCalculator.findPayType(getHeldCardList());
    }

    /**
     * Finds the highest position that is not held. When every card is held the search leaves
     * lastIndex at 0, so only index 0 returns true.
     */
    public boolean isLastUnheld(int cardIndex)
    {
        int lastIndex = 0;

        for (int i = 0; i < heldCards.length; i++)
        {
            if (!heldCards[i])
            {
                lastIndex = i;
            }
        }

        return cardIndex == lastIndex ? true : false;
    }

    private List getHeldCardList()
    {
        List ret = new ArrayList();
        int j = 0;
        for (Iterator iterator = cards.iterator(); iterator.hasNext();)
        {
            PTCCard card = (PTCCard) iterator.next();
            if (heldCards[j])
            {
                ret.add(card);
            }
            j++;
        }
        return ret;
    }

    private void clearHeld()
    {
        for (int j = 0; j < heldCards.length; j++)
        {
            heldCards[j] = false;
        }
    }

    public HandResults getPayouts()
    {
        return payouts;
    }

    public boolean isPending()
    {
        return gambleRound.pending;
    }

    /**
     * payouts must already have been set by setDealtCards, and its total win becomes the amount
     * staked in the gamble.
     */
    public void startGamble()
    {
        setState(RoundState.GAMBLE);
        gambleRound.amount = payouts.getTotalWin();
        setStep(GambleStep.ChoosingMode);
    }

    public void startChoice(boolean doubled)
    {
        // Clears any earlier pick so that a stale index is not used before selectCard runs.
        this.gambleRound.selectedIndex = -1;
        gambleRound.choice = doubled ? GambleChoice.Double : GambleChoice.DoubleHalf;
        setStep(GambleStep.SelectingCard);
    }

    public void setDealerCard(PTCCard dealerCard)
    {
        gambleRound.dealerCard = dealerCard;
    }

    public void selectCard(int index)
    {
        gambleRound.selectedIndex = index;
    }

    /**
     * selectCard must run first; while the index is still -1, the list lookup throws.
     */
    public void setGambleCards(ArrayList list)
    {
        gambleRound.cards = list;
        gambleRound.selectedCard = (PTCCard) list.get(gambleRound.selectedIndex);
        gambleRound.evaluateOutcome();
    }

    public int getSelectedIndex()
    {
        return gambleRound.selectedIndex;
    }

    public PTCCard getSelectedCard()
    {
        return gambleRound.selectedCard;
    }

    /**
     * Returns true only for the highest index from 0 to 4 other than the selected one: with card 4
     * selected that index is 3, and in every other case it is 4.
     */
    public boolean isLastCard(int i)
    {
        int j = 0;

        for (int k = 0; k < 5; k++)
        {
            if (gambleRound.selectedIndex != k)
                j = k;
        }

        return i == j ? true : false;
    }

    public void setStep(GambleStep step)
    {
        gambleRound.step = step;
        synchronized (stateListeners)
        {
            for (Iterator iterator = stepListeners.iterator(); iterator.hasNext();)
            {
                GambleStepListener l = (GambleStepListener) iterator.next();
                l.onStepChanged(this);
            }
        }
    }

    public GambleDisplayState getGambleDisplay()
    {
        return gambleRound.buildDisplayState();
    }

    public GambleStep getStep()
    {
        return gambleRound.step;
    }

    public List getGambleCards()
    {
        return gambleRound.cards;
    }

    public GambleOutcome getGambleOutcome()
    {
        return gambleRound.outcome;
    }

    public void settleGamble()
    {
        gambleRound.settle();
    }

    public long getGambleAmount()
    {
        return gambleRound.amount;
    }

    public long getNetWin()
    {
        return gambleRound.getNetWin();
    }

    public void finishGamble()
    {
        gambleRound.pending = false;
        setState(RoundState.SHOWING_RESULT);
    }

    /**
     * Compares the gamble amount, or the prospective payout while cards are opening, against the
     * bet model's selected win, which stays 0 until a multiplier is set.
     */
    public boolean canAffordGamble()
    {
        return gambleRound.isAffordable(betModel.getSelectedWin());
    }

    public boolean hasGambleAmount()
    {
        return gambleRound.amount != 0L;
    }

    /**
     * payouts must already be set, and a total win that only equals the selected win does not
     * count.
     */
    public boolean canAffordMaxBet()
    {
        return payouts.getTotalWin() > betModel.getSelectedWin();
    }

    public boolean isGambling()
    {
        return state == RoundState.GAMBLE;
    }

    /**
     * Without a gamble, the per-coin bet is the win amount divided by coins and then by hand
     * count, so 600 / 3 / 2 = 100, and it is selected only if it appears in the bet list; the
     * cards are then evaluated as a first deal. With a gamble, the total bet is divided the same
     * way and the first card becomes the dealer card. Coins and hand count must be nonzero, or the
     * integer division throws ArithmeticException.
     */
    public void applyResult(RoundResultData roundData)
    {
        if (!roundData.isGamble())
        {
            setState(RoundState.DEALT);
            long betValue = roundData.getWinAmount() / roundData.getCoins() / roundData.getHandCount();
            betModel.selectBet(betValue);
            betModel.setCoins(roundData.getCoins());

            setHandCount(roundData.getHandCount());
            evaluateCards(roundData.getCards());
        }
        else
        {
            setState(RoundState.GAMBLE);

            setHandCount(roundData.getHandCount());

            betModel.selectBet(roundData.getTotalBet() / roundData.getCoins() / roundData.getHandCount());
            betModel.setCoins(roundData.getCoins());

            gambleRound.amount  = roundData.getWinAmount();
            gambleRound.choice  = roundData.isDouble() ? GambleChoice.Double : GambleChoice.DoubleHalf;
            gambleRound.dealerCard = (PTCCard) roundData.getCards().get(0);

            setStep(GambleStep.SelectingCard);
        }
    }
}
