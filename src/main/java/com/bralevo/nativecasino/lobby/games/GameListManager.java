/*
 * Keeps the lobby's game catalog in memory: a flat list of all games, separate native and HTML5
 * lists, and per-category lists. Each load first strips the previous games of its kind from every
 * list. It then runs a loader on the serial executor, which fills the native or HTML5 list in
 * place and calls onGamesLoaded with that same list. That callback merges the games into the flat
 * and category lists, sorts them, and broadcasts "gameListUpdate" followed by "GamesLoaded".
 * updateFeatured rebuilds only the Featured list.
 */
package com.bralevo.nativecasino.lobby.games;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class GameListManager implements GamesLoadListener, GameRepository
{
	private final ArrayList<GameItem> gameItems = new ArrayList<GameItem>();
	private final List<NativeGame> nativeGames = new ArrayList<NativeGame>();
	private final List<HtmlGame> htmlGames = new ArrayList<HtmlGame>();
	/**
	 * LinkedHashMap keeps categories in the order they were first put, which is the order
	 * getCategories reports them.
	 */
	protected HashMap<GameCategory, List<GameItem>> categoryGames = new LinkedHashMap<GameCategory, List<GameItem>>();
	private Context context;
	private String cdnUrl;

	public GameListManager(Context context)
	{
		this.context = context;
	}

	public List<GameItem> getGameItems()
	{
		return gameItems;
	}

	@Override
	public Set<GameCategory> getCategories()
	{
		return categoryGames.keySet();
	}

	@Override
	public List<GameItem> getGamesByCategory(GameCategory category)
	{
		return categoryGames.get(category);
	}

	@Override
	public List<NativeGame> getNativeGames()
	{
		return nativeGames;
	}

	@Override
	public void updateFeatured(ArrayList to)
	{
		// Expects a Featured entry in the map, which the native loader creates when its config
		// lists that category.
		categoryGames.get(GameCategory.Featured).clear();
		if (to.isEmpty())
		{
			categoryGames.get(GameCategory.Featured).addAll(getGameItems());
		}
		else
		{
			// The result follows the order of the ids: with to = ["b","a"], game b gets Featured
			// index 0 and game a gets index 1. Ids that match no game are skipped.
			for (int i = 0; i < to.size(); i++)
			{
				for (GameItem item : gameItems)
				{
					if (item.getId().equals(to.get(i)))
					{
						item.getPosition(GameCategory.Featured).setIndex(i);
						categoryGames.get(GameCategory.Featured).add(item);
						break;
					}
				}
			}

			// HTML5 games left out of the id list are appended after the ordered ones.
			for (HtmlGame game : htmlGames)
			{
				if (!categoryGames.get(GameCategory.Featured).contains(game))
				{
					categoryGames.get(GameCategory.Featured).add(game);
				}
			}
		}
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("gameListUpdate"));
	}

	private void sortAllLists()
	{
		Collections.sort(gameItems);
		Collections.sort(nativeGames);
		Collections.sort(htmlGames);
		// Cards, Slots and Roulette must already have lists in the map, since sorting a null list
		// throws.
		Collections.sort(categoryGames.get(GameCategory.Cards));
		Collections.sort(categoryGames.get(GameCategory.Slots));
		Collections.sort(categoryGames.get(GameCategory.Roulette));
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("gameListUpdate"));
	}

	@Override
	public void loadNativeGames()
	{
		// Previous native games are removed from the flat list and from every category list before
		// the clear, so a reload leaves no duplicates.
		for (NativeGame oldItem : nativeGames)
		{
			gameItems.remove(oldItem);
			for (List<GameItem> list : categoryGames.values())
			{
				list.remove(oldItem);
			}
		}
		nativeGames.clear();
		NativeGamesLoader loader = new NativeGamesLoader(context, nativeGames, categoryGames, this);
		// SERIAL_EXECUTOR runs queued loads one at a time, in the order they were submitted.
		loader.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Uri[0]);
	}

	@Override
	public void loadHtmlGames(String cdnBaseUrl)
	{
		for (HtmlGame oldItem : htmlGames)
		{
			gameItems.remove(oldItem);
			for (List<GameItem> list : categoryGames.values())
			{
				list.remove(oldItem);
			}
		}
		htmlGames.clear();
		HtmlGamesLoader loader = new HtmlGamesLoader(context, htmlGames, cdnBaseUrl, this);
		loader.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Uri[0]);
	}

	@Override
	public void setCdnUrl(String cdnUrl)
	{
		if (cdnUrl != null && !cdnUrl.equals(this.cdnUrl))
		{
			this.cdnUrl = cdnUrl;
			loadHtmlGames(cdnUrl);
		}
	}

	@Override
	public void onGamesLoaded(List result)
	{
		gameItems.addAll(result);
		// While Featured is still empty, the first batch that loads also fills it.
		if (categoryGames.get(GameCategory.Featured).isEmpty())
		{
			categoryGames.get(GameCategory.Featured).addAll(result);
		}
		for (GameItem game : (List<GameItem>) result)
		{
			categoryGames.get(game.getCategory()).add(game);
		}
		sortAllLists();

		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("GamesLoaded"));
	}
}
