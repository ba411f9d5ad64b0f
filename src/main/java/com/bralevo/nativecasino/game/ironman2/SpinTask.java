/*
 * Timer task for the next autoplay spin; finishRegular schedules it half a second after a result.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.badlogic.gdx.utils.Timer;

class SpinTask extends Timer.Task
{
    final SlotGameScreen owner;

    SpinTask(SlotGameScreen controller)
    {
        owner = controller;
    }

    @Override
    public void run()
    {
        owner.trySpin();
    }
}
