/*
 * Blurs bitmaps in one of two ways: through the RenderScript blur intrinsic, or in plain Java. In
 * the Java path, blur reads the pixels into an int array, runs boxPass across the rows and then
 * down the columns, and writes the result back. index maps a line and a position onto that
 * row-major array for either direction.
 */
package com.bralevo.nativecasino.utils.ui;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs the snapshots behind the lobby's dialogs and panels.
 */
public final class BitmapBlur {

    private BitmapBlur() {
    }

    /**
     * Gaussian blur with the RenderScript intrinsic (radius 1..25), written into a new bitmap.
     */
    public static Bitmap renderScriptBlur(RenderScript renderScript, int radius, Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Allocation input = Allocation.createFromBitmap(renderScript, source);
        Allocation output = Allocation.createFromBitmap(renderScript, result);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // The intrinsic accepts only radii above 0 and up to 25, so a request of 40 runs as 25 and
        // a request of 0 runs as 1.
        script.setRadius(Math.max(1, Math.min(25, radius)));
        script.setInput(input);
        script.forEach(output);
        output.copyTo(result);
        // The allocations and the script are released once the pixels are copied out, and the
        // result bitmap is left to the caller.
        input.destroy();
        output.destroy();
        script.destroy();
        return result;
    }

    /**
     * Stack blur in Java (box-blur approximation of a Gaussian, one horizontal and one vertical
     * pass of the given radius). With canReuseInBitmap the source is blurred in place.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // setPixels below needs a mutable bitmap, so an immutable source is copied first, and so
        // is any source when reuse is off.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Rows go from pix into tmp, then columns go from tmp back into pix, so each pixel ends up
        // averaging a square of side 2r+1, clipped at the edges.
        boxPass(pix, tmp, w, h, radius, true);
        boxPass(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxPass(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -radius; i <= radius; i++) {
                if (i >= 0 && i < length) {
                    int c = src[index(line, i, w, horizontal)];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
            }
            // Sliding window: output i is the mean of the in-range pixels from i-r to i+r, with
            // each channel averaged separately and truncated. With length 5 and r 1, i 0 averages
            // pixels 0 and 1 (count 2); then pixel 2 enters and i 1 averages pixels 0 to 2. Edges
            // divide by fewer pixels, and count never reaches 0 because the window always holds i.
            for (int i = 0; i < length; i++) {
                dst[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
                int out = i - radius;
                int in = i + radius + 1;
                if (out >= 0) {
                    int c = src[index(line, out, w, horizontal)];
                    a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                    count--;
                }
                if (in < length) {
                    int c = src[index(line, in, w, horizontal)];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
