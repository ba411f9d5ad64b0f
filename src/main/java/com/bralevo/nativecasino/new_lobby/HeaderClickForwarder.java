/*
 * Reports any click on the header holder to the adapter's listener as a header click and ignores
 * the position.
 */
package com.bralevo.nativecasino.new_lobby;

class HeaderClickForwarder implements ItemClickCallback {
    final GameListAdapter adapter;

    HeaderClickForwarder(GameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        adapter.listener.onHeaderClicked();
    }
}
