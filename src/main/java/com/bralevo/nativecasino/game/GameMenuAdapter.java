/*
 * List adapter that shows MenuItem values as menu rows, each with its label text, an optional icon
 * and a background that differs for the last row. The list passed in is kept by reference, not
 * copied.
 */
package com.bralevo.nativecasino.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.nativecasino.resources.DrawableIds;
import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ViewIds;

import java.util.List;

public class GameMenuAdapter extends BaseAdapter {

    private static final int itemLayout = Layouts.game_menu_item;
    private final List<MenuItem> items;
    private final Context context;

    public GameMenuAdapter(Context context, List<MenuItem> menuItems) {
        this.items = menuItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id is only stable while the list order stays unchanged.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are filled in on every call, so a recycled convertView shows this position's item.
        // Rows without an icon are inflated afresh so their image view stays as inflated.
        if (convertView == null || items.get(position).getIconRes() == 0) {
            // attachToRoot is false because the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        }
            // A fresh holder is built on each call and never stored on the view, so all three view
            // lookups run every time.
            MenuItemViewHolder holder = new MenuItemViewHolder();
            holder.container = (LinearLayout) convertView.findViewById(ViewIds.container);
            holder.icon = (ImageView) convertView.findViewById(ViewIds.image);
            holder.label = (TextView) convertView.findViewById(ViewIds.text);
            // The row's tag is its label string, not the holder.
            convertView.setTag(context.getResources().getString(items.get(position).getTextRes()));
            if (position == items.size() - 1)
                holder.container.setBackgroundResource(DrawableIds.menu_background_last);
            else holder.container.setBackgroundResource(DrawableIds.menu_background);
            holder.label.setText(context.getResources().getString(items.get(position).getTextRes()));
            // Icons are set only for nonzero ids; CHEATS, whose icon is 0, gets no image from this
            // call.
            if (items.get(position).getIconRes() != 0) {
                holder.icon.setImageDrawable(
                        context.getResources().getDrawable(items.get(position).getIconRes())
                );
            }
        return convertView;
    }
}
