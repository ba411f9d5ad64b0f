/*
 * Keeps small app settings in one private SharedPreferences file: user name, boolean flags, a
 * blackjack tutorial counter, language choice and the last seen version. getInstance builds the
 * single instance from the first Context passed and ignores later ones. Getters fall back to fixed
 * defaults for keys never written. The tutorial counter and version methods read and write in one
 * call, so each call changes stored state.
 */
package com.bralevo.nativecasino.common.format;

import android.content.Context;
import android.content.SharedPreferences;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

/**
 * Process-wide wrapper over the "com.bralevo.nativecasino" SharedPreferences file. Setters using
 * commit() write synchronously; those using apply() write in the background.
 */
public class AppPreferences {

    private static AppPreferences instance;

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences("com.bralevo.nativecasino", Context.MODE_PRIVATE);
    }

    /**
     * Stays null when built through the protected constructor; subclasses built that way read
     * their own store in the methods they override.
     */
    private SharedPreferences prefs;

    protected AppPreferences() {
    }

    public void setUsername(String name) {
        prefs.edit().putString("username", name).commit();
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    public boolean isWhiteListChecked() {
        return prefs.getBoolean("whiteListWasChecked", false);
    }

    public void markWhiteListChecked() {
        prefs.edit().putBoolean("whiteListWasChecked", true).commit();
    }

    public boolean isPfrAllowed() {
        return prefs.getBoolean("isPFRAllowed", true);
    }

    public void setPfrAllowed(boolean pfrAllowed) {
        prefs.edit().putBoolean("isPFRAllowed", pfrAllowed).commit();
    }

    /**
     * Counts calls, not displays: it returns true for the first three calls and stores the
     * incremented count each time, e.g. stored 2 gives true and stores 3. Once the count is 3,
     * calls return false without writing.
     */
    public boolean shouldShowBjTutorial(){
        int numberOfShowings = prefs.getInt("numberOfBjTutorialShowings", 0);
        final boolean shouldShow = numberOfShowings < 3;
        if (shouldShow){
            prefs.edit().putInt("numberOfBjTutorialShowings", ++numberOfShowings).commit();
        }
        return shouldShow;
    }

    public boolean isSoundEnabled() {
        return prefs.getBoolean("soundEnabled", true);
    }

    public boolean isMusicEnabled() {
        return prefs.getBoolean("musicEnabled", true);
    }

    public boolean isBlackjackNeverOfferInsurance(){
        return prefs.getBoolean("blackjackNeverOfferInsurance", false);
    }

    /**
     * The name can be any key in the same file, so it can read or overwrite keys that the named
     * accessors use.
     */
    public boolean getFlag(String name, boolean defaultValue){
        return prefs.getBoolean(name, defaultValue);
    }

    public void setFlag(String name, boolean value){
        prefs.edit().putBoolean(name, value).commit();
    }
    
    public void setAppLanguage(String language) {
        prefs.edit().putString("appLanguage", language).apply();
    }
    
    /**
     * With no stored choice, the language comes from ConfigManager on each call, so it follows
     * that value until setAppLanguage writes one.
     */
    public String getAppLanguage() {
        return prefs.getString("appLanguage", ConfigManager.getLanguage());
    }

    public void markLanguageChosen() {
        prefs.edit().putBoolean("languageWasChosen", true).apply();
    }

    public boolean isLanguageChosen() {
        return prefs.getBoolean("languageWasChosen", false);
    }

    /**
     * Stores the new "name(code)" text, e.g. "2.1(45)", before returning. So only the first call
     * after a version change returns true, and a repeat call with the same arguments returns
     * false.
     */
    public boolean checkVersionChanged(String appVersionName, int appVersionCode) {
        String currentVersion = String.format("%s(%d)", appVersionName, appVersionCode);
        String lastVersion = prefs.getString("versionName", "");
        prefs.edit().putString("versionName", currentVersion).commit();
        return !lastVersion.equals(currentVersion);
    }

    public boolean isFirstLogin(){
    	return prefs.getBoolean("isfirstlogin", true);
    }
    
    public void markFirstLoginDone(){
    	prefs.edit().putBoolean("isfirstlogin", false).apply();
    }
}
