/*
 * Handles clicks on the bet place: when a chip is selected and the bet place accepts it, that chip
 * is added to the bet.
 */
package com.bralevo.nativecasino.game.blackjack.bet;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BetClickListener extends ClickListener {

    final BettingPanel panel;

    BetClickListener(BettingPanel bettingPanel) {
        panel = bettingPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (panel.selectedChip != null && panel.betPlace.canBet(panel.selectedChip)) {
            panel.betPlace.addChip(panel.selectedChip);
        }
    }
}
