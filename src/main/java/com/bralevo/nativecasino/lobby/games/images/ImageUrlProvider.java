package com.bralevo.nativecasino.lobby.games.images;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image addresses of the native games. The art is bundled in the assets under a density folder
 * ("xhdpi/icons_en/<gamecode>.png"); a missing picture falls back to the named drawable.
 */
public class ImageUrlProvider {
    private final Context context;
    private final String densityPrefix;

    private ImageUrlProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.densityPrefix = getDensityPrefix(context);
    }

    public static ImageUrlProvider create(Context context) {
        return new ImageUrlProvider(context);
    }

    /**
     * The density bucket of the screen, as the CDN and asset folders name it.
     */
    public static String getDensityPrefix(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        }
        return "xxhdpi";
    }

    /**
     * file:///android_asset/<density>/<path>.png when that asset exists, else the drawable named
     * defaultName of this package.
     */
    public Uri getUrl(String path, String defaultName) {
        String assetPath = densityPrefix + "/" + path + ".png";
        AssetManager assets = context.getAssets();
        try {
            InputStream in = assets.open(assetPath);
            in.close();
            return Uri.parse("file:///android_asset/" + assetPath);
        } catch (IOException e) {
            return Uri.parse("android.resource://" + context.getPackageName() + "/drawable/" + defaultName);
        }
    }
}
