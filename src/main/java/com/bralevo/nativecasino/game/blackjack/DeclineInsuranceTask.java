/*
 * One-shot task for the insurance step, with its branch fixed at construction. When
 * declineInsurance is true it sends the DeclineInsurance action to the game state; otherwise it
 * re-enables the UI callback and plays the insurance sound, leaving the choice to the player.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;

class DeclineInsuranceTask implements RepeatableRunnable {
    final com.bralevo.nativecasino.game.blackjack.BlackjackScreen parent;
    final boolean declineInsurance;

    DeclineInsuranceTask(com.bralevo.nativecasino.game.blackjack.BlackjackScreen parent, boolean declineInsurance) {
        this.parent = parent;
        this.declineInsurance = declineInsurance;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    public void run() {
        if(declineInsurance) {
            parent.gameState.performAction(BlackjackActionType.DeclineInsurance);
        } else {
            parent.uiCallback.setEnabled(true);
            BlackjackSoundManager.getInstance().playInsurance();
        }
    }
}
