/*
 * Two-image button that FavBetButton shows while the bet is not favored. Clicking it asks
 * TableActions to toggle the favorite; the switch to the other button happens only when
 * FavBetButton.setFavored is called.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.bralevo.nativecasino.game.roulette.ui.TableActions;

class AddFavBetButton extends StateButton {

    final FavBetButton parent;

    final TableActions table;

    AddFavBetButton(FavBetButton parent,
                    String normalImage,
                    String pressedImage, TableActions table) {
        super(normalImage, pressedImage);
        this.parent = parent;
        this.table = table;
    }

    @Override
    protected void onClick() {
        table.toggleFavBet();
    }

    @Override
    protected void applyDisabled(boolean disabled) {

    }
}
