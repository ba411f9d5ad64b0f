/*
 * Reads the same message layout as the self-exclusion info parser but reports the result through
 * fireSelfExclusionCleared. Top-level values default to 0 or null, and the nested "casino" object
 * becomes a ProductInfo or null. A JSONException ends reading early, but the partly filled
 * SelfExclusionInfo is still delivered.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.ProductInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SelfExclusionInfo;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfExclusionParser extends ResponseParser {
	public SelfExclusionParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}
	/**
	 * Stored on the instance and reset at the start of each message, so a message that fails to
	 * parse before the casino object is read reports null.
	 */
	private ProductInfo productInfo;
	@Override
	protected void onMessage(String message) {
		String msg = null;
		int selfExclusionAllowed = 0; 
		String playerSelfExclusion = null; 
		String periods = null; 
		int disableDeposits = 0; 
		int panicButtonInterval = 0;
		String timeZone = null;
		productInfo = null;
		try{
			JSONObject data = getData(message);
			msg = data.has("code")? data.getString("code"): null;
			selfExclusionAllowed = data.has("selfexclusionallowed")? data.getInt("selfexclusionallowed"):0;
			playerSelfExclusion = data.has("player")? data.getString("player"):null; 
			// parseProductInfo uses a local variable with the same name as the field, and only its
			// return value is stored here.
			productInfo = parseProductInfo(data,"casino"); 
			periods = data.has("periods")? data.getString("periods"):null; 
			disableDeposits = data.has("disabledeposits")? data.getInt("disabledeposits"):0; 
			panicButtonInterval = data.has("panicbuttoninterval")? data.getInt("panicbuttoninterval"):0; 
			// The time zone stays null when absent, because the fallback is the variable's own
			// starting value.
			timeZone = data.has("timezone")? data.getString("timezone"):timeZone;
		}catch(JSONException e){
			e.printStackTrace();
		}
		// This reads the field, so it passes the ProductInfo set during this call, or null if
		// reading failed before the casino block.
		listener.fireSelfExclusionCleared(new SelfExclusionInfo(msg,selfExclusionAllowed,playerSelfExclusion,productInfo,periods,disableDeposits,panicButtonInterval,timeZone));
	}
	
	/**
	 * Follows the same rules as the info parser: null when the key is absent, endtype 0 and null
	 * strings when missing inside the nested object, and a JSONException when the key holds
	 * something other than an object.
	 */
	private ProductInfo parseProductInfo(JSONObject obj,String key) throws JSONException {
		ProductInfo productInfo = null;
		if(obj.has(key)){
			JSONObject object = obj.getJSONObject(key);
			int endtype = object.has("endtype")? object.getInt("endtype"):0;
			String startdate = object.has("startdate")? object.getString("startdate"):null;
			String enddate = object.has("enddate")? object.getString("enddate"):null;
			String product = object.has("product")? object.getString("product"):null;
	    	productInfo = new ProductInfo(endtype,startdate,enddate,product);
	    }
		return productInfo;
	}

}
