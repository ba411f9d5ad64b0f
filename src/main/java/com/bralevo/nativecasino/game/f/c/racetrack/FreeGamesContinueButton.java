/*
 * Continue button for the free-games panel: a click plays the spin button sound and then calls the
 * listener's onFinish, which is how the panel reports it is done.
 */
package com.bralevo.nativecasino.game.f.c.racetrack;

import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.f.c.buttons.ContinueButton;

class FreeGamesContinueButton extends ContinueButton {

    final FreeGamesPanel owner;
    final FreeGamesListener listener;

    FreeGamesContinueButton(FreeGamesPanel owner, FreeGamesListener l) {
        super();

        this.owner = owner;
        this.listener = l;
    }

    @Override
    protected void onClick() {
        GameSounds.getInstance().playButtonSpin();
        listener.onFinish();
    }
}
