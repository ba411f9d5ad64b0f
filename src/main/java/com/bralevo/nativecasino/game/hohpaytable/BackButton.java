/*
 * Back button of the paytable screen: on click it plays the click sound and passes false to the
 * screen's setEnabled.
 */
package com.bralevo.nativecasino.game.hohpaytable;

import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

class BackButton extends BackButtonBase {
    final PaytableScreen screen;

    BackButton(PaytableScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    protected void onClick() {
        HotelOfHorrorSounds.getInstance().playClick3();
        screen.setEnabled(false);
    }
}
