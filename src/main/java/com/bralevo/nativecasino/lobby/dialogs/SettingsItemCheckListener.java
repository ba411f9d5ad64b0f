/*
 * Persists a toggle change to the CasinoSetting held in the button's tag, using the given context,
 * then passes the same event on to the wrapped listener. The tag must hold a CasinoSetting or the
 * cast fails.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.Context;
import android.widget.CompoundButton;

import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;

class SettingsItemCheckListener implements CompoundButton.OnCheckedChangeListener {

	final SettingsAdapter adapter; 
	final Context context;
	final CompoundButton.OnCheckedChangeListener listener;
	
	SettingsItemCheckListener(SettingsAdapter adapter, Context context, CompoundButton.OnCheckedChangeListener listener) {
		this.adapter = adapter;
		this.context = context;
		this.listener = listener; 
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((CasinoSetting)buttonView.getTag()).setEnabled(context, isChecked);
		listener.onCheckedChanged(buttonView, isChecked);
	}

}
