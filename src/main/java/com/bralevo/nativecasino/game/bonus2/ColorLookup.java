package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.graphics.Pixmap;

import java.util.Map;

public class ColorLookup {

    private Pixmap pixmap;
    private Map colorToValue;

    public ColorLookup(Pixmap image, Map colorToValue) {
        this.pixmap = image;
        this.colorToValue = colorToValue;
    }

    /**
     * y is measured against pixmap.getHeight() before lookup, so callers pass coordinates from the
     * opposite edge. The float coordinates are truncated to int.
     */
    public ColorKey toColorKey(float x, float y) {
        return ColorKey.fromRgb(pixmap.getPixel((int) x, (int) (pixmap.getHeight() - y)));
    }

    public Object valueAt(float x, float y) {
        ColorKey key = toColorKey((int)x, (int)y);
        // Returns null for colours missing from the map.
        return colorToValue.containsKey(key) ? colorToValue.get(key) : null;
    }
}
