/*
 * Static lookup from a game category to the string resource for its tab title and the drawable for
 * its tab icon; both maps are filled once in the static initializer.
 */
package com.bralevo.nativecasino.new_lobby;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.games.GameCategory;

import java.util.HashMap;
import java.util.Map;

public class CategoryResources
{

	public CategoryResources()
	{
	}

	public static int getIconRes(GameCategory gamecategory)
	{
		// Only Featured, Cards, Slots, Roulette and Favorites have entries; for any other
		// category, or for null, get returns null and the unboxing throws NullPointerException.
		return ((Integer)iconResources.get(gamecategory)).intValue();
	}

	public static int getTitleRes(GameCategory gamecategory)
	{
		// Uses the same five keys as the icon map, so an unmapped category throws
		// NullPointerException here as well.
		return ((Integer)titleResources.get(gamecategory)).intValue();
	}

	private static Map iconResources;
	private static Map titleResources = new HashMap();

	static 
	{
		iconResources = new HashMap();
		titleResources.put(GameCategory.Featured, Integer.valueOf(R.string.Featured));
		titleResources.put(GameCategory.Cards, Integer.valueOf(R.string.Cards));
		titleResources.put(GameCategory.Slots, Integer.valueOf(R.string.Slots));
		titleResources.put(GameCategory.Roulette, Integer.valueOf(R.string.Roulettes));
		titleResources.put(GameCategory.Favorites, Integer.valueOf(R.string.Favorites));
		iconResources.put(GameCategory.Featured, Integer.valueOf(R.drawable.ic_tab_featured));
		iconResources.put(GameCategory.Cards, Integer.valueOf(R.drawable.ic_tab_cards));
		iconResources.put(GameCategory.Slots, Integer.valueOf(R.drawable.ic_tab_slots));
		iconResources.put(GameCategory.Roulette, Integer.valueOf(R.drawable.ic_tab_roulettes));
		iconResources.put(GameCategory.Favorites, Integer.valueOf(R.drawable.ic_tab_favorites));
	}
}
