/*
 * State callback for the end of the free-spin milestone animation; when done, it resumes the
 * free-spin sequence on the screen.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class FreeSpinCallback implements StateCallback
{
    final SlotGameScreen owner;

    FreeSpinCallback(SlotGameScreen controller)
    {
        owner = controller;
    }

    @Override
    public void onDone()
    {
        owner.continueFreeSpins();
    }
}
