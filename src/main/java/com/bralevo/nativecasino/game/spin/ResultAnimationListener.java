/*
 * Big win popup callback: when the popup shows, the result's line presentation starts; when it
 * hides, the controller's animator is stopped.
 */
package com.bralevo.nativecasino.game.spin;

import com.bralevo.nativecasino.game.bigwin.BigWinPopupCallback;

class ResultAnimationListener implements BigWinPopupCallback {
    final ResultPresentTask parent;

    ResultAnimationListener(ResultPresentTask parent) {
        this.parent = parent;
    }

    @Override
    public void onShow() {
        parent.controller.presentResult(parent.result);
    }

    @Override
    public void onHidden() {
        parent.controller.presenter.stop();
    }
}
