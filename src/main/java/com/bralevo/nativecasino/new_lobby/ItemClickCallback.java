/*
 * Receives the adapter position of a clicked grid item holder.
 */
package com.bralevo.nativecasino.new_lobby;

public interface ItemClickCallback {

    void onItemClick(int position);

}
