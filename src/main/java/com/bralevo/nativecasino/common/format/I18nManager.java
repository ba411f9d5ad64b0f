/*
 * Loads one translation bundle for the configured language through libGDX's asset manager and
 * serves strings from it. The single instance is created on the first getInstance call, which
 * queues the bundle and blocks in finishLoading, so the language is fixed from then on. translate,
 * translateAll and format all read that bundle.
 */
package com.bralevo.nativecasino.common.format;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.utils.I18NBundle;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.util.Locale;

public class I18nManager extends AssetManager {

    private static final String PATH = "i18n/strings";
    private static I18nManager instance;

    // looking up an asset by name yields the translated string for that key
    @Override
    public Object get(String fileName) {
        return translate(fileName);
    }

    private I18nManager() {
        loadStrings();
    }

    public static I18nManager getInstance() {
        if (instance == null) {
            synchronized (I18nManager.class) {
                instance = new I18nManager();
            }
        }
        return instance;
    }

    private void loadStrings() {
        I18NBundleLoader.I18NBundleParameter parameter = new I18NBundleLoader.I18NBundleParameter(new Locale(ConfigManager.getLanguage()));
        load(PATH, I18NBundle.class, parameter);
        finishLoading();
    }

    private I18NBundle getBundle() {
        // Uses the two-argument get, not the overridden one-argument get, so it reaches the loaded
        // bundle instead of recursing into translate.
        return get(PATH, I18NBundle.class);
    }

    public String translate(String key) {
        return getBundle().get(key);
    }

    /**
     * Translations are joined with no separator: keys for "Hello" and "World" give "HelloWorld",
     * and no keys give an empty string.
     */
    public String translateAll(String ... keys){
        StringBuilder sb = new StringBuilder();
        for (String key: keys) {
            sb.append(translate(key));
        }
        return sb.toString();
    }

    public String format(String translateKey, Object...replaces){
        return getBundle().format(translateKey, replaces);
    }
}
