package com.bralevo.nativecasino.new_lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import casino.android.everestcasino.com.R;

/**
 * Help popup of the drawer menu: the help entries (HelpListAdapter); a tap opens the entry's page
 * in a WebViewFragment inside this popup (HelpItemClickListener).
 */
public class HelpFragment extends PopupFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_fragment, container, false);
        ListView list = (ListView) view.findViewById(R.id.help_list);
        HelpListAdapter adapter = new HelpListAdapter(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new HelpItemClickListener(this, adapter));
        view.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                close();
            }
        });
        return view;
    }
}
