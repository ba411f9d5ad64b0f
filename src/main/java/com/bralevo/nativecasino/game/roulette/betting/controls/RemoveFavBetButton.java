/*
 * Two-image button that FavBetButton shows while the bet is favored. Its click, like the add
 * button's, calls TableActions.toggleFavBet; FavBetButton swaps the visible button only when
 * setFavored is called.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.bralevo.nativecasino.game.roulette.ui.TableActions;

class RemoveFavBetButton extends StateButton {

    final FavBetButton parent;

    final TableActions table;

    RemoveFavBetButton(FavBetButton parent,
                       String normalImage,
                       String pressedImage,
                       TableActions table) {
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
