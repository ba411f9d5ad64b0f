/*
 * Holds the betting info and limits from one standard-limits update until the loading indicator
 * runs it. It then hands both, unchanged, to the owning connection's view through the parent
 * callback.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;

/**
 * Deferred showLimits call for onStandardLimitsUpdate, run by the loading indicator.
 */
class ShowLimitsTask implements Runnable {
    final GameListCallback parent;
    final GameBettingInfo info;
    final ArrayList limits;

    ShowLimitsTask(GameListCallback parent, GameBettingInfo info, ArrayList limits) {
        this.parent = parent;
        this.info = info;
        this.limits = limits;
    }

    @Override
    public void run() {
        parent.owner.view.showLimits(info, limits);
    }
}
