/*
 * Feeds a fixed array of CasinoSetting values to a list, one row per setting with a label and a
 * toggle. The caller's listener is wrapped in a SettingsItemCheckListener, so a toggle change is
 * first written to the setting and then forwarded. Each row stores its setting as the toggle's
 * tag, which is how the one shared listener knows which setting changed.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.controller.SessionManager;

public class SettingsAdapter extends BaseAdapter {
	private final Context context;
	private final CompoundButton.OnCheckedChangeListener listener;
	private final CasinoSetting[] items;

	public SettingsAdapter(Context context, CasinoSetting[] items, CompoundButton.OnCheckedChangeListener listener) {
		this.context = context;
		this.items = items;
		// The stored listener is the wrapper, not the caller's, so every row persists its change
		// before the caller hears of it.
		this.listener = new SettingsItemCheckListener(this, context, listener);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = LayoutInflater.from(context).inflate(Layouts.settings_dialog_list_item, parent, false);

		((TextView)rowView.findViewById(ViewIds.settings_item_text)).setText(context.getResources().getString(items[position].getResourceId()));
		ToggleButton toggleButton = (ToggleButton)rowView.findViewById(ViewIds.settings_item_switcher);
		// The checked state is set before the listener is attached, so filling a row does not
		// write the setting back.
		toggleButton.setChecked(items[position].isEnabled(context));
		toggleButton.setTag(items[position]);
		toggleButton.setOnCheckedChangeListener(listener);
		// The server time toggle is disabled while no session is logged in.
		if (items[position] == CasinoSetting.SERVER_TIME && !SessionManager.getInstance().isLoggedIn()) {
			toggleButton.setEnabled(false);
		}
		return rowView;
	}
}
