/*
 * Options popup that inflates its layout, gives BlurFragment the blur_bg image view to fill with
 * the blurred screen, and lists the settings built from the settings_list_items array.
 */
package com.bralevo.nativecasino.new_lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;

public class MenuFragment extends BlurFragment {

    OptionsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.menu_fragment, container, false);
        // A clickable root takes the taps itself, so they don't reach views beneath the popup.
        view.setClickable(true);
        // Set here, before onResume registers the blur listener, because that listener writes the
        // blurred image into this view.
        background = (ImageView) view.findViewById(R.id.blur_bg);
        view.findViewById(R.id.ic_close).setOnClickListener(new CloseClickListener(this));
        ((TextView)view.findViewById(R.id.title)).setText(R.string.Options);
        ListView listView = (ListView) view.findViewById(R.id.list);
        adapter = new OptionsAdapter(getActivity(), CasinoSetting.fromLabels(getContext(),
                getResources().getStringArray(R.array.settings_list_items)));
        listView.setAdapter(adapter);
        // The item listener gets the fragment, so it can reach the adapter and close the menu.
        listView.setOnItemClickListener(new OptionsItemClickListener(this));
        return view;
    }
}
