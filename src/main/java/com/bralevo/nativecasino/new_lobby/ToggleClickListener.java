/*
 * Switches the owner between login and register mode, refreshing the button and title text before
 * loading the page for the new mode.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;

class ToggleClickListener
	implements android.widget.Button.OnClickListener
{
	final LoginWebFragment owner;

	ToggleClickListener(LoginWebFragment loginwebfragment)
	{
		owner = loginwebfragment;
	}

	public void onClick(View view)
	{
		owner.registerMode = !owner.registerMode;
		owner.updateToggleText();
		owner.loadUrlForMode();
	}
}
