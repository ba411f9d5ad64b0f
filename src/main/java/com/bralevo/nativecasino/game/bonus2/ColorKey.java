/*
 * Hashable key for a 24-bit RGB colour, so pixmap colours can be matched in a map; equality and
 * hash use only the packed int.
 */
package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.graphics.Color;

public class ColorKey {

    private int value;

    public ColorKey(String rgb) {
        // Parses a hex string, e.g. "FF8000" becomes 0xFF8000; a non-hex string throws
        // NumberFormatException.
        this(Integer.parseInt(rgb, 16));
    }

    public ColorKey(int rgb) {
        this.value = rgb;
    }

    public ColorKey(int red, int green, int blue) {
        // Each channel becomes two upper-case hex digits, then is parsed back; e.g. (255, 128, 0)
        // gives "FF8000".
        this(String.format("%02X", red) + String.format("%02X", green) + String.format("%02X", blue));
    }

    public static ColorKey fromRgb(int color) {
        Color rgb = new Color();
        Color.rgba8888ToColor(rgb, color);
        // Alpha is dropped, and each channel is scaled back to 0–255 and truncated.
        return new ColorKey((int) (rgb.r * 255), (int) (rgb.g * 255), (int) (rgb.b * 255));
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && (o instanceof ColorKey) && getValue() == ((ColorKey) o).getValue();
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "color: #" + Integer.toHexString(value);
    }
}
