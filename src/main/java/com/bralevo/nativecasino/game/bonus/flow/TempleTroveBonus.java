/*
 * Drives a wish bonus. start grants four wishes and, one second later, spends the first one
 * automatically through WishCountdownTask. Each later wish is spent on onStart, and setItem then
 * sets the payout for the multiplier that came up. onFinished either ends the bonus for DIAMOND,
 * hiding it two seconds later, or shows the payout and whether wishes remain. onCollect closes the
 * panel and brings the game screen back after 0.2 seconds; busy stays true from start until
 * collect or hide.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.ReelBoardCallback;
import com.bralevo.nativecasino.game.bonus3.BonusListener;
import com.bralevo.nativecasino.game.bonus3.BonusPanel;
import com.bralevo.nativecasino.game.bonus3.BonusScreen;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;

public class TempleTroveBonus implements BonusListener {
    ReelBoardCallback gameScreen;
    SlotGameController pickerSource;
    BonusPanel bonusView;
    /**
     * Package-visible so WishCountdownTask can spend the first wish.
     */
    int wishesLeft;
    private BonusScreen view;
    private long bet;
    private long payout;
    private PyramidMultiplier item;
    private boolean busy;

    public void init(ReelBoardCallback gameScreen, BonusScreen screen, SlotGameController source) {
        view = screen;
        this.gameScreen = gameScreen;
        pickerSource = source;
        bonusView = screen.getBonusPanel();
    }

    public void start(long bet) {
        busy = true;
        this.bet = bet;
        view.setEnabled(true);
        wishesLeft = 4;
        payout = 0;
        bonusView.setListener(this);
        bonusView.updateStatus(wishesLeft, 0, false, false);
        Timer.schedule(new WishCountdownTask(this), 1);
    }

    private void decrementWishes() {
        wishesLeft--;
        bonusView.updateStatus(wishesLeft, payout, false, false);
        pickerSource.selectBetLevel(1);
    }

    public void setItem(int reward) {
        item = PyramidMultiplier.fromMultiplier(reward);
        // The payout replaces the previous one rather than adding to it: reward 3 at bet 20 gives
        // 60. The product is computed in long arithmetic because bet is long.
        payout = reward * bet;
        bonusView.resetSpin(item);
    }

    public void resume(long bet, int reward, int wishesLeft) {
        // A reward of -1 means no multiplier was recorded, so the bonus starts fresh.
        if (reward == -1) {
            start(bet);
        } else {
            busy = true;
            this.bet = bet;
            this.wishesLeft = wishesLeft;
            item = PyramidMultiplier.fromMultiplier(reward);
            payout = reward * bet;
            view.setEnabled(true);
            bonusView.setListener(this);
            bonusView.highlightType(item);
            // Reuses onFinished to show the restored result instead of replaying a spin.
            onFinished();
        }
    }

    @Override
    public void onFinished() {
        if (item == PyramidMultiplier.DIAMOND) {
            bonusView.showTip(I18nManager.getInstance().translate("Diamond_bonus_"));
            scheduleHide();
        } else {
            // The third argument enables continuing only while wishes remain.
            bonusView.updateStatus(wishesLeft, payout, wishesLeft > 0, true);
            bonusView.showTip(I18nManager.getInstance().translate(wishesLeft > 0 ? "TEMPLE_TROVE_BONUS_TIP" : "No_more_wishes"));
        }
    }

    private void scheduleHide() {
        Timer.schedule(new WishHideTask(this), 2);
    }

    final void hideBonus() {
        view.setEnabled(false);
        gameScreen.onHide();
        busy = false;
    }

    @Override
    public void onStart() {
        decrementWishes();
    }

    @Override
    public void onCollect() {
        busy = false;
        // Bet level 0 is sent only when wishes are still left.
        if (wishesLeft > 0) {
            pickerSource.selectBetLevel(0);
        }
        view.setEnabled(false);
        Timer.schedule(new WishResetTask(this), 0.2F);
    }

    public boolean isBusy() {
        return busy;
    }

    public long getPayout() {
        return payout;
    }
}
