/*
 * Completion handler for the rotation animation in ColiseumView.spinStone: writes the result onto
 * the stone, visible and selectable, then tells the view's listener the stone is revealed.
 * symbolIndex carries the row that spinStone passed, so it chooses the setter in applyStoneResult.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.bralevo.nativecasino.callbacks.video.Callback;

class StoneSpinCallback implements Callback {
    final ColiseumView view;
    final BonusCell stone;
    final int symbolIndex;
    final int bonusType;
    final int amount;

    StoneSpinCallback(ColiseumView view, BonusCell stone, int symbolIndex, int bonusType, int amount) {
        this.view = view;
        this.stone = stone;
        this.symbolIndex = symbolIndex;
        this.bonusType = bonusType;
        this.amount = amount;
    }

    @Override
    public void onComplete() {
        view.applyStoneResult(stone, symbolIndex, bonusType, amount, true, true);
        view.listener.onStoneRevealed();
    }
}
