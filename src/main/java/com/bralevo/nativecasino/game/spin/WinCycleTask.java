/*
 * Repeating animator task that steps to the next win line each tick; after the last one it shows
 * the free spin reel hits once, or wraps to the first line and ends the round through the
 * callback.
 */
package com.bralevo.nativecasino.game.spin;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.spin2.SpinResult;

import java.util.List;

class WinCycleTask extends Timer.Task {
    final ReelAnimator presenter;
    final List items;
    final SpinResult result;
    final RoundCallback callback;

    WinCycleTask(ReelAnimator presenter, List items, SpinResult result, RoundCallback callback) {
        this.presenter = presenter;
        this.items = items;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        // With three lines, ticks show lines two and three; the next tick, at index two, shows
        // reel hits on a free spin, else wraps to line one.
        if (presenter.index + 1 == items.size()) {
            if (result.isFreeSpin() && !presenter.stopped) {
                // all wins are presented, time for free spin hits
                // free spin hits are presented separately
                presenter.showReelHits(result.getFreeSpinReels());
            } else {
                presenter.index = 0;
                presenter.showWin((WinLine) items.get(presenter.index));
                // Without a callback the cycle keeps repeating until something calls stop.
                if (callback != null) {
                    callback.onComplete();
                    presenter.stop();
                }
            }
        } else {
            presenter.index++;
            presenter.showWin((WinLine) items.get(presenter.index));
        }
    }
}
