/*
 * Callbacks from the game grid, one for a header click and one for a game click.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.lobby.games.GameItem;

public interface GameItemListener {

    void onHeaderClicked();

    void onGameClicked(GameItem gameItem);

}
