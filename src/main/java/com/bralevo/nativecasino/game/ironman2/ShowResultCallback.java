/*
 * Completion of the lightning animation: it notifies the waiting state callback first and only
 * then plays the multiplier end sound.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Sounds;

class ShowResultCallback implements Callback
{
    final ShowResultTask task;

    ShowResultCallback(ShowResultTask task1)
    {
        task = task1;
    }

    @Override
    public void onComplete()
    {
        task.callback.onDone();
	    IronMan2Sounds.getInstance().playMultiplierEnd();
    }
}
