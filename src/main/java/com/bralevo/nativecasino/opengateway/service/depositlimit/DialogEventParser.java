/*
 * Extracts a dialog id and a message text and forwards the pair through fireStringPairReceived.
 * Each is null when its key is absent or when reading failed before it.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogEventParser extends ResponseParser {
	public DialogEventParser(ResponsibleGamblingListeners listener){
		super(listener);
	}
	@Override
	protected void onMessage(String message) {
		String dialogId = null;
		String dialogVal = null;
		try{
		  JSONObject data = getData(message);
		  dialogId = data.has("dialogId")? data.getString("dialogId"):null;
		  dialogVal = data.has("message")? data.getString("message"):null;
        }catch(JSONException e){
                e.printStackTrace();
        }
		// This is called even after a JSONException, so the listener can receive a null id along
		// with a null text.
		listener.fireStringPairReceived(dialogId, dialogVal);
	}
}
