/*
 * Continue button for the free-game intro. A click plays the continue sound, passes false to the
 * overlay's setEnabled, then calls the screen's onBetChanged callback.
 */
package com.bralevo.nativecasino.game.carnival.popup;

import com.bralevo.nativecasino.game.carnival.FootballCarnivalSounds;
import com.bralevo.nativecasino.game.core.GameCallbacks;

class IntroContinueButton extends ContinueButton {

    final FreeGameIntroOverlay overlay;
    final GameCallbacks screen;

    IntroContinueButton (final FreeGameIntroOverlay overlay, GameCallbacks screen)
    {
        this.overlay = overlay;
        this.screen = screen;
    }

    @Override
    protected void onClick ()
    {
        FootballCarnivalSounds.getInstance ().playContinueButton ();
        overlay.setEnabled (false);
        screen.onBetChanged();
    }
}
