/*
 * Game grid fragment fixed to the Favorites category, drawn through
 * BaseGameListFragment.createView with the games_grid_fragment layout.
 */
package com.bralevo.nativecasino.new_lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.games.GameCategory;

public class FavoritesFragment extends BaseGameListFragment
{

	public FavoritesFragment()
	{
	}

	/**
	 * Puts GameCategory.Favorites under the "category" argument key, which the plain constructor
	 * leaves unset.
	 */
	public static FavoritesFragment newInstance()
	{
		FavoritesFragment favoritesfragment = new FavoritesFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("category", GameCategory.Favorites);
		favoritesfragment.setArguments(bundle);
		return favoritesfragment;
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		return createView(layoutinflater, viewgroup, R.layout.games_grid_fragment);
	}
}
