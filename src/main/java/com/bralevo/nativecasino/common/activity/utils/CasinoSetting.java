/*
 * Maps each user-facing casino toggle to a string resource label, a preference key and a default
 * value. Settings screens can turn displayed labels back into settings, then read or write each
 * flag through AppPreferences. Label lookup compares against the resource string resolved from the
 * given context.
 */
package com.bralevo.nativecasino.common.activity.utils;

import android.content.Context;

import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.resources.ResourceIds;

public enum CasinoSetting {
	/**
	 * Each constant holds its label resource id, its preference key, and the value isEnabled
	 * returns when that key has never been saved.
	 */
	CASINO_SOUNDS(ResourceIds.casino_sounds,"soundEnabled",true),
	CASINO_MUSIC(ResourceIds.casino_music,"musicEnabled",true),
	NEVER_OFFER_INSURANCE(ResourceIds.never_offer_insurance,"blackjackNeverOfferInsurance",false),
	SERVER_TIME(ResourceIds.server_time,"servertime",false),
	QUICK_PLAY(ResourceIds.quick_play,"quick_play",false),
	DONT_SHOW_INSTRUCTIONS(ResourceIds.dont_show_instructions,"blackjackDontShowInstructions",false);
	
	int resourceId;
	String prefKey;
	private final boolean defaultValue;
	
	CasinoSetting(int resourceId, String prefKey, boolean defValue){
		this.resourceId = resourceId;
		this.prefKey = prefKey;
		this.defaultValue = defValue;
	}
	
	public int getResourceId() {
		return resourceId;
	}

	public static CasinoSetting[] fromLabels(Context context,String[] label) {
		CasinoSetting[] array = new CasinoSetting[label.length];
		for(int i=0;i<label.length;i++){
			array[i] = fromLabel(context,label[i]);
		}
		return array;
	}	
	
	/**
	 * A linear scan over values() that returns null when no label matches, so an array from
	 * fromLabels can hold null entries.
	 */
	public static CasinoSetting fromLabel(Context context,String label) {
		for(CasinoSetting setting : CasinoSetting.values()){
			if(context.getResources().getString(setting.getResourceId()).equals(label))
				return setting;
		}
		return null;
	}
	
	public boolean isEnabled(Context context){
		return AppPreferences.getInstance(context).getFlag(prefKey, defaultValue);
	}
	
	public void setEnabled(Context context, boolean enabled){
		AppPreferences.getInstance(context).setFlag(prefKey, enabled);
	}
}
