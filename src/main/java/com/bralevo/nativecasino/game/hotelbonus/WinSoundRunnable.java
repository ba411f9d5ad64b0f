/*
 * Runnable that BonusResultView queues for the list's last value; it plays the key-prize sound
 * when the sequence reaches it.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

class WinSoundRunnable implements Runnable {

    final BonusResultView resultView;

    WinSoundRunnable(BonusResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void run() {
        HotelOfHorrorSounds.getInstance().playKeyPrize();
    }
}
