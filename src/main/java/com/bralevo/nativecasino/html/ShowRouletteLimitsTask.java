/*
 * Shows a list of RouletteBettingInfo on the owner's view. The betting-info argument is null
 * because each entry carries its own.
 */
package com.bralevo.nativecasino.html;

import java.util.ArrayList;

class ShowRouletteLimitsTask implements Runnable {
    final GameListCallback parent;
    final ArrayList limits;

    ShowRouletteLimitsTask(GameListCallback parent, ArrayList limits) {
        this.parent = parent;
        this.limits = limits;
    }

    @Override
    public void run() {
        parent.owner.view.showLimits(null, limits);
    }
}
