/*
 * Backs the help list with the help items enabled by resources, computed once at construction.
 * Each row shows its item's label with a visible arrow. The app version row instead appends the
 * package version name and code and hides its arrow. Rows are recycled through a view holder kept
 * in each view's tag.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import java.util.List;

public class HelpListAdapter extends BaseAdapter {

    private Context ctx;
    private List items;

    public HelpListAdapter(Context context) {
        ctx = context;
        // The list is filtered once here, so resource changes take effect only when a new adapter
        // is built.
        items = HelpItem.filterAvailable(ctx);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which stay stable because items is assigned only in the constructor.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created only for newly inflated rows and stored as the tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.help_item, null);
            HelpItemViewHolder holder = new HelpItemViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.item_text);
            holder.arrow = (ImageView) convertView.findViewById(R.id.help_item_arrow);
            convertView.setTag(holder);
        }
        HelpItemViewHolder holder = (HelpItemViewHolder) convertView.getTag();

        // The reference comparison works because enum constants are singletons. INVISIBLE keeps
        // the arrow's space in the layout.
        if (items.get(position) == HelpItem.AppVersion) {
            holder.label.setText(ctx.getString(((HelpItem) items.get(position)).label)
                    + " " + getVersionString());
            holder.arrow.setVisibility(View.INVISIBLE);
        } else {
            // The arrow is made visible again because a recycled view may previously have been the
            // version row.
            holder.label.setText(((HelpItem) items.get(position)).label);
            holder.arrow.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * A versionName of A and a versionCode of 3 give "A(3)". If the package lookup fails, the
     * empty string is returned and the label ends with a trailing space.
     */
    private String getVersionString() {
        String version = "";
        try {
            version = String.format("%s(%d)",
                    ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName,
                    ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
