package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.controller.ResultCallback2;
import com.bralevo.nativecasino.controller.SessionManager;

/**
 * Called once the controller has finished the request it was handed to (URLs loaded, cashier
 * session ready), on the thread that finished it.
 */
public abstract class RunnableListener implements ResultCallback2 {
    public abstract void onComplete();

    /**
     * As a temp-token callback (cashier): the token is stored (the "temptoken" replacement of the
     * page's URL), the page can open.
     */
    public void onResult(String token) {
        SessionManager.getInstance().putReplacement("temptoken", token);
        onComplete();
    }
}
