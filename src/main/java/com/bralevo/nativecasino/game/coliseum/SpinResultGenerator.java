/*
 * Runs the jackpot presentation. It builds a shuffled bag of symbol multipliers from server data,
 * computes the total win from the stored coin value, and reveals the symbols one at a time. start
 * opens the presentation, and the presentation answers through onPresentationEnd, onIntroDone,
 * onSymbolWin per symbol and onTotalWinShown. onRetreat hands control back to the
 * ReelEventListener, which reads getTotalWin and isAllTopSymbols.
 */
package com.bralevo.nativecasino.game.coliseum;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.gladiator2.ReelEventListener;
import com.bralevo.nativecasino.game.gladiator2.SoundManager;
import com.bralevo.nativecasino.game.slots.gladiator.jackpot.JackpotPresentation;
import com.bralevo.nativecasino.game.slots.gladiator.jackpot.PresentationListener;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpinResultGenerator implements PresentationListener {

    /**
     * Multiplier per symbol index; index 0 is the top symbol.
     */
    public static final int[] SYMBOL_VALUES = {4, 2, 1};

    JackpotPresentation reelsView;
    private SlotGameController gateway;
    private ReelEventListener game;
    private List symbolBag;
    long totalWin;
    private long coinValue;
    private boolean allTopSymbols;
    private int symbolIndex;
    private boolean active;
    private long maxPayout;

    public SpinResultGenerator(SlotGameController gateway, ReelEventListener callback, JackpotPresentation reelsView) {
        this.gateway = gateway;
        game = callback;
        this.reelsView = reelsView;
    }

    /**
     * Turns gateway autoplay off until onTotalWinShown turns it back on. The coin value stored
     * here is the base for the next generate call.
     */
    public void start(long coinValue) {
        active = true;
        this.coinValue = coinValue;
        gateway.spin();
        allTopSymbols = false;
        gateway.setAutoplay(false);
        reelsView.start(this);
        SoundManager.getInstance().playJackpotIntro();
    }

    public boolean isActive() {
        return active;
    }

    public void setMaxPayout(long maxPayout) {
        this.maxPayout = maxPayout;
    }

    /**
     * Example: counts 2, 1 and 3 with a coin value of 100 give the bag 4, 4, 2, 1, 1, 1 in
     * shuffled order and a total of 13 × 100 = 1300. Exactly nine top symbols replace the total
     * with maxPayout.
     */
    public void generateReels(long bonusStart1, long bonusStart2, long bonusStart3) {
        symbolBag = new ArrayList();
        for (int i = 0; i < bonusStart1; i++) {
            symbolBag.add(SYMBOL_VALUES[0]);
        }
        for (int i = 0; i < bonusStart2; i++) {
            symbolBag.add(SYMBOL_VALUES[1]);
        }
        for (int i = 0; i < bonusStart3; i++) {
            symbolBag.add(SYMBOL_VALUES[2]);
        }
        Collections.shuffle(symbolBag);
        symbolIndex = 0;
        totalWin = 0;
        for (Integer symbolValue : (List<Integer>) symbolBag) {
            totalWin += coinValue * symbolValue;
        }
        if (bonusStart1 == 9) {
            allTopSymbols = true;
            totalWin = maxPayout;
        }
    }

    /**
     * symbols holds indexes into SYMBOL_VALUES, so only 0 to 2 are valid. allTopSymbols stays true
     * only if every index maps to 4, which also holds for an empty list. In that case the total is
     * the larger of maxPayout and jackpot rather than the sum.
     */
    public void generateFreeSpins(ArrayList symbols, ArrayList reels, long jackpot) {
        symbolBag = new ArrayList();
        allTopSymbols = true;
        for (Integer symbol : (ArrayList<Integer>) symbols) {
            symbolBag.add(SYMBOL_VALUES[symbol]);
            if (SYMBOL_VALUES[symbol] != SYMBOL_VALUES[0])
                allTopSymbols = false;
        }
        Collections.shuffle(reels);
        symbolIndex = 0;
        totalWin = 0;
        for (Integer symbolValue : (List<Integer>) symbolBag) {
            totalWin += coinValue * symbolValue;
        }
        if (allTopSymbols) {
            totalWin = Math.max(maxPayout, jackpot);
        }
    }

    public long getTotalWin() {
        return totalWin;
    }

    public boolean isAllTopSymbols() {
        return allTopSymbols;
    }

    @Override
    public void onPresentationEnd() {
        reelsView.playIntro();
    }

    @Override
    public void onIntroDone() {
        showSymbol();
    }

    @Override
    public void onSymbolWin(int index) {
        // After the last symbol, the total is shown two seconds later; before that, the next
        // symbol is revealed.
        symbolIndex++;
        if (symbolIndex == symbolBag.size()) {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    SoundManager.getInstance().loopJackpotOutro();
                    reelsView.showTotalWin(totalWin);
                }
            }, 2);
        } else {
            showSymbol();
        }
    }

    @Override
    public void onTotalWinShown() {
        SoundManager.getInstance().stopJackpotOutro();
        gateway.setAutoplay(true);
        reelsView.hidePresentation();
        active = false;
    }

    @Override
    public void onRetreat() {
        game.onSpinStopped();
    }

    private void showSymbol() {
        // An empty bag goes straight to the total. Otherwise each symbol shows its win as coin
        // value times multiplier.
        if (symbolIndex >= symbolBag.size()) {
            SoundManager.getInstance().loopJackpotOutro();
            reelsView.showTotalWin(totalWin);
            return;
        }
        int symbol = (Integer) symbolBag.get(symbolIndex);
        SoundManager.getInstance().playJackpotTurn();
        reelsView.showSymbolWin(
                symbolIndex, symbol, coinValue * symbol);
    }
}
