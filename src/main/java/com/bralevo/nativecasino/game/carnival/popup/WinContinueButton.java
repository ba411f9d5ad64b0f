/*
 * Continue button for the win overlay. A click plays the continue sound and calls the screen's
 * onBalanceChanged, then passes false to the overlay's setEnabled.
 */
package com.bralevo.nativecasino.game.carnival.popup;

import com.bralevo.nativecasino.game.carnival.FootballCarnivalSounds;
import com.bralevo.nativecasino.game.core.GameCallbacks;

class WinContinueButton extends ContinueButton {

    final GameWinOverlay overlay;
    final GameCallbacks screen;

    WinContinueButton (final GameWinOverlay overlay, GameCallbacks screen)
    {
        this.overlay = overlay;
        this.screen = screen;
    }

    @Override
    protected void onClick ()
    {
        FootballCarnivalSounds.getInstance ().playContinueButton ();
        screen.onBalanceChanged();
        overlay.setEnabled (false);
    }
}
