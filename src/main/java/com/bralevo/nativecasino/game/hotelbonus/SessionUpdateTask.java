/*
 * Runnable that plays the fail-prize sound through the shared HotelOfHorrorSounds instance when
 * run, holding a reference to a BonusResultView.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

class SessionUpdateTask implements Runnable {

    final BonusResultView owner;

    SessionUpdateTask(BonusResultView bonusResultView) {
        owner = bonusResultView;
    }

    @Override
    public void run() {
        HotelOfHorrorSounds.getInstance().playFailPrize();
    }
}
