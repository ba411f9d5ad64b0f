/*
 * Timer task that, when it fires, asks the screen held by the state listener to attempt a spin.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.badlogic.gdx.utils.Timer;

class IronMan2SpinTask extends Timer.Task
{
    final IronMan2StateListener listener;

    IronMan2SpinTask(IronMan2StateListener listener1)
    {
        listener = listener1;
    }

    @Override
    public void run()
    {
        listener.owner.trySpin();
    }
}
