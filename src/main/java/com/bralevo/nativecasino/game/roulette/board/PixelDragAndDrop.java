/*
 * DragAndDrop that also resolves a point to a bet zone. It reads the colour of that spot in a
 * pixmap and looks the colour up in a colour-to-zone map, so a colour with no entry gives null.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;

import java.util.Map;

public class PixelDragAndDrop extends DragAndDrop {
    private ColorLookup lookup;

    public PixelDragAndDrop(Pixmap pixmap, Map colorToValue, float width, float height) {
        this.lookup = new ColorLookup(pixmap, colorToValue, width, height);
    }

    public BetType getZoneAt(float x, float y) {
        return (BetType) this.lookup.getValueAt(x, y);
    }
}
