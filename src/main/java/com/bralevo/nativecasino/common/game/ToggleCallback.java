/*
 * Toggle listener for an ErrorDialogTask. A dialogType of 0 ignores the toggle; any other type
 * sends the choice and the task's message to acceptBonus.
 */
package com.bralevo.nativecasino.common.game;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

 class ToggleCallback implements VisibilityListener
{
    final ErrorDialogTask task;

    ToggleCallback(ErrorDialogTask errordialogtask)
    {
        task = errordialogtask;
    }

    @Override
    public void onToggle(boolean flag)
    {
        if(task.dialogType != 0)
            task.handler.controller.casinoApi.acceptBonus(task.message, flag);
    }
}
