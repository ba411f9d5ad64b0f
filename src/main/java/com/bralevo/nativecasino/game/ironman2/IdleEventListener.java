/*
 * List listener for the scatter presentation. It ignores submit and cancel, and on dismissal it
 * posts the scatter completion check to the render thread through Gdx.app.postRunnable instead of
 * running it inline.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class IdleEventListener implements ListListener
{
    final SlotController owner;

    IdleEventListener(SlotController controller)
    {
        owner = controller;
    }

    @Override public void onSubmit(Array items) { }
    @Override public void onCancel(Array items) { }

    @Override
    public void onDismiss()
    {
        Gdx.app.postRunnable(new IdleTickRunnable(this));
    }
}
