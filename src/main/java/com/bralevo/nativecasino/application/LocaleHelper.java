/*
 * Applies the stored app language to the resource configuration and to ConfigManager.
 * ensureDefaultLocale first picks and stores German or English when no language has been chosen
 * yet.
 */
package com.bralevo.nativecasino.application;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.util.Locale;

public class LocaleHelper {
    private Context context;
    public static LocaleHelper create(Context context) {
        return new LocaleHelper(context);
    }

    private LocaleHelper(Context context) {
        this.context = context;
    }

    public void applyLocale() {
        String appLanguage = AppPreferences.getInstance(context).getAppLanguage();
        ConfigManager.setLanguage(appLanguage);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Overwrites the locale on the shared Configuration and pushes it back through
        // updateConfiguration, so later resource lookups use the stored language.
        conf.locale = new Locale(appLanguage);
        res.updateConfiguration(conf, dm);
    }

    public void ensureDefaultLocale() {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        if (!appPreferences.isLanguageChosen()) {
            // Any device language other than German falls back to English; for example, a device
            // set to "fr" stores "en".
            appPreferences.setAppLanguage(Locale.getDefault().getLanguage().equalsIgnoreCase("de") ? "de" : "en");
            appPreferences.markLanguageChosen();
        }
        applyLocale();
    }
}
