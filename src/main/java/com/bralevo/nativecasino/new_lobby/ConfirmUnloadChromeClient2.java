/*
 * Chrome client that confirms every JavaScript beforeunload prompt at once, with no dialog, so a
 * page can be left without asking the user.
 */
package com.bralevo.nativecasino.new_lobby;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ConfirmUnloadChromeClient2 extends WebChromeClient
{
	final WebViewFragment owner;

	ConfirmUnloadChromeClient2(WebViewFragment webviewfragment)
	{
		super();
		owner = webviewfragment;
	}

	public boolean onJsBeforeUnload(WebView webview, String s, String s1, JsResult jsresult)
	{
		jsresult.confirm();
		return true;
	}
}
