/*
 * Delayed step of the free-spin milestone. When the timer fires, it plays the multiplier effect
 * and starts the lightning animation, whose completion callback reports back to the stored state
 * callback.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Sounds;

class ShowResultTask extends Timer.Task
{
    final SlotController owner;
    final StateCallback callback;

    ShowResultTask(SlotController controller, StateCallback stateCallback)
    {
        owner = controller;
        callback = stateCallback;
    }

    @Override
    public void run()
    {
	    IronMan2Sounds.getInstance().playMultiplierEfx();
        owner.animator.playLightning(new ShowResultCallback(this));
    }
}
