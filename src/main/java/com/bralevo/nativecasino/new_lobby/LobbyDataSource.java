/*
 * Source that a lobby view queries for a category's games, a game's index and download record, and
 * the current banner set.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.lobby.download.DownloadState;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.GameItem;

import java.util.List;

public interface LobbyDataSource
{

	public abstract int indexOf(GameItem gameitem);

	public abstract BannerSet getBannerSet();

	public abstract List getGames(GameCategory gamecategory);

	public abstract DownloadState getGameRecord(GameItem gameitem);
}
