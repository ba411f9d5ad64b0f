package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.graphics.Pixmap;

import java.util.Map;

/**
 * Maps board points to values by reading the colour of a pixmap pixel scaled from a width by
 * height area.
 */
public class ColorLookup {
    private Map colorToValue;
    private Pixmap pixmap;
    private float width;
    private float height;

    public ColorLookup(Pixmap pixmap, Map colorToValue, float width, float height) {
        this.pixmap = pixmap;
        this.colorToValue = colorToValue;
        this.width = width;
        this.height = height;
    }

    public ColorKey colorAt(float pointX, float pointY) {
        float scaleX = pointX / this.width;
        // E.g. pointX 50 on a width of 200 reads a quarter of the way along the pixmap's width.
        int mappedX = (int) (scaleX * ((float) this.pixmap.getWidth()));
        // Pixmap rows run top to bottom, so the y axis is flipped
        float mappedY = (1.0f - (pointY / this.height)) * ((float) this.pixmap.getHeight());
        return ColorKey.fromColorInt(this.pixmap.getPixel(mappedX, (int) mappedY));
    }

    public Object getValueAt(float pointX, float pointY) {
        // Fractions are truncated first; a colour missing from the map gives null.
        ColorKey key = colorAt((int) pointX, (int) pointY);
        return this.colorToValue.get(key);
    }
}
