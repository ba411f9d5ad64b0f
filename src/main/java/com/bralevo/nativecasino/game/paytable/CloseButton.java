/*
 * Back-style button for the paytable dialog; a click plays the click sound and then calls
 * setEnabled(false) on the dialog it was given.
 */
package com.bralevo.nativecasino.game.paytable;

import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.f.c.buttons.BackButton;

class CloseButton extends BackButton {

    final PaytableDialog dialog;

    CloseButton(PaytableDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    protected void onClick() {
        GameSounds.getInstance().playClick();
        dialog.setEnabled(false);
    }
}
