/*
 * Runs a five-row pick round. Each row holds a shuffled copy of one layout row, and itemValues
 * fixes in advance the value each row's pick yields. When a cell is picked, the matching item is
 * swapped into that cell so the revealed row stays consistent. The board reports reveals back
 * through the listener callbacks, which add the win, advance the row and, after the last value,
 * schedule RevealTask and then ResumeTask. restore rebuilds the same state from picks already
 * made.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.slot.view.ReelBoardCallback;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;
import com.bralevo.nativecasino.game.templetrove.diamondbonus.BoardListener;
import com.bralevo.nativecasino.game.templetrove.diamondbonus.DiamondBonusBoard;
import com.bralevo.nativecasino.game.templetrove.diamondbonus.DiamondBonusScreen;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class BonusPickerController implements BoardListener {
    ReelBoardCallback gameScreen;
    DiamondBonusBoard view;
    DiamondBonusScreen picker;
    /**
     * Copies of BonusItem.layout, so shuffling never reorders the shared tables.
     */
    BonusItem[][] shuffledItems;
    boolean running;
    private SlotGameController opengateway;
    /**
     * Holds the bet passed to startPicking or restore; getTotalWin multiplies by it.
     */
    private long startTime;
    /**
     * Row currently awaiting a pick, and the index into itemValues.
     */
    private int pickIndex;
    private ArrayList<Integer> itemValues;
    /**
     * Sum of the raw item values picked so far, before the bet multiplier.
     */
    private int totalWin;

    public void init(ReelBoardCallback gameScreen, DiamondBonusScreen screen, SlotGameController source) {
        this.gameScreen = gameScreen;
        picker = screen;
        view = screen.getBoard();
        opengateway = source;
    }

    private void shuffleItems() {
        // Copies are made once and then reshuffled in place each round. Arrays.asList is backed by
        // the array, so shuffling the list reorders the row itself.
        if (shuffledItems == null) {
            shuffledItems = new BonusItem[5][];
            for (int i = 0; i < shuffledItems.length; i++) {
                shuffledItems[i] = Arrays.copyOf(BonusItem.layout[i], BonusItem.layout[i].length);
            }
        }
        for (BonusItem[] b : shuffledItems) {
            Collections.shuffle(Arrays.asList(b));
        }
    }

    public void startPicking(long bet) {
        running = true;
        startTime = bet;
        pickIndex = 0;
        totalWin = 0;
        shuffleItems();
        view.start(this);
        picker.setEnabled(true);
        view.setRowEnabled(pickIndex, true);
    }

    /**
     * Must be set before the first pick. Its size is the number of rows played, at most five.
     */
    public void setItemValues(ArrayList<Integer> values) {
        itemValues = values;
    }

    public void restore(long bet, ArrayList<Integer> values, ArrayList<Integer> picks) {
        running = true;
        startTime = bet;
        itemValues = values;
        // The next row to pick is the one after the last restored pick.
        pickIndex = picks.size();
        totalWin = 0;
        for (int i = 0; i < picks.size(); i++) {
            totalWin += values.get(i);
        }
        shuffleItems();
        view.start(this);
        picker.setEnabled(true);
        view.setRowEnabled(pickIndex, true);
        // The rows are reshuffled, so each past pick is swapped into its recorded cell before
        // being shown.
        for (int i = 0; i < pickIndex; i++) {
            BonusItem item = BonusItem.fromValue(values.get(i));
            swapToFront(i, picks.get(i));
            view.showCell(i, picks.get(i), item);
            if (item == BonusItem.OPEN_ALL) {
                view.showRow(i, shuffledItems[i]);
            }
        }
        view.setAmount(getTotalWin());
    }

    public boolean isRunning() {
        return running;
    }

    public long getTotalWin() {
        // Example: values 12, 20 and 0 picked at a bet of 5 give 32 × 5 = 160.
        return totalWin * startTime;
    }

    @Override
    public void onCellSelected(int index) {
        swapToFront(pickIndex, index);
        // The row's value is added whatever its kind, OPEN_ALL included.
        totalWin += itemValues.get(pickIndex);
        BonusItem item = BonusItem.fromValue(itemValues.get(pickIndex));
        opengateway.selectBetLevel(index);
        view.revealCell(pickIndex, index, item);
        SlotSoundManager.getInstance().playSymbolOpen();
    }

    @Override
    public void onSingleRevealed() {
        BonusItem item = BonusItem.fromValue(itemValues.get(pickIndex));
        // OPEN_ALL first reveals the whole row, and advancing then waits for onRowRevealed.
        if (item == BonusItem.OPEN_ALL) {
            view.revealRow(pickIndex, shuffledItems[pickIndex]);
            SlotSoundManager.getInstance().playSymbolOpen();
        } else {
            view.setAmount(getTotalWin());
            pickIndex++;
            if (pickIndex >= itemValues.size()) {
                finishRound();
            } else {
                view.setRowEnabled(pickIndex, true);
            }
        }
    }

    @Override
    public void onRowRevealed() {
        view.setAmount(getTotalWin());
        pickIndex++;
        if (pickIndex >= itemValues.size()) {
            finishRound();
        } else {
            view.setRowEnabled(pickIndex, true);
        }
    }

    @Override
    public void onAllRevealed() {
        Timer.schedule(new ResumeTask(this), 5);
    }

    /**
     * Swaps the first entry whose value equals the row's predetermined value into cell. Example:
     * row _15,_23,_20,_17,_20 with value 20 and cell 1 swaps positions 2 and 1. If nothing
     * matches, the row is left unchanged.
     */
    private void swapToFront(int index, int cell) {
        for (int i = 0; i < shuffledItems[index].length; i++) {
            if (itemValues.get(index) == shuffledItems[index][i].getValue()) {
                BonusItem r = shuffledItems[index][i];
                shuffledItems[index][i] = shuffledItems[index][cell];
                shuffledItems[index][cell] = r;
                break;
            }
        }
    }

    private void finishRound() {
        // The sound depends on whether the final row's value is COLLECT.
        if (itemValues.get(itemValues.size() - 1) == BonusItem.COLLECT.getValue()) {
            SlotSoundManager.getInstance().playSnake();
        } else {
            SlotSoundManager.getInstance().playWin();
        }
        // Timer delays are in seconds: the full reveal comes 2 seconds after the last pick, and
        // the round closes 5 seconds after onAllRevealed.
        Timer.schedule(new RevealTask(this), 2);
    }
}
