/*
 * Hashable key for a 24-bit RGB colour packed as 0xRRGGBB. It is used to look values up by pixel
 * colour; alpha is dropped.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.graphics.Color;

public class ColorKey {
    private int value;

    public ColorKey(int value) {
        this.value = value;
    }

    public ColorKey(int r, int g, int b) {
        // Writes each channel as two hex digits and parses the result, so r 255, g 0, b 16 packs
        // to 0xff0010.
        this(String.format("%02x%02x%02x", r, g, b));
    }

    public ColorKey(String hexValue) {
        this(Integer.parseInt(hexValue, 16));
    }

    public static ColorKey fromColorInt(int colorInt) {
        Color c = new Color();
        Color.rgba8888ToColor(c, colorInt);
        // Multiplying the 0 to 1 channel floats by 255 and truncating recovers the 8-bit channels.
        return new ColorKey((int) (c.r * 255.0f), (int) (c.g * 255.0f), (int) (c.b * 255.0f));
    }

    public int hashCode() {
        return this.value;
    }

    public boolean equals(Object obj) {
        return obj != null && (obj instanceof ColorKey) && getValue() == ((ColorKey) obj).getValue();
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return "color: #" + Integer.toHexString(this.value);
    }
}
