/*
 * Button that plays the button sound and then calls the panel listener's onStart; the listener
 * must already be set.
 */
package com.bralevo.nativecasino.game.bonus3;

import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;

class StartButton extends BonusButton {

    final BonusPanel panel;

    StartButton(BonusPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    protected void onClick() {
        SlotSoundManager.getInstance().playButton();
        panel.listener.onStart();
    }
}
