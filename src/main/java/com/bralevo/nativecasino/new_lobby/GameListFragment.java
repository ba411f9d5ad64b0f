/*
 * Shows the games of one category in a scrolling list and keeps one entry selected. The category
 * comes from the game in the arguments, and the games come from the host activity. onAttach must
 * run first so that host is set before onCreateView asks it for the games. onCreateView then fills
 * games, adapter and recyclerView, and scrollToItem depends on all three, so call it only after
 * the view exists. The host activity is cast to both LobbyDataSource and GameItemListener, so it
 * must implement both.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.lobby.games.GameItem;

import java.util.List;

/**
 * The games of one category beside the preview in CategoryFragment: a column in landscape, a row
 * in portrait. The game in the "game" argument is selected; its arrow points at the preview.
 */
public class GameListFragment extends Fragment {
    private LobbyDataSource host;
    private GameListAdapter adapter;
    private RecyclerView recyclerView;
    private List games;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast has no check, so an activity that does not implement LobbyDataSource throws
        // ClassCastException here.
        host = (LobbyDataSource) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.game_list_fragment, container, false);
        // The fragment needs arguments holding a parcelable "game"; without them getArguments() or
        // game is null and this line throws.
        GameItem game = getArguments().getParcelable("game");
        games = host.getGames(game.getCategory());

        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.games);
        recyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        // Landscape gives a vertical column and portrait a horizontal row; reverseLayout false
        // keeps the list's first game at the top or left.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                landscape ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));

        int itemWidth = getResources().getDimensionPixelSize(R.dimen.lobby_game_list_item_width);
        android.util.TypedValue typedValue = new android.util.TypedValue();
        // The ratio is read as a raw float value rather than as a pixel size.
        getResources().getValue(R.dimen.lobby_game_icon_ratio, typedValue, true);
        adapter = new GameListAdapter(getContext(), games,
                SessionManager.getInstance().getJackpotManager(),
                SessionManager.getInstance().getFavoriteManager(),
                itemWidth, typedValue.getFloat(),
                (GameItemListener) getActivity(),
                true);
        recyclerView.setAdapter(adapter);
        scrollToItem(game, false);
        return rootView;
    }

    /**
     * Selects the game's row and brings it into view; a game not in this list changes nothing.
     */
    public void scrollToItem(GameItem game, boolean smooth) {
        int position = games.indexOf(game);
        if (position < 0) {
            return;
        }
        adapter.setSelectedPosition(position);
        if (smooth) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
