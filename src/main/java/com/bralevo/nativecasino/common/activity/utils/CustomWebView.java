/*
 * WebView subclass that sets the soft keyboard's action key to Next for web form fields. It also
 * attaches extra HTTP headers, read from a string-array resource, to each loadUrl(String) call.
 */
package com.bralevo.nativecasino.common.activity.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import com.bralevo.nativecasino.resources.ListResources;

import java.util.HashMap;
import java.util.Map;

public class CustomWebView extends WebView {

	public CustomWebView(Context context) {
		super(context);
	}

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		InputConnection connection = super.onCreateInputConnection(outAttrs);
		if (outAttrs != null) {
			// Drop the go/search/none action bits and the navigation flags, then request the Next action
			outAttrs.imeOptions &= ~EditorInfo.IME_ACTION_GO;
			outAttrs.imeOptions &= ~EditorInfo.IME_ACTION_SEARCH;
			outAttrs.imeOptions &= ~EditorInfo.IME_ACTION_NONE;
			outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NAVIGATE_NEXT;
			outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NAVIGATE_PREVIOUS;
			outAttrs.imeOptions |= EditorInfo.IME_ACTION_NEXT;
		}
		return connection;
	}
	
	@Override
	public void loadUrl(String url) {
		Map<String,String> map = new HashMap<String,String>();
		// Each entry must have the form "key|value", and split takes a regex, so the pipe is
		// escaped; "X-Client|android" becomes header X-Client with value android. An entry without
		// a pipe fails at keyVal[1], and a repeated key keeps the last value.
		for(String s : getResources().getStringArray(ListResources.webview_headers)){
			String[] keyVal = s.split("\\|");
			map.put(keyVal[0],keyVal[1]);
		}
		// Only the single-argument overload is overridden, so a direct call to loadUrl(url,
		// headers) does not get these headers. The map is rebuilt from resources on every call.
		super.loadUrl(url, map);
	}	
}
