/*
 * Supplies the lobby drawer rows: first the member or guest DrawerItem list, chosen by the cached
 * loggedIn flag, then one row per layout in the licensing typed array. The count, the row views
 * and getMenuItem all read the same flag, which changes only in notifyDataSetChanged, so they
 * agree with each other between refreshes.
 */
package com.bralevo.nativecasino.new_lobby.menu;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.new_lobby.DrawerItem;

import java.util.List;

public class LobbyMenuAdapter extends BaseAdapter {

    private final Context context;
    private List guestItems;
    private List memberItems;
	
	private TypedArray licensingLayouts;
	/**
	 * The login state the rows were built for. The session changes on the gateway's thread; the
	 * list takes the new state only when it is told (notifyDataSetChanged on the UI thread), as
	 * ListView requires.
	 */
	private boolean loggedIn = SessionManager.getInstance().isLoggedIn();

	@Override
	public void notifyDataSetChanged() {
		loggedIn = SessionManager.getInstance().isLoggedIn();
		super.notifyDataSetChanged();
	}

	public LobbyMenuAdapter(Context context) {
		this.context = context;
        Resources res = context.getResources();
        guestItems = DrawerItem.getDefaultDrawerItems(context);
        memberItems = DrawerItem.getDrawerItems(context);
		licensingLayouts = res.obtainTypedArray(R.array.lobby_menu_licensing_layouts);
	}

	@Override
	public int getCount() {
		// Example: 6 menu items and 2 licensing layouts give 8 rows, at positions 0 to 7.
		return getMenuItemCount()+licensingLayouts.length();
	}

	private int getMenuItemCount() {
		return loggedIn ? memberItems.size() : guestItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are not exposed through this method; getMenuItem returns the DrawerItem for a menu
		// row.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // Maps the position to a 1-based licensing index. With 6 menu items, position 5 gives 0,
        // which is a menu row, and position 6 gives 1, which inflates the licensing layout at
        // index 0.
        int licenscePosition = position + 1 - getMenuItemCount();
        View view;
        if (licenscePosition > 0) {
            LayoutInflater from = LayoutInflater.from(context);
            view = from.inflate(licensingLayouts.getResourceId(licenscePosition - 1, -1), parent, false);
        } else {
            DrawerItem item = getMenuItem(position);
            LayoutInflater inflater = LayoutInflater.from(context);

            // convertView is not reused, so every call inflates a new row. The view's tag holds
            // the resolved title text, not the holder.
            view = inflater.inflate(R.layout.lobby_menu_item, parent, false);
            MenuItemHolder holder = new MenuItemHolder();
            holder.label = (TextView) view.findViewById(R.id.text);
            holder.icon = (ImageView) view.findViewById(R.id.image);
            view.setTag(context.getString(item.getTitleRes()));
            holder.label.setText(item.getTitleRes());
            holder.icon.setImageResource(item.getIconRes());
        }
		return view;
	}

    public DrawerItem getMenuItem(int position) {
        List items = loggedIn ? memberItems : guestItems;
        // Returns null for licensing positions and for any index outside the current list.
        return position>=0 && position<items.size() ? (DrawerItem) items.get(position) : null;
    }
}
