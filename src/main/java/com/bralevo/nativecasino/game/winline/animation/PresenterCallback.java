/*
 * Forwards a WinAnimator's highlight and clear events to the listener of the presenter's current
 * presentation.
 */
package com.bralevo.nativecasino.game.winline.animation;

import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.WinListener;

class PresenterCallback implements WinListener {

    final VideoWinPresenter presenter;

    PresenterCallback(VideoWinPresenter vwp) {
        presenter = vwp;
    }

    @Override
    public void onHighlight(Array positions) {
        presenter.listener.onSubmit(positions);
    }

    @Override
    public void onClear(Array positions) {
        presenter.listener.onCancel(positions);
        // Each clear re-checks idleness, so dismissal can fire once the animators and videos have
        // all stopped.
        presenter.notifyIfIdle();
    }
}
