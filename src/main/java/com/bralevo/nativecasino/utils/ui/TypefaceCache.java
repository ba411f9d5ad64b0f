package com.bralevo.nativecasino.utils.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceCache {
    private static final Hashtable typefaces = new Hashtable();

    /**
     * Returns typeface based on the font name and consider using cache
     * First - search in the cache.
     * If not exists - creates one and adds into cache
     */
    public static Typeface getTypeface(final Context context, final String font) {
        // Lock spans check and put, so concurrent callers never load the same font twice.
        synchronized (typefaces) {
            // Hashtable rejects null keys, so a null font throws here.
            if (!typefaces.containsKey(font)) {
                final Typeface typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", font));
                typefaces.put(font, typeface);
            }
            return (Typeface) typefaces.get(font);
        }
    }
}
