package com.bralevo.nativecasino.new_lobby;

import android.view.View;

class ShowWebViewRunnable
	implements Runnable
{

	ShowWebViewRunnable(WebViewFragment webviewfragment)
	{
		owner = webviewfragment;
	}

	final WebViewFragment owner;

	public void run()
	{
		// This reverses the INVISIBLE set while a nested fragment was restored.
		owner.webView.setVisibility(View.VISIBLE);
	}
}
