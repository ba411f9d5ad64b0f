/*
 * Timer task scheduled by requestFreeSpin; when it fires, it attempts a spin through the screen.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.badlogic.gdx.utils.Timer;

class SpinRetryTask extends Timer.Task
{
    final SlotGameScreen owner;

    SpinRetryTask(SlotGameScreen controller)
    {
        owner = controller;
    }

    @Override
    public void run()
    {
        owner.trySpin();
    }
}
