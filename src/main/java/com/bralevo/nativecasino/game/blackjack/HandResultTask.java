/*
 * Timer task that voices a hand's score. A non-blackjack total of 21 or less speaks the soft total
 * when positive, else the total, then the total after a delay when soft. A total over 21 plays
 * bust, and a blackjack plays the blackjack sound.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.utils.Timer.Task;

class HandResultTask extends Task {

    final BlackjackGame game;
    final HandScore result;

    HandResultTask(BlackjackGame game, HandScore result) {
        this.game = game;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getTotal() <= 21 && !result.isBlackjack()) {
            BlackjackSoundManager.getInstance().playTotal(result.getSoftTotal() > 0 ? result.getSoftTotal() : result.getTotal());
            if (result.getSoftTotal() > 0) {
                BlackjackSoundManager.getInstance().playTotalWithDelay(result.getTotal());
            }
        } else if (result.getTotal() > 21) {
            BlackjackSoundManager.getInstance().playBust();
        } else if (result.isBlackjack()) {
            BlackjackSoundManager.getInstance().playBlackjack();
        }
    }
}
