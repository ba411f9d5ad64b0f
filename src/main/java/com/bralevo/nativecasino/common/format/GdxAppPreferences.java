/*
 * Serves the sound, music and insurance settings and a tutorial counter from a libGDX Preferences
 * store of the same name, as a singleton built on the first getSharedInstance call. Only the
 * overridden getters and shouldShowBc3dTutorial read this store.
 */
package com.bralevo.nativecasino.common.format;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GdxAppPreferences extends AppPreferences {
	
	private Preferences preferences;
	
	private static GdxAppPreferences instance;

	public static synchronized GdxAppPreferences getSharedInstance() {
		if (instance == null) {
			instance = new GdxAppPreferences();
		}
		return instance;
	}

	private GdxAppPreferences() {
		// Uses the base no-argument constructor, which does not open the Android preferences file.
		super();
		preferences = Gdx.app.getPreferences("com.bralevo.nativecasino");
	}
	
	@Override
	public boolean isSoundEnabled() {
		return preferences.getBoolean("soundEnabled", true);
	}

	@Override
	public boolean isMusicEnabled() {
		return preferences.getBoolean("musicEnabled", true);
	}

	@Override
	public boolean isBlackjackNeverOfferInsurance() {
		return preferences.getBoolean("blackjackNeverOfferInsurance", false);
	}
	
	public boolean shouldShowBc3dTutorial(){
		int numberOfShowings = preferences.getInteger("numberOfBC3DTutorialShowings", 0);
        final boolean shouldShow = numberOfShowings < 3;
        if (shouldShow){
            preferences.putInteger("numberOfBC3DTutorialShowings", ++numberOfShowings);
            // libGDX preferences stay in memory until flush, so without it the count would be lost
            // on restart.
            preferences.flush();
        }
        return shouldShow;
	}
}
