/*
 * Timer task that fires four seconds after a bonus trigger to show the free-game overlay and
 * stats.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.badlogic.gdx.utils.Timer;

class UpdateFreeSpinsTask extends Timer.Task
{
    final SlotGameScreen owner;

    UpdateFreeSpinsTask(SlotGameScreen controller)
    {
        owner = controller;
    }

    @Override
    public void run()
    {
        owner.refreshFreeSpins();
    }
}
