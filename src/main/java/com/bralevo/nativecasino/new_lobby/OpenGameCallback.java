package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.common.format.TaskPriority;

/**
 * Reports the popup state under the info name and releases the SHOW_LIMITS lock taken in
 * onBonusAccept.
 */
class OpenGameCallback implements VisibilityListener {
    final OpenGameTask task;

    OpenGameCallback(OpenGameTask t) {
        task = t;
    }

    @Override
    public void onToggle(boolean visible) {
        task.lobby.lobby.casinoApi.acceptBonus(task.name, visible);
        task.lobby.lobby.loadingIndicator.release(TaskPriority.SHOW_LIMITS);
    }
}
