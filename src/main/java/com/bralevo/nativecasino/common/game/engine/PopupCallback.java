/*
 * YouWinPopup calls this through HideThenCallbackTask after it hides the popup, 4 seconds after
 * show.
 */
package com.bralevo.nativecasino.common.game.engine;

public interface PopupCallback
{
    public abstract void onDone();
}
