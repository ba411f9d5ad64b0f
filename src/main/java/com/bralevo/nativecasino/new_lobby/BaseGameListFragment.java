/*
 * Base for lobby fragments that show one game category as a grid. createView inflates the given
 * layout and builds a GridLayoutManager with the configured span count. It works out each cell's
 * width and height ratio from the screen width and resources, then hands the category's games to a
 * GameListAdapter. Subclasses call createView from onCreateView, so host must already be set by
 * onAttach. While resumed, it listens for the local "gameListUpdate" broadcast through
 * PanelRefreshReceiver, and each resume rebinds the whole list.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.lobby.games.GameCategory;

/**
 * Fragment with RecyclerView (grid) list view.
 */
public class BaseGameListFragment extends Fragment {

    protected LobbyDataSource host;

    /**
     * Pixel width of one grid cell, computed in createView; subclasses reuse it to size their own
     * views.
     */
    protected int itemWidth;

    /**
     * Cell height divided by cell width, read from a dimension resource.
     */
    protected float itemRatio;

    protected GameListAdapter adapter;

    protected RecyclerView recyclerView;

    protected GridLayoutManager layoutManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity must implement LobbyDataSource, or this cast throws ClassCastException.
        host = (LobbyDataSource) getActivity();
    }

    protected View createView(LayoutInflater inflater,
                              ViewGroup container,
                              int layoutId) {
        Bundle args = getArguments();
        // The arguments must carry a "category" entry; a fragment created without arguments throws
        // NullPointerException here.
        GameCategory category = (GameCategory) args.getSerializable("category");

        View rootView = inflater.inflate(layoutId, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.games);
        MarginDecoration decoration = new MarginDecoration(getActivity());
        recyclerView.addItemDecoration(decoration);

        int spanCount = getResources().getInteger(R.integer.lobby_featured_spanCount);
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.setLayoutManager(layoutManager);

        DisplayMetrics metrics = new DisplayMetrics();
        Display disp = getActivity().getWindowManager().getDefaultDisplay();
        disp.getMetrics(metrics);

        int itemsPart = getResources().getDimensionPixelSize(R.dimen.lobby_items_margin);

        // Screen width minus one margin before, between and after each column, split evenly. For
        // example, 1080 px, 3 spans and 12 px margins give (1080 - 48) / 3 = 344 px; integer
        // division drops any remainder.
        itemWidth = (metrics.widthPixels - itemsPart * (spanCount + 1)) / spanCount;
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.lobby_game_icon_ratio, typedValue, true);

        // The dimension must be stored as a plain float, which getFloat reads as a raw ratio.
        itemRatio = typedValue.getFloat();

        // The activity must also implement GameItemListener; passing false for useOrientation
        // means no selection arrows are drawn.
        adapter = new GameListAdapter(getContext(), host.getGames(category),
                SessionManager.getInstance().getJackpotManager(),
                SessionManager.getInstance().getFavoriteManager(),
                itemWidth, itemRatio,
                (GameItemListener) getActivity(),
                false);

        recyclerView.setAdapter(adapter);

        return rootView;
    }

    private BroadcastReceiver gameListReceiver = new PanelRefreshReceiver(this);

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds every item so that data changed while the fragment was paused is shown.
        recyclerView.getAdapter().notifyDataSetChanged();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(gameListReceiver,
                new IntentFilter("gameListUpdate"));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering here pairs with the registration in onResume, so the receiver is never
        // registered twice.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(gameListReceiver);
    }

}
