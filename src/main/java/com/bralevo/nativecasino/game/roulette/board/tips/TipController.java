/*
 * Owns one yellow amount tip and one red limit tip and decides which one to show for a bet on a
 * field. showBetTips shows the red tip when the table max or the field max would be exceeded, and
 * the yellow one otherwise. showTimedWarning shows the red tip and hides it again after one
 * second.
 */
package com.bralevo.nativecasino.game.roulette.board.tips;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.board.BetController;

public class TipController {
    private PaytableLimits table;
    private YellowTip yellowTip;
    /**
     * Package-private so TipResetTask can hide it.
     */
    RedTip redTip;
    private Timer.Task hideTask;

    public TipController(BetController game, PaytableLimits table) {
        this.table = table;
        yellowTip = new YellowTip(game);
        redTip = new RedTip(game, table);
    }

    public void addTo(Group layer) {
        layer.addActor(redTip);
        layer.addActor(yellowTip);
    }

    public void hide() {
        yellowTip.hide();
        redTip.hide();
    }

    public void showWinTip(BetType field, long amount) {
        yellowTip.layoutTip(field, amount);
        yellowTip.toFront();
    }

    public void showBetTips(BetType field, long bet, long betPlus, long total) {
        BetType type = field;
        redTip.toFront();
        yellowTip.toFront();
        if (!table.meetsTableMax(total + betPlus) || (bet + betPlus) > type.getMaxBet(table)) {
            redTip.showLimitTips(field, bet, betPlus, total);
        } else {
            redTip.hide();
            yellowTip.showTip(field, bet, betPlus);
        }
    }

    public void showTimedWarning(BetType field, long bet, long betPlus, long total) {
        redTip.showLimitTips(field, bet, betPlus, total);
        redTip.toFront();
        // Cancelling a pending task means repeated warnings keep the tip up until one second after
        // the latest one.
        if (hideTask != null && hideTask.isScheduled()) {
            hideTask.cancel();
        }
        hideTask = new TipResetTask(this);
        Timer.schedule(hideTask, 1f);
    }
}
