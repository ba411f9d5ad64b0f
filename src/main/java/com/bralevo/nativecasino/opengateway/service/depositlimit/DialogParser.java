/*
 * Reads "dialogId" and "message" from the message, using null for any absent key or failed read,
 * and delivers them through fireMessage.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogParser extends ResponseParser {
	public DialogParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void onMessage(String message) {
		String dialogId =null;
		String val = null;
		try{
			JSONObject data = getData(message);
			dialogId = data.has("dialogId")? data.getString("dialogId"):null;
			val = data.has("message")? data.getString("message"):null;
		}catch(JSONException e){
			e.printStackTrace();
		}
		// This is called after the catch, so a parse failure still notifies the listener, with
		// null for each value not read.
		listener.fireMessage(dialogId, val);
	}
}
