package com.bralevo.nativecasino.new_lobby;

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
		// 0 is View.VISIBLE; this reverses the INVISIBLE set while a nested fragment was restored.
		owner.webView.setVisibility(0);
	}
}
