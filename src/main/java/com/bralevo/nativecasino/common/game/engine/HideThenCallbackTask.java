package com.bralevo.nativecasino.common.game.engine;

 class HideThenCallbackTask
    implements Runnable
{
    final YouWinPopup popup;
    final PopupCallback callback;

    HideThenCallbackTask(YouWinPopup youwinpopup, PopupCallback popupcallback)
    {
        popup = youwinpopup;
        callback = popupcallback;
    }

    @Override
    public void run()
    {
        popup.setVisible(false);
        // Runs after popup.setVisible(false), so the callback sees that state; a null callback is
        // allowed.
        if(callback != null)
            callback.onDone();
    }
}
