/*
 * Runs when the scatter win sound ends. It clears the animating flag before posting the scatter
 * completion check that reads it.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.bralevo.nativecasino.common.game.engine.OnFinishedCallback;

class ScatterSpinCallback implements OnFinishedCallback
{
    final SlotController owner;

    ScatterSpinCallback(SlotController controller)
    {
        owner = controller;
    }

    @Override
    public void onFinished()
    {
        owner.animating = false;
        owner.idleListener.onDismiss();
    }
}
