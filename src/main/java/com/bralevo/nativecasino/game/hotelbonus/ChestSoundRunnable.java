/*
 * Runnable queued by BonusResultView's reveal sequence; it plays the chest-open sound when the
 * sequence reaches a badge.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

class ChestSoundRunnable implements Runnable {

    final BonusResultView resultView;

    ChestSoundRunnable(BonusResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void run() {
        HotelOfHorrorSounds.getInstance().playChestOpen();
    }

}
