/*
 * Drives a timed reveal over a grid. After start, each update adds up the elapsed time, and once
 * it passes one second the next cell in the listed positions that does not already show the source
 * symbol is painted with it. Each position's three columns are visited in order, and the callback
 * fires once the last position has been passed.
 */
package com.bralevo.nativecasino.game.slots.gladiator.coliseumbonus;

import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.core.state.StateCallback;

import java.util.ArrayList;

public class ReelSpinner {

    /**
     * Flat symbol ids, three per position; cell (p, c) sits at index p * 3 + c.
     */
    private int[] symbols;
    private int index;
    private int column;
    private boolean running;
    private float elapsed;
    private Symbol symbolSource;
    private ArrayList positions;
    private SwipeCarousel symbolGrid;
    private StateCallback listener;

    public void start(SwipeCarousel symbolGrid, int[] symbols, Symbol symbolSource, ArrayList positions, StateCallback listener) {
        this.symbolGrid = symbolGrid;
        this.symbols = symbols;
        this.symbolSource = symbolSource;
        this.positions = positions;
        this.listener = listener;
        running = true;
        index = 0;
        column = 0;
        elapsed = 0;
    }

    /**
     * Reveals the source symbol cell by cell, at most once per second. Cells that
     * already show the source symbol are skipped.
     *
     * @param delta seconds since the last update
     */
    public void update(float delta) {
        if (running) {
            elapsed += delta;
            if (elapsed > 1) {
                // Matching cells are skipped without waiting; e.g. if column 0 already holds the
                // source id, column 1 is checked in the same update.
                while (running && (symbols[(int) positions.get(index) * 3 + column] ==
                        symbolSource.getId())) {
                    advance();
                }
                if (running) {
                    // The timer resets only when a cell is revealed, which keeps the one-second
                    // gap between reveals.
                    elapsed = 0;
                    symbolGrid.revealItem((int) positions.get(index), column,
                            symbolSource);
                    advance();
                }
            }
        }
    }

    private void advance() {
        column++;
        if (column >= 3) {
            column = 0;
            index++;
            // Passing the last position stops the spinner, rewinds the index and calls onDone.
            if (index >= positions.size()) {
                index = 0;
                running = false;
                listener.onDone();
            }
        }
    }

}
