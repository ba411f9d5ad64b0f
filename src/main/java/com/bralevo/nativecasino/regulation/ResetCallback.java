/*
 * Reacts to a visibility toggle by sending the key to the strategy's session service, paired with
 * "reset" when visible or "stopgaming" when hidden. A visible toggle also resets the regulation
 * session if the reset flag was set, while a hidden one shows localized error 710000. On fade,
 * error 810000 is shown only when a history URL is available.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.callbacks.FadeVisibilityListener;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;

class ResetCallback implements FadeVisibilityListener {
    final UkStrategy strategy;
    final String key;
    final boolean reset;

    ResetCallback(UkStrategy strategy, String key, boolean reset) {
        this.strategy = strategy;
        this.key = key;
        this.reset = reset;
    }

    //--------------------------------------- FadeVisibilityListener implementation

    @Override
    public void onToggle(boolean visible) {
        strategy.sessionService.requestWithPair(key, visible? "reset": "stopgaming");

        if(visible) {
            if(reset)
                strategy.regulation.resetSession();
        } else {
            strategy.controller.showLocalizedError(710000);
        }
    }

    @Override
    public void fade() {
        if(SessionManager.getInstance().getUrl(UrlType.UT_HISTORY) != null)
            strategy.controller.showLocalizedError(810000);
    }
}
