/*
 * Callback for a symbol mask video; when it completes it writes the amount into the chosen cell,
 * which shows the cell, then reports that cell index to the listener.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import com.bralevo.nativecasino.callbacks.video.Callback;

class WinShownListener implements Callback {

    final JackpotPresentation presentation;
    final int symbolIndex;
    final long amount;

    WinShownListener(JackpotPresentation presentation, int symbolIndex, long amount) {
        this.presentation = presentation;
        this.symbolIndex = symbolIndex;
        this.amount = amount;
    }

    @Override
    public void onComplete() {
        presentation.symbolCells[symbolIndex].setAmount(amount);
        presentation.listener.onSymbolWin(symbolIndex);

    }

}
