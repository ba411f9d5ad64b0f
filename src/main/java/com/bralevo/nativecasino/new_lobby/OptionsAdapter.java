/*
 * List adapter that shows each CasinoSetting as a row with its label and a switch reflecting the
 * stored value. Switch changes go to the hosting LobbyActivity, with the setting stored in the
 * switch's tag.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.controller.SessionManager;

public class OptionsAdapter extends BaseAdapter
{

	public OptionsAdapter(Context context, CasinoSetting settings[])
	{
		this.context = context;
		options = settings;
	}

	public int getCount()
	{
		return options.length;
	}

	public Object getItem(int i)
	{
		return options[i];
	}

	public long getItemId(int i)
	{
		return (long)i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		// A new row is inflated on every call; the recycled view passed in is not reused.
		view = LayoutInflater.from(context).inflate(R.layout.options_item, viewgroup, false);
		((TextView)view.findViewById(R.id.item_text)).setText(context.getResources().getString(options[i].getResourceId()));
		SwitchCompat switchcompat = (SwitchCompat)view.findViewById(R.id.switcher);
		switchcompat.setTag(options[i]);
		// The checked state is set before the listener is attached, so filling in the row does not
		// fire a change callback.
		switchcompat.setChecked(options[i].isEnabled(context));
		// The context must be a LobbyActivity, or this cast throws ClassCastException.
		switchcompat.setOnCheckedChangeListener((LobbyActivity)context);
		if(options[i] == CasinoSetting.SERVER_TIME && !SessionManager.getInstance().isLoggedIn())
			switchcompat.setEnabled(false);
		return view;
	}

	private Context context;
	private final CasinoSetting options[];
}
