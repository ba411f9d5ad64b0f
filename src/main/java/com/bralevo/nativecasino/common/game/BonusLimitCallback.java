/*
 * Listener for the bonus dialog's toggle. It forwards the user's choice and the task's message to
 * the casino API's acceptBonus, then releases the SHOW_LIMITS priority on the loading indicator.
 */
package com.bralevo.nativecasino.common.game;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.common.format.TaskPriority;

 class BonusLimitCallback implements VisibilityListener
{
    final BonusLimitTask task;

    BonusLimitCallback(BonusLimitTask bonuslimittask)
    {
        task = bonuslimittask;
    }

    @Override
    public void onToggle(boolean flag)
    {
        task.handler.controller.casinoApi.acceptBonus(task.message, flag);
        task.handler.controller.loadingIndicator.release(TaskPriority.SHOW_LIMITS);
    }
}
