/*
 * Stores the clicked multiplier ordinal as its row's selection, then refreshes the cell
 * highlighting.
 */
package com.bralevo.nativecasino.game.cheats2;

class FirstTableListener implements CellSelectionListener {
    final CheatPanel panel;

    FirstTableListener(CheatPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelect(int id, int x, int value) {
        panel.firstSelection.set(x, value);
        panel.refreshSelection();
    }
}
