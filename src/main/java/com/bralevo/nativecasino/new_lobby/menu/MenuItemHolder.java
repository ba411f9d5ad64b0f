package com.bralevo.nativecasino.new_lobby.menu;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for {@link LobbyMenuAdapter} 
 */
class MenuItemHolder {
	/**
	 * Icon
	 */
	public ImageView icon;
	/**
	 * Label
	 */
	public TextView label;
}
