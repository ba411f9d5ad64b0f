/*
 * Stores the clicked column index as its layout row's selection, then refreshes the cell
 * highlighting.
 */
package com.bralevo.nativecasino.game.cheats2;

class SecondTableListener implements CellSelectionListener {
    final CheatPanel panel;

    SecondTableListener(CheatPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelect(int id, int x, int value) {
        panel.secondSelection.set(x, value);
        panel.refreshSelection();
    }
}
