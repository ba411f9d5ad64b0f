/*
 * Receives the temporary token from the cashier login request and stores it in the session manager
 * as the temptoken replacement. It then tells the view the token is ready.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.controller.ResultCallback2;

class TempTokenCallback implements ResultCallback2 {
    final Regulation regulation;

    TempTokenCallback(Regulation regulation) {
        this.regulation = regulation;
    }

    @Override
    public void onResult(String token) {
        SessionManager.getInstance().putReplacement("temptoken", token);
        regulation.controller.getView().onTokenReady();
    }
}
