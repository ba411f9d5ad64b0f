/*
 * Holds one bonus round's bet, target win, accumulated win and multiplier, and drives a bound
 * screen and trophy video. bind must come before resetState, onPrize or startWithPrizes, since
 * each of them calls the screen. A trophy prize raises the multiplier; any other prize adds bet
 * times value to the win. A collect prize ends the round, and the total-win display then comes
 * from DelayedResultTask, either after ten seconds or through the trophy video's completion
 * callback.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.game.bonus2.BonusScreen;
import com.bralevo.nativecasino.game.frankiedettori.paint.BonusVideoSequence;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;

import java.util.ArrayList;

public class BonusSession {

    BonusScreen reelView;

    /**
     * Starts at 1 and rises by one per trophy; getTotal multiplies the accumulated win by it.
     */
    int multiplier;

    long targetWin;
    long bet;
    long bonusWin;

    private boolean collecting;

    private boolean active;
    private boolean awaitingCollect;

    private BonusVideoSequence trophyView;

    public void bind(BonusScreen reelView, BonusVideoSequence trophyView) {
        this.reelView = reelView;
        this.trophyView = trophyView;
    }

    private Callback resetListener = new BonusDelayListener(this);

    public void activate() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAwaitingCollect() {
        return awaitingCollect;
    }

    public void clearAwaitingCollect() {
        awaitingCollect = false;
    }

    public void setAwaitingCollect() {
        awaitingCollect = true;
    }

    public void resetState(long bet, long targetWin) {
        reelView.setEnabled(true);
        this.bet = bet;
        this.targetWin = targetWin;
        this.multiplier = 1;
        this.bonusWin = 0;
        collecting = false;
        awaitingCollect = false;
    }

    public void onPrize(final BonusPrizeInfo prize, final ArrayList prizes) {
        if (prize.isCollectItem()) {
            // Once set, this stays true until resetState or startWithPrizes, so each later prize
            // in the round is also treated as collecting.
            collecting = true;
            awaitingCollect = true;
            active = false;
        } else {
            awaitingCollect = false;
        }

        // a trophy raises the multiplier, any other prize adds to the win
        if (prize.isTrophy()) {
            multiplier++;
            // When collecting, the video's completion schedules the result with no delay;
            // otherwise no callback is passed and nothing is scheduled.
            trophyView.playVideo(multiplier, collecting ? resetListener : null);

        } else {
            // A bet of 10 and a prize value of 5 add 50 to the win.
            bonusWin += bet * prize.getValue();
            if (collecting) {
                scheduleResult(10.0F);
            }
        }

        reelView.showPrize(prize, prizes, multiplier, bonusWin, collecting, bet);

    }

    final void scheduleResult(float spinResult) {
        Timer.schedule(new DelayedResultTask(this), spinResult);
    }

    public long getTotal() {
        // The int multiplier is widened to long, so multiplier 3 and bonusWin 50 give 150.
        return multiplier * bonusWin;
    }

    public void startWithPrizes(long bet, long targetWin, ArrayList positions, ArrayList prizeValues) {
        this.active = true;
        reelView.setEnabled(true);
        this.bet = bet;
        this.targetWin = targetWin;
        this.multiplier = 1;
        this.bonusWin = 0;
        collecting = false;
        awaitingCollect = false;

        ArrayList infoList = new ArrayList();

        // negative prize values stand for trophies
        for (int i = 0; i < positions.size(); i++) {
            // prizeValues must hold Integer entries and be at least as long as positions, or get
            // or the cast throws; the last flag is always false here.
            BonusPrizeInfo prize = new BonusPrizeInfo((Integer) prizeValues.get(i), (Integer)prizeValues.get(i) < 0, false);
            infoList.add(prize);

            if (prize.isTrophy()) {
                multiplier++;
            } else {
                // Trophies carry negative values, but they take the other branch, so they never
                // reduce the win.
                bonusWin += prize.getValue() * bet;
            }
        }

        // Unlike onPrize, no result timer is scheduled on this path.
        reelView.showSummary(positions, infoList, multiplier, bonusWin, bet);
    }
}
