/*
 * Runnable that recomputes the layout of the fifth hand, and of the fifth split hand when one
 * exists; isRepeatable returns false.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

class FifthHandSettler implements RepeatableRunnable {

    final BlackjackScreen table;

    FifthHandSettler(BlackjackScreen table) {
        this.table = table;
    }

    @Override
    public void run() {
        table.handManager.getHand(HandIndexType.Fifth).updateLayout();
        // The split hand may be absent, so it is looked up and null-checked before its layout is
        // updated.
        if (table.handManager.getHand(HandIndexType.FifthSplit) != null) {
            table.handManager.getHand(HandIndexType.FifthSplit).updateLayout();
        }
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }
}
