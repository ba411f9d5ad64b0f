/*
 * Timer task that settles a finished hand on the screen. It refreshes the balance display, clears
 * losing bets, sets winning payouts and plays outcome sounds. It then ends the round through one
 * of three paths, each of which calls finishRound.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;

class RoundEndTask extends Task {

    final BlackjackScreen table;
    final HandOutcome hand;
    final boolean withSideBet;

    RoundEndTask(BlackjackScreen table, HandOutcome hand, boolean withSideBet) {
        this.table = table;
        this.hand = hand;
        this.withSideBet = withSideBet;
    }

    @Override
    public void run() {
        HandResult result = hand.getMainResult();
        table.gameState.initGame();
        float delay = 0;
        // Dealer wins and player busts play the dealer-won sound and wait 2.5 seconds before
        // finishing; other results finish without delay when no win display runs.
        switch (result) {
            case DEALER_WIN_BLACKJACK:
            case PLAYER_BUST:
            case DEALER_WIN:
                delay = 2.5f;
                BlackjackSoundManager.getInstance().playDealerWon();
                break;
            default:
                break;
        }
        if (hand.isMainLoss()) {
            table.bettingPanel.getBetPlace().clearBets();
        }
        if (withSideBet && hand.isSplitLoss()) {
            table.bettingPanel.getSplitHandPanel().clearBets();
        }
        if (hand.isSplitWin() && hand.hasReturn()) {
            table.bettingPanel.setSplitBet(hand.getSplitPayout());
        }
        if (hand.isMainWin() && hand.hasReturn()) {
            table.bettingPanel.setMainBet(hand.getMainPayout());
        }
        // Split aces end through the big-win display. A payout above the total bet, such as 20 on
        // 10, ends through the you-win popup. Anything else, a push or a loss, ends through a
        // timer.
        if (hand.isSplitAces()) {
            BlackjackSoundManager.getInstance().playOutcome(hand.getMainResult() == HandResult.PLAYER_WIN_BLACKJACK);
            table.chipsProvider.showBigWin(hand.getTotalPayout(), new AfterPayoutCallback(this));
        } else if (hand.getTotalBet() < hand.getTotalPayout()) {
            BlackjackSoundManager.getInstance().playOutcome(hand.getMainResult() == HandResult.PLAYER_WIN_BLACKJACK);
            table.timerView.showYouWin(hand.getTotalPayout(), new AfterRoundCallback(this));
        } else {
            Timer.schedule(new DelayedRoundEndTask(this), delay);
        }
        if (table.bettingPanel.hasMainHandBet() && !hand.isDealerBlackjack()) {
            table.bettingPanel.getMainHandPanel().clearBets();
        }
        table.bettingPanel.updateBets(hand);
    }
}
