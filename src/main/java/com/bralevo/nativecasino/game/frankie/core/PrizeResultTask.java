/*
 * Keeps one bonus prize and the prize list given at creation, and passes both to the controller's
 * bonus session through onPrize when run.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;

import java.util.ArrayList;

class PrizeResultTask implements Runnable {

    final GatewayEventHandler owner;
    final BonusPrizeInfo info;
    final ArrayList prizes;

    PrizeResultTask(GatewayEventHandler owner, BonusPrizeInfo info, ArrayList prizes) {
        this.owner = owner;
        this.info = info;
        this.prizes = prizes;
    }

    @Override
    public void run() {
        owner.controller.bonus.onPrize(info, prizes);
    }
}
