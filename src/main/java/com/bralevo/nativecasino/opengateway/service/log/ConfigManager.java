/*
 * Keeps configuration in static fields shared by the whole process. init stores the JSON object
 * and token, records the SDK level, and copies each top-level value as a string into a map that
 * the getters read. Before init, or for a missing key, the getters return null, 0 or false, while
 * getRegulation throws.
 */
package com.bralevo.nativecasino.opengateway.service.log;

import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    public static String sdkVersion;
    private static JSONObject config = null;
    private static final HashMap properties = new HashMap();
    private static String token = null;

    public static String getToken() {
        return token;
    }

    public static void init(JSONObject jsonObj, String token) throws JSONException {
        config = jsonObj;
        ConfigManager.token = token;

        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        CoreUtils.log(3, "ConfigurationManager", "init " + config.toString());
        Iterator keys = config.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            String configStr = config.getString(str);
            CoreUtils.log(3, "ConfigurationManager", str + "=" + configStr);
            // The map is never cleared, so keys from an earlier init that a later object lacks
            // stay readable.
            properties.put(str, configStr);
        }
        CoreUtils.log(3, "ConfigurationManager", "init ends");
    }

    public static String getProperty(String key) {
        String property = (String) properties.get(key);
        if (property == null) {
            CoreUtils.log(5, "ConfigurationManager", key + " property is null");
        }
        return property;
    }

    public static int getIntProperty(String key) {
        int parseInt = 0;
        try {
            // A missing key makes parseInt throw NumberFormatException, which is caught here, so
            // the result is 0; "42" gives 42 and "4x" gives 0.
            parseInt = Integer.parseInt(getProperty(key));
        } catch (RuntimeException e) {
        }
        return parseInt;
    }

    public static boolean getBooleanProperty(String key) {
        return Boolean.parseBoolean(getProperty(key));
    }

    public static Regulation2 getRegulation() {
        // A missing key throws NullPointerException, and any name but the five exact constants,
        // such as "uk", throws IllegalArgumentException.
        Enum.valueOf(Regulation2.class, (String) properties.get("regulation"));
        return Regulation2.valueOf((String) properties.get("regulation"));
    }

    public static String getLanguage() {
        return (String) properties.get("language");
    }

    public static void setLanguage(String language) {
        properties.put("language", language);
    }
}
