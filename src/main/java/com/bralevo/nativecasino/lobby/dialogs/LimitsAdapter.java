/*
 * Backs a list of bet limits, one row per GameBettingInfo showing min and max bet through a
 * resource format string. A non-null bettingInfo is shown as row 0 and shifts the list items down
 * by one. The adapter also handles row clicks, keeping one selected index whose row shows a check
 * image.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.List;

public class LimitsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
    private final Context context;
    /**
     * A raw list; each element must be a GameBettingInfo, because getView and getSelectedItem cast
     * it.
     */
    private final List items;
    private final GameBettingInfo bettingInfo;
    private final String format;
    /**
     * Starts at 0, so the first row (bettingInfo when present) is selected by default.
     */
    private int selectedIndex = 0;

    public LimitsAdapter(Context context, GameBettingInfo bettingInfo, List items) {
        this.context = context;
        this.items = items;
        this.bettingInfo = bettingInfo;
        format = context.getResources().getString(ResourceIds.limits_item_format);
    }

    @Override
    public int getCount() {
        // With bettingInfo set and three items the list has four rows.
        if (bettingInfo != null)
            return items.size() + 1;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (bettingInfo == null)
            return items.get(position);
        else
            return position == 0 ? bettingInfo : (GameBettingInfo) items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated for each call.
        View v = LayoutInflater.from(context).inflate(Layouts.limits_dialog_list_item, parent, false);
        GameBettingInfo item = (GameBettingInfo) getItem(position);
        String info = String.format(format,
                MoneyFormatter.getInstance().formatDemoAware(item.getLimits().getMinBet(), false),
                MoneyFormatter.getInstance().formatDemoAware(item.getLimits().getMaxBet(), false));
        TextView textView = (TextView)  v.findViewById(ViewIds.limits_text);
        textView.setText(info);
        View image = v.findViewById(ViewIds.limits_check_img);
        image.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return v;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if(position == selectedIndex) {
            return;
        }
        // The check is shown at once on the clicked row; notifyDataSetChanged then redraws every
        // row so the old selection loses its check.
        View image = view.findViewById(ViewIds.limits_check_img);
        image.setVisibility(View.VISIBLE);
        selectedIndex = position;
        notifyDataSetChanged();
    }

    GameBettingInfo getSelectedItem() {
        return (GameBettingInfo) getItem(selectedIndex);
    }
}
