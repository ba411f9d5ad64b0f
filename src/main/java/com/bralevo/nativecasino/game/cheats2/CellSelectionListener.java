/*
 * Callback for a cell click: receives the cell's label number, row and value.
 */
package com.bralevo.nativecasino.game.cheats2;

public interface CellSelectionListener {
    void onSelect(int id, int x, int value);
}
