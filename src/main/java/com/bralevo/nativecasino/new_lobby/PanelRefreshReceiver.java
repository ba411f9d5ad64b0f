package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On "gameListUpdate" the fragment's grid rebinds its rows: the adapter holds the catalogue's
 * live list, so new and reordered games show up.
 */
class PanelRefreshReceiver extends BroadcastReceiver {
    final BaseGameListFragment fragment;

    PanelRefreshReceiver(BaseGameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
