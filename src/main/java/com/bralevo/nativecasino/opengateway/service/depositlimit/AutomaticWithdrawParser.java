/*
 * Turns an auto-withdraw settings message into an AutomaticWithdrawResponse and hands it to the
 * listener through fireAutomaticWithdraw. It reads six integer fields and two string fields from
 * the object returned by getData. Each falls back to 0 or null when its key is absent. A
 * JSONException stops reading at the failing key, but the response is still built and fired with
 * whatever was read before it.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.AutomaticWithdrawResponse;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class AutomaticWithdrawParser extends ResponseParser {
	public AutomaticWithdrawParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}
	@Override
	protected void onMessage(String message) {
		// These defaults are declared before the try so the constructor call after the catch can
		// use them, and any key after a failure keeps its 0 or null.
		int autoWithdrawLimitAllowed = 0; 
		int autoWithdrawLimitNeeded = 0; 
		int autoWithdrawMinLimit = 0; 
		int autoWithdrawMinAmount = 0; 
		int autoWithdrawlLimit = 0; 
		int autoWithdrawAmountLeft = 0; 
		String autoWithdrawPeningLimit = null; 
		String autoWithdrawPendinAmountLeft = null;
		try{
			JSONObject obj = getData(message);
			// Example: for {"autowithdrawlimitallowed":1,"autowithdrawlimit":"x"}, allowed becomes
			// 1 and needed, min limit and min amount become 0. Then getInt throws on "x", so the
			// limit, the amount left and both pending strings stay 0 or null.
			autoWithdrawLimitAllowed = obj.has("autowithdrawlimitallowed")? obj.getInt("autowithdrawlimitallowed"):0;
			autoWithdrawLimitNeeded = obj.has("autowithdrawlimitneeded")? obj.getInt("autowithdrawlimitneeded"):0;
			autoWithdrawMinLimit = obj.has("autowithdrawminlimit")? obj.getInt("autowithdrawminlimit"):0;
			autoWithdrawMinAmount = obj.has("autowithdrawminamount")? obj.getInt("autowithdrawminamount"):0;
			autoWithdrawlLimit = obj.has("autowithdrawlimit")? obj.getInt("autowithdrawlimit"):0;
			autoWithdrawAmountLeft = obj.has("autowithdrawamountleftonbalance")? obj.getInt("autowithdrawamountleftonbalance"):0;
			autoWithdrawPeningLimit = obj.has("autowithdrawpendinglimit")? obj.getString("autowithdrawpendinglimit"):null;
			autoWithdrawPendinAmountLeft = obj.has("autowithdrawpendingamountleftonbalance")? obj.getString("autowithdrawpendingamountleftonbalance"):null;
		}catch(JSONException e){
			e.printStackTrace();
		}
		AutomaticWithdrawResponse response = new AutomaticWithdrawResponse(autoWithdrawLimitAllowed,autoWithdrawLimitNeeded,autoWithdrawMinLimit,autoWithdrawMinAmount,autoWithdrawlLimit,autoWithdrawAmountLeft,autoWithdrawPeningLimit,autoWithdrawPendinAmountLeft);
		listener.fireAutomaticWithdraw(response);
	}
}
