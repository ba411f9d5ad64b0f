/*
 * Button that plays the click sound and then calls setEnabled(false) on the PaytableView passed to
 * its constructor; beyond that it behaves as a plain TouchButton.
 */
package com.bralevo.nativecasino.game.ironman2.screen.paytable;

import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Sounds;
import com.bralevo.nativecasino.game.ironman2.screen.base.TouchButton;

/**
 * Closes the paytable by calling setVisible(false) on the owning view, after the click sound.
 */
class PaytableBackButton
    extends TouchButton
{
    /**
     * Kept so that onClick can act on the stage that owns this button.
     */
    final PaytableView view;

    PaytableBackButton(PaytableView view, String normalPath, String pressedPath, String disabledPath, String buttonText, String fntPathNormal, String fntPathPressed)
    {
        super(normalPath, pressedPath, disabledPath, buttonText, fntPathNormal, fntPathPressed);
        this.view = view;
    }

    @Override
    protected void onClick()
    {
        IronMan2Sounds.getInstance().playClick();
        view.setEnabled(false);
    }
}
