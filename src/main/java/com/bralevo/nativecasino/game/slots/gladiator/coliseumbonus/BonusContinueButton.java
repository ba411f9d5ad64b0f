/*
 * Continue button on the bonus win panel; a click only tells the reel event listener that the
 * balance changed.
 */
package com.bralevo.nativecasino.game.slots.gladiator.coliseumbonus;

import com.bralevo.nativecasino.game.gladiator2.ReelEventListener;
import com.bralevo.nativecasino.game.gladiator.coliseum.ContinueButton;

class BonusContinueButton extends ContinueButton {

    final BonusWinPanel owner;
    final ReelEventListener listener;

    /**
     * Both references are stored as given; a null listener fails only when the button is clicked.
     */
    BonusContinueButton(BonusWinPanel ow, ReelEventListener li) {
        super();
        owner = ow;
        listener = li;
    }

    @Override
    protected void onClick() {
        listener.onBalanceChanged();
    }
}
