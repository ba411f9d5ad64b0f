/*
 * Builds the Hold'em table layer: three bet areas, a chip selector, the bottom button bar and
 * dealer and player hand-rank labels, all added as child actors. The game drives it through one
 * method per phase. Betting is opened with startBetting or enableBetting and closed with lockBets.
 * Dealt cards go to onCardDealt and onHandUpdated, and a raise goes to placeRaiseBet.
 * showRoundResult moves chips and schedules a RoundFinishTask, which reaches cardPanel directly.
 * The bets array holds the three BetArea instances, and every loop over it casts each element back
 * to BetArea.
 */
package com.bralevo.nativecasino.game.holdem.table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipSize;
import com.bralevo.nativecasino.common.dimens.CasinoHoldemDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.holdem.round.BetPosition;
import com.bralevo.nativecasino.game.holdem.round.HoldemGame;
import com.bralevo.nativecasino.game.holdem.round.Outcome;
import com.bralevo.nativecasino.game.holdem.round.RoundOutcome;
import com.bralevo.nativecasino.game.actionbar.BottomBar;
import com.bralevo.nativecasino.game.chippanel.BetArea;
import com.bralevo.nativecasino.game.chippanel.ChipActorFactory;
import com.bralevo.nativecasino.game.chippanel.ChipPanel;
import com.bralevo.nativecasino.game.hand.feedback.HandOwner;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.game.hand.feedback.HandResultLabel;

public class TablePanel extends Group {


    /**
     * Filled in the order aa, ante, raise, so every loop visits the areas in that order.
     */
    private Array bets = new Array();
    private CasinoHoldemDimens settings;
    private BetArea anteBet;
    private BetArea aaBet;
    private BetArea raiseBet;

    private ChipPanel betController;
    /**
     * Package-private so RoundFinishTask can reset the buttons when its timer fires.
     */
    BottomBar cardPanel;
    private HandResultLabel dealerHand;
    private HandResultLabel playerHand;

    public TablePanel(HoldemGame game, Vector3 player_xy, Vector3 dealer_xy) {

        // Bet areas sit relative to the screen centre: x is half the screen width plus an offset
        // from the dimension settings.
        int w2 = Gdx.graphics.getWidth() / 2;

        settings = Services.getCardAssets();

        // anteBet is created before aaBet because aaBet takes it as its last constructor argument;
        // the ante and raise areas get null there.
        anteBet = new BetArea(BetPosition.AnteBet, ChipSize.LARGE, new Vector2( w2+settings.betX, settings.anteBetY), game, game.getBets(), null);

        aaBet   = new BetArea(BetPosition.AABet,   ChipSize.SMALL, new Vector2( w2+settings.betX, settings.aaBetY), game, game.getBets(), anteBet);
        addActor(aaBet);
        bets.add(aaBet);

        addActor(anteBet);
        bets.add(anteBet);

        raiseBet = new BetArea(BetPosition.RaiseBet,  ChipSize.MIDDLE, new Vector2( w2+settings.raiseBetX, settings.raiseBetY), game, game.getBets(), null);
        addActor(raiseBet);
        bets.add(raiseBet);

        Chip.setFactory(new ChipActorFactory(ChipSize.DEFAULT));
        // The chip panel is given only the ante and aa areas; the raise area is left out.
        betController = new ChipPanel(anteBet, aaBet, this);
        addActor(betController);

        cardPanel = new BottomBar(game);
        addActor(cardPanel);

        dealerHand = new HandResultLabel(TableAssets.getInstance(), HandOwner.DEALER_HAND, dealer_xy);
        addActor(dealerHand);

        playerHand = new HandResultLabel(TableAssets.getInstance(), HandOwner.PLAYER_HAND, player_xy);
        addActor(playerHand);

    }


    /**
     * With ante set, shows clear and undo, and shows deal only if aa is set too; the rebet flags
     * are then ignored. Without ante, only the rebet buttons whose flags are true appear. Example:
     * anteSet true and aaSet false shows clear and undo without deal.
     */
    public void setControls(boolean anteSet, boolean aaSet, boolean rebet, boolean rebet2X)
    {
        cardPanel.hideAll();
        if(anteSet)
        {
            cardPanel.showClearAndUndo();
            if(aaSet) cardPanel.showDeal();
        }
        else
        {
            if(rebet) cardPanel.showRebet();
            if(rebet2X) cardPanel.showRebet2x();
        }
    }

    public void resetRound() {

        for(Object obj:bets) { ((BetArea)obj).clearChips(); }
    }

    /**
     * betArea is compared with each area's BetPosition index; every match withdraws amount, and an
     * index that matches no area changes nothing.
     */
    public void applyBetAmount(int betArea, long amount) {
        for(Object obj:bets)
        {
            if( ((BetArea)obj).getBetType().getIndex() == betArea )
            {
                ((BetArea)obj).withdrawBet(amount);
            }
        }
    }

    /**
     * Hides all buttons and the chip panel, then disables touch on each area; enableBetting turns
     * both back on.
     */
    public void lockBets()
    {
        cardPanel.hideAll();
        betController.hidePanel();

        for(Object obj:bets)
        {
            BetArea area = (BetArea)obj;
            area.setTouchable(Touchable.disabled);
            area.setActive(false);
        }
    }

    /**
     * Shows fold and raise and the player's rank; a hand that is not qualifying moves the aa chips
     * up, the same call showRoundResult uses for a losing bet.
     */
    public void onCardDealt(Hand hand)
    {

        cardPanel.showFoldAndRaise();

        playerHand.showHandRank(hand.getHandRank());

        if(!hand.isQualifying()) aaBet.moveChipsUp();
    }

    public void onHandUpdated(Hand hand)
    {
        playerHand.showHandRank(hand.getHandRank());
    }

    public void setBetAmounts(long ante, long aa)
    {
        anteBet.setTotalBet(ante);
        aaBet.setTotalBet(aa);
    }

    /**
     * The dealer label is updated only when hand is non-null and the result is settled. It shows
     * the hand's rank if the hand is bonus eligible and NOT_QUALIFIED otherwise.
     */
    public void showRoundResult(RoundOutcome result, Hand hand, boolean refreshPanel, boolean rebet2X)
    {
        if(hand!=null && result.isSettled())
        {
            dealerHand.showHandRank( hand.isBonusEligible() ? hand.getHandRank() : HandRank.NOT_QUALIFIED);
        }

        // Each losing payout moves its own area's chips up before that area gets its payout: main
        // goes to ante, raise to raise, bonus to aa.
        if(result.getMainPayout().getOutcome() == Outcome.LOSING) anteBet.moveChipsUp();
        if(result.getRaisePayout().getOutcome() == Outcome.LOSING)  raiseBet.moveChipsUp();
        if(result.getBonusPayout().getOutcome() == Outcome.LOSING)  aaBet.moveChipsUp();

        anteBet.onRoundResult(result.getMainPayout());
        aaBet.onRoundResult(result.getBonusPayout());
        raiseBet.onRoundResult(result.getRaisePayout());

        // RoundFinishTask resets the buttons 1.8 seconds later, using the same two rebet flags.
        Timer.schedule(new RoundFinishTask(this, result,refreshPanel, rebet2X), 1.8f);
    }

    /**
     * Hides the buttons and both labels and moves chips back down, undoing moveChipsUp; touch
     * stays as it was until enableBetting turns it on.
     */
    public void resetForNewRound()
    {
        cardPanel.hideAll();

        playerHand.setVisible(false);
        dealerHand.setVisible(false);

        for(Object obj:bets)
        {
            BetArea area = (BetArea)obj;
            area.setActive(false);
            area.moveChipsDown();
        }
    }

    public void startBetting(boolean refreshPanel, boolean rebet2X)
    {
        enableBetting(refreshPanel,rebet2X);
        HoldemSounds.getInstance().playPlaceBets();
    }

    /**
     * The rebet buttons are added without hiding the others first. Each area's chips are cleared,
     * so chips from the last round go when betting opens.
     */
    public void enableBetting(boolean refillPanel, boolean rebet2X)
    {
        betController.showPanel();

        if(refillPanel) cardPanel.showRebet();
        if(rebet2X) cardPanel.showRebet2x();

        for(Object obj:bets)
        {
            BetArea area = (BetArea)obj;
            area.clearChips();
            area.setTouchable(Touchable.enabled);
            area.setActive(true);
        }
    }

    /**
     * Clears the raise area and sets the ante and aa totals directly, with a chip sound.
     */
    public void continueBetting(long anteAmount, long bonusAmount)
    {

        raiseBet.clearChips();
        HoldemSounds.getInstance().playChipPlaced();
        anteBet.setTotalBet(anteAmount);
        aaBet.setTotalBet(bonusAmount);
    }

    /**
     * Hides every button after setting the raise total, so nothing can be pressed until another
     * call shows buttons.
     */
    public void placeRaiseBet(long raiseAmount)
    {
        HoldemSounds.getInstance().playChipPlaced();
        raiseBet.setTotalBet(raiseAmount);
        cardPanel.hideAll();
    }

    public void refreshCardPanel()
    {
        cardPanel.hideAll();
    }


}
