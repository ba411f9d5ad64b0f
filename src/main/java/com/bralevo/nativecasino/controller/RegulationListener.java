/*
 * Handles the outcome of a regulation check. A positive result with a non-null URL requests limits
 * for that URL through the casino API, and any other outcome runs the controller's resume hook.
 */
package com.bralevo.nativecasino.controller;

import com.bralevo.nativecasino.regulation.Callback;

class RegulationListener implements Callback {
    final BaseController controller;
    final String url;

    RegulationListener(BaseController controller, String url) {
        this.controller = controller;
        this.url = url;
    }

    @Override
    public void onResult(boolean res) {
        if (res && url != null)
            controller.casinoApi.requestLimits(url, false);
        else controller.onResumeHook();
    }
}
