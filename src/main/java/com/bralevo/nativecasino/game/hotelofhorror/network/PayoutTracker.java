/*
 * Runs the bonus pick game's payouts. computePayouts multiplies each pay table entry by the bet
 * level and bet amount, builds random values for unpicked cards and a super prize, and passes them
 * to the BonusScreen. Each pick is recorded in history, sent to the slot controller and revealed
 * as a win or a loss. onComplete shows the wheel, and onCancel ends the game and calls the
 * listener's onAction.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import java.util.ArrayList;
import java.util.Random;

import com.bralevo.nativecasino.game.horror.board.ActionListener;
import com.bralevo.nativecasino.game.hotelbonus.BonusCallback;
import com.bralevo.nativecasino.game.hotelbonus.BonusScreen;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;

public class PayoutTracker implements BonusCallback {

    /**
     * True from computePayouts until onCancel; the screen reads it to hold off autoplay and
     * readiness.
     */
    private boolean running;

    private ArrayList linePayouts = new ArrayList();

    private long totalWin;

    /**
     * Per-pick multipliers. They must be set through setBetConfig or startSpin before start is
     * called.
     */
    private ArrayList payTable;

    private int betLevel;

    private ActionListener view;

    private BonusScreen reporter;

    private SlotGameController soundPlayer;

    /**
     * Options picked so far. Its size is the index of the current pick in the pay table.
     */
    private ArrayList history;


    public PayoutTracker(ActionListener view, BonusScreen reporter, SlotGameController soundPlayer) {
        this.view = view;
        this.reporter = reporter;
        this.soundPlayer = soundPlayer;
        this.history = new ArrayList();
    }


    public boolean isRunning() {
        return running;
    }


    public void setBetConfig(int line, ArrayList config) {
        betLevel = line;
        payTable = config;
    }


    public void start(long betAmount) {
        // A fresh game begins with no picks at stage 0.
        history.clear();
        computePayouts(betAmount, 0);
    }


    private void computePayouts(long betAmount, int stageIndex) {
        running = true;
        linePayouts = new ArrayList();
        totalWin = 0;
        for (Integer d : (ArrayList<Integer>) payTable) {
            // For example, multiplier 3 × bet level 2 × bet 10 pays 60, and totalWin is the sum
            // over all entries.
            long pay = d * betLevel * betAmount;
            linePayouts.add(pay);
            totalWin += pay;
        }
        // Random values shown on the cards that were not picked
        ArrayList cardPayouts = new ArrayList();
        Random rand = new Random(System.currentTimeMillis());
        for (int i = 0; i < 7; i++) {
            // Each of the seven unpicked cards shows between 1 and 5 times bet level × bet.
            long cardPayout = betLevel * betAmount * (rand.nextInt(5) + 1);
            cardPayouts.add(cardPayout);
        }
        // For example, bet level 2 and bet 10 give a super prize of 500.
        long superPrize = 25 * betLevel * betAmount;
        reporter.start(this, linePayouts, cardPayouts, superPrize, stageIndex);
    }


    public void startSpin(long betAmount, int line, ArrayList result, ArrayList history) {
        betLevel = line;
        payTable = result;
        this.history = history;
        // Resumes a game already in progress: the stage index is the number of picks already made.
        computePayouts(betAmount, history.size());
    }


    @Override
    public void onDirectionPicked(int randomOption) {
        history.add(randomOption);
        String[] options = new String[] {String.valueOf(randomOption)};
        soundPlayer.selectOptions(options);
        // The pick just added sits at history size − 1; for example, the third pick checks pay
        // table entry 2, and any positive entry counts as a win.
        int winIndex = history.size() - 1;
        reporter.handleTouch(randomOption, winIndex, (Integer) payTable.get(winIndex) > 0);
    }


    @Override
    public void onComplete() {
            // The wheel is a win only when a fifth payout exists and is positive.
            boolean gotWin = (linePayouts.size() >= 5) ?
                    (Long) linePayouts.get(4) > 0 : false;
            reporter.showWheel(linePayouts, gotWin);
    }


    @Override
    public void onCancel() {
        running = false;
        // The listener is notified only after running is cleared, so its readiness checks see the
        // game as finished.
        view.onAction();
    }


    public long getTotalWin() {
        return totalWin;
    }
}
