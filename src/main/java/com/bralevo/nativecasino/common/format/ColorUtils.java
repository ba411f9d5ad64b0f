/*
 * Converts a packed 0xAARRGGBB long to a libGDX Color, e.g. 0xFF336699 gives red 0x33/255 and
 * alpha 1.
 */
package com.bralevo.nativecasino.common.format;

import com.badlogic.gdx.graphics.Color;

public class ColorUtils {
	public static Color fromArgb(long argb) {
		return new Color(((argb & 0x00FF0000) >> 16) / 255f,
				((argb & 0x0000FF00) >> 8) / 255f, (argb & 0x000000FF)
						/ 255f, ((argb & 0xFF000000L) >> 24) / 255f);
	}
}
