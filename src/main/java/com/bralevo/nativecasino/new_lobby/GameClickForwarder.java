/*
 * Passes the clicked item's game, found through the adapter's header-aware getGameItem, to its
 * GameItemListener.
 */
package com.bralevo.nativecasino.new_lobby;

class GameClickForwarder implements ItemClickCallback {
    final GameListAdapter adapter;

    GameClickForwarder(GameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        adapter.listener.onGameClicked(adapter.getGameItem(position));
    }
}
