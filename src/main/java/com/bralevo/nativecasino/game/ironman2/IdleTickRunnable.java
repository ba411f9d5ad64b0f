package com.bralevo.nativecasino.game.ironman2;

/**
 * Finishes the result once the scatter sound has ended and its presentation is still open, and
 * only while the result is pending, so a suspended scatter does not report completion.
 */
class IdleTickRunnable implements Runnable
{
    final IdleEventListener owner;

    IdleTickRunnable(IdleEventListener listener)
    {
        owner = listener;
    }

    @Override
    public void run()
    {
        if (!owner.owner.animating && owner.owner.resultPending)
        {
            if (owner.owner.animator.isIdle()) {
                owner.owner.animator.releaseAll();
                owner.owner.finish();
            }
        }
    }
}
