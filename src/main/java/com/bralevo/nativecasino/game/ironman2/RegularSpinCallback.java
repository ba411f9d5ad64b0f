/*
 * Runs when a win-line sound ends. It clears the animating flag first, so the posted line-advance
 * check can see that the sound has finished.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.bralevo.nativecasino.common.game.engine.OnFinishedCallback;

class RegularSpinCallback implements OnFinishedCallback
{
    final SlotController owner;

    RegularSpinCallback(SlotController controller)
    {
        owner = controller;
    }

    @Override
    public void onFinished()
    {
        owner.animating = false;
        owner.reelListener.onDismiss();
    }
}
