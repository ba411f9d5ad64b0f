/*
 * Click listener that closes its WebViewFragment; createView attaches it to the close icon.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;

class CloseClickListener2
	implements android.view.View.OnClickListener
{
	final WebViewFragment owner;

	CloseClickListener2(WebViewFragment webviewfragment)
	{
		owner = webviewfragment;
	}

	public void onClick(View view)
	{
		owner.close();
	}
}
