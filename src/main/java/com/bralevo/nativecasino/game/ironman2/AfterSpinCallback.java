/*
 * State callback that hands control back to the screen's spin-completion logic once a result
 * presentation reports done.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class AfterSpinCallback implements StateCallback
{
    final SlotGameScreen owner;

    AfterSpinCallback(SlotGameScreen controller)
    {
        owner = controller;
    }

    @Override
    public void onDone()
    {
        owner.onSpinComplete();
    }
}
