/*
 * Click listener on an item's root view that reports the holder's position field, as set at the
 * last bind, to an ItemClickCallback.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;

class GameItemClickListener implements View.OnClickListener {
    final GameItemViewHolder viewHolder;
    final ItemClickCallback callback;

    GameItemClickListener(GameItemViewHolder viewHolder, ItemClickCallback callback) {
        this.viewHolder = viewHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(viewHolder.position);
    }
}
