package com.bralevo.nativecasino.game.ironman2;

/**
 * Runs after both the line presentation and the win sound report. It advances only once the sound
 * has ended and a presentation is still open, and only while a result is pending, so a line
 * suspended mid-sound is shown again on restore.
 */
class ReelTickRunnable implements Runnable
{
    final ReelEventListener owner;

    ReelTickRunnable(ReelEventListener listener)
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
                owner.owner.resultIndex++;
                owner.owner.playNextReel();
            }
        }
    }
}
