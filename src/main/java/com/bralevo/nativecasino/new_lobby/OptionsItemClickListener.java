/*
 * Handles taps on rows of the menu's options list by toggling the tapped CasinoSetting for the
 * owner's activity.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;
import android.widget.AdapterView;

import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.controller.SessionManager;

class OptionsItemClickListener implements AdapterView.OnItemClickListener
{
	final MenuFragment owner;

	OptionsItemClickListener(MenuFragment menuFragment)
	{
		owner = menuFragment;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		CasinoSetting casinosetting = (CasinoSetting)owner.adapter.getItem(i);
		// The server time option can only be toggled while logged in
		if(casinosetting != CasinoSetting.SERVER_TIME || SessionManager.getInstance().isLoggedIn())
		{
			casinosetting.setEnabled(owner.getActivity(), !casinosetting.isEnabled(owner.getActivity()));
			// Refreshing makes getView rebuild every row, so each switch reads its new value from
			// isEnabled.
			owner.adapter.notifyDataSetChanged();
		}
	}
}
