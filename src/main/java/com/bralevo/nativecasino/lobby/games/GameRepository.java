package com.bralevo.nativecasino.lobby.games;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Games grouped by category. The load methods work asynchronously, so their results appear in the
 * lists later.
 */
public interface GameRepository
{
	List<GameItem> getGameItems();

	Set<GameCategory> getCategories();

	List<GameItem> getGamesByCategory(GameCategory category);

	List<NativeGame> getNativeGames();

	void updateFeatured(ArrayList to);

	void loadNativeGames();

	void loadHtmlGames(String cdnName);

	/**
	 * The CDN the HTML5 games come from, as the server's URL lists name it: a new one loads them
	 * from there; a list that names none (null) or the same one keeps the games already loaded.
	 */
	void setCdnUrl(String cdnUrl);
}
