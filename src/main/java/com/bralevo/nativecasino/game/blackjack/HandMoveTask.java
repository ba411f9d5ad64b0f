/*
 * One-shot task that rearranges the two split hands after a move on one of them. A hand still
 * under 21 is brought back with moveAfterSplit and made current, and the hand given by its
 * getSuiteHand goes to the corner. A hand on 21 or bust goes to the corner, and the other of Fifth
 * and FifthSplit becomes current and is brought back.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.bralevo.nativecasino.game.blackjack.cards.PlayerHand;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

class HandMoveTask implements RepeatableRunnable {

    final BlackjackScreen table;
    final PlayerHand hand;

    HandMoveTask(BlackjackScreen table, PlayerHand hand) {
        this.table = table;
        this.hand = hand;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    public void run() {
        // Does nothing unless a FifthSplit hand exists, that is, unless a split has happened.
        if (table.handManager.getHand(HandIndexType.FifthSplit) != null) {
            // hand is neither on 21 nor bust: bring it back and keep playing it
            if (!hand.getLayout().isTwentyOne() && !hand.getLayout().isBust()) {
                hand.moveAfterSplit();
                // make this hand the current one
                table.setCurrentHand(hand.getHandIndexType());
                table.handManager.getHand(table.currentHand.getSuiteHand()).moveToCorner();
            } else {
                hand.moveToCorner();
                // change current hand
                if (hand == table.handManager.getHand(HandIndexType.Fifth)) {
                    table.setCurrentHand(HandIndexType.FifthSplit);
                } else {
                    table.setCurrentHand(HandIndexType.Fifth);
                }
                table.handManager.getHand(table.currentHand).moveAfterSplit();
            }
        }
    }
}
