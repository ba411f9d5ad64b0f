/*
 * Listener for each win line's presentation. Submit and cancel either change the win-line view or
 * pass the items to the state's config, and dismissal posts the line-advance check to the render
 * thread.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

class ReelEventListener implements ListListener
{
    final SlotController owner;

    ReelEventListener(SlotController controller)
    {
        owner = controller;
    }

    @Override
    public void onSubmit(Array items)
    {
        // contains with identity true compares by ==, so it matches only because
        // Integer.valueOf(7) and an autoboxed 7 share the cached Integer instance.
        if (owner.active && items.contains(Integer.valueOf(7), true)) {
            owner.view.hide();
        }
        else {
            owner.config.selectSlots(items);
        }
    }

    @Override
    public void onCancel(Array items)
    {
        if (owner.active && items.contains(Integer.valueOf(7), true)) {
            owner.view.refreshCells();
        }
        else {
            owner.config.deselectSlots(items);
        }
    }

    @Override
    public void onDismiss()
    {
        Gdx.app.postRunnable(new ReelTickRunnable(this));
    }
}
