package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status reply: reads "code" and "message" from the data (absent code gives 0, absent message
 * null) and reports them through the subclass's fire.
 */
public abstract class StatusParser extends ResponseParser {
	public StatusParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	protected abstract void fire(int code, String text);

	@Override
	protected void onMessage(String message) {
		int code = 0;
		String text = null;
		try {
			JSONObject data = getData(message);
			code = data.has("code")? data.getInt("code"):0;
			text = data.has("message")? data.getString("message"):null;
		}catch(JSONException e){
			e.printStackTrace();
		}
		fire(code, text);
	}
}
