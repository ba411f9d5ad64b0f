/*
 * Continue button for the result view: a click plays the click sound and then calls complete on
 * the BonusScreen given to the constructor.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

class ContinueButton3 extends BonusContinueButton {

    final BonusResultView resultView;
    final BonusScreen listener;

    ContinueButton3(BonusResultView resultView, BonusScreen listener) {
        this.resultView = resultView;
        this.listener = listener;
    }

    @Override
    protected void onClick() {
        HotelOfHorrorSounds.getInstance().playClick3();
        listener.complete();
    }

}
