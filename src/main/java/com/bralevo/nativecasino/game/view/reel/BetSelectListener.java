/*
 * Click handler for one palette symbol. It scrolls the leftmost selectedIndex reels of the menu's
 * row to that symbol, so the highlighted level button sets how many reels follow the tap.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.game.model.Symbol;

class BetSelectListener extends ClickListener {
    final CheatsMenu menu;
    final Symbol symbol;

    BetSelectListener(CheatsMenu menu, Symbol symbol) {
        this.menu = menu;
        this.symbol = symbol;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        menu.reels.broadcastSymbol(symbol, menu.selectedIndex);
    }
}
