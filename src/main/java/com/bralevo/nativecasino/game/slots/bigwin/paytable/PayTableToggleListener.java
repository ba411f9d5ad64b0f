/*
 * Flips the pay page between its two panes on a mostly horizontal fling and hides the page on a
 * tap.
 */
package com.bralevo.nativecasino.game.slots.bigwin.paytable;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Listener to toggle paytable/paylines on swipe.
 * 
 */
class PayTableToggleListener extends ActorGestureListener
{
    final PayTablePage page;

    PayTableToggleListener(PayTablePage page)
    {
        this.page = page;
    }

    @Override
    public void fling(InputEvent event, float velocityX, float velocityY, int button)
    {
        // A fling with velocityX 900 and velocityY 300 gives 3 and toggles; 400 and 300 give 1.33
        // and are ignored. A zero velocityY makes the quotient infinite, or NaN when both are
        // zero, and NaN fails the test.
        if (Math.abs(velocityX / velocityY) > 2.0f)
        {
            /*
             * Restrict mostly to horizontal swipes.
             */
            page.mode = page.mode == PayMode.PAY_TABLE ? PayMode.PAY_LINE : PayMode.PAY_TABLE;
            page.updateVisibility();
        }
    }

    @Override
    public void tap(InputEvent event, float x, float y, int tapCount, int button)
    {
        page.hide();
    }
}
