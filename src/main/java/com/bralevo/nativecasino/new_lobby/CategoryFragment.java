/*
 * Fragment that shows one game's preview above the game list for that game's category, both as
 * child fragments. displayGame swaps in a GamePreviewFragment tagged with the game's toString,
 * then updateCategory either rebuilds the list when the category changes or scrolls the existing
 * list to the game. The current game and category are kept in fields, and the game is saved to the
 * instance state so it can be shown again after recreation.
 */
package com.bralevo.nativecasino.new_lobby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.GameItem;

public class CategoryFragment extends Fragment
{

	public CategoryFragment()
	{
	}

	private void displayGame(GameItem gameitem, boolean flag)
	{
		GameCategory gamecategory = gameitem.getCategory();
		// A new preview is created when no child fragment carries this game's tag, or when the
		// game or its category differs by reference from the last one shown; otherwise the current
		// preview stays.
		if(getChildFragmentManager().findFragmentByTag(gameitem.toString()) == null || category != gamecategory || game != gameitem)
		{
			GamePreviewFragment gamepreviewfragment = new GamePreviewFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable("game", gameitem);
			gamepreviewfragment.setArguments(bundle);
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			// The slide animation runs only for shows that come from the arguments or from
			// showGame, not for a restore from saved state.
			if(flag)
				transaction.setCustomAnimations(R.anim.game_preview_fragment_in, R.anim.game_preview_fragment_out);
			transaction.replace(R.id.preview_fragment_container, gamepreviewfragment, gameitem.toString()).commit();
		}
		game = gameitem;
		updateCategory(gameitem);
	}

	private void showGameList()
	{
		GameListFragment gamelistfragment = new GameListFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("game", game);
		gamelistfragment.setArguments(bundle);
		getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.empty, R.anim.game_list_fragment_out).replace(R.id.game_list_fragment_container, gamelistfragment).commit();
	}

	private void updateCategory(GameItem gameitem)
	{
		GameCategory gamecategory = gameitem.getCategory();
		// After recreation category starts null, so the first game shown with a category counts as
		// a change, is tracked, and rebuilds the list.
		if(category != gamecategory)
		{
			category = gamecategory;
			TrackerProxy.track(TrackingEvent.LOBBY_CATEGORY, gamecategory);
			showGameList();
			return;
		}
		// Within the same category, the list is rebuilt only if it is missing; otherwise it just
		// scrolls to the game.
		GameListFragment gamelistfragment = (GameListFragment)getChildFragmentManager().findFragmentById(R.id.game_list_fragment_container);
		if(gamelistfragment == null)
		{
			showGameList();
			return;
		} else
		{
			gamelistfragment.scrollToItem(gameitem, true);
			return;
		}
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		View view = layoutinflater.inflate(R.layout.category_fragment, viewgroup, false);
		if(bundle != null)
			displayGame((GameItem)bundle.getParcelable("game"), false);
		else
			displayGame((GameItem)getArguments().getParcelable("game"), true);
		return view;
	}

	public void onSaveInstanceState(Bundle bundle)
	{
		// The game is saved so that onCreateView can show it again from the bundle instead of from
		// the arguments.
		bundle.putParcelable("game", game);
		super.onSaveInstanceState(bundle);
	}

	public void showGame(GameItem gameitem)
	{
		displayGame(gameitem, true);
	}

	private GameCategory category;
	private GameItem game;
}
