/*
 * Shows one game's banner, preview image, localized title and description, a favorite star and
 * download controls. The game comes from the "game" argument, and the activity, as
 * LobbyDataSource, supplies its starting download state and progress. updateDownloadState sets
 * which buttons and progress bar are shown for each DownloadState. It runs once in onCreateView
 * and again for each broadcast delivered to DownloadStatusReceiver, which is registered from
 * onStart to onStop. The favorite star is redrawn on resume and on each "gameListUpdate" while
 * resumed, and progress survives recreation through onSaveInstanceState.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.squareup.picasso.Picasso;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.controller.selection.SelectionManager;
import com.bralevo.nativecasino.lobby.download.DownloadState;
import com.bralevo.nativecasino.lobby.games.GameItem;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.utils.ui.NativeCasinoButton;

/**
 * Shows a game preview with its download and play buttons.
 */
public class GamePreviewFragment extends Fragment {
    /**
     * Download progress in percent; its value is also what is saved across recreation.
     */
    private ProgressBar progressBar;

    private ImageView starView;

    /**
     * Package-visible so DownloadStatusReceiver can compare broadcasts against it.
     */
    GameItem gameItem;

    /**
     * Set in onAttach; package-visible for DownloadStatusReceiver.
     */
    LobbyDataSource host;

    private NativeCasinoButton pauseButton;

    private NativeCasinoButton playRealButton;

    private NativeCasinoButton demoButton;

    private SelectionManager favoritesManager;

    /**
     * Created with the fragment, so the same instance is registered in onStart and unregistered in
     * onStop.
     */
    private final BroadcastReceiver downloadReceiver = new DownloadStatusReceiver(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity must implement LobbyDataSource, or this cast throws ClassCastException.
        host = (LobbyDataSource) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.game_preview_fragment, container, false);

        // The arguments must hold a Parcelable under "game", because every later step reads
        // gameItem.
        gameItem = getArguments().getParcelable("game");

        // in portrait, size the empty view by the screen width and the icon ratio
        Configuration conf = getResources().getConfiguration();
        if (conf.orientation == Configuration.ORIENTATION_PORTRAIT) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display disp = getActivity().getWindowManager().getDefaultDisplay();
            disp.getMetrics(metrics);
            TypedValue typedValue = new TypedValue();
            getResources().getValue(R.dimen.lobby_game_icon_ratio, typedValue, true);
            // The screen width is divided by 2.5, then scaled by the icon ratio: 1080 px and a
            // ratio of 1.5 give 1080 / 2.5 * 1.5 = 648 px.
            int h = (int) (metrics.widthPixels / 2.5f * typedValue.getFloat());
            View emptyView = rootView.findViewById(R.id.empty_view);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h);
            emptyView.setLayoutParams(lp);
        }

        // The buttons must be found before updateDownloadState below toggles them.
        demoButton = (NativeCasinoButton) rootView.findViewById(R.id.demo_btn);
        pauseButton = (NativeCasinoButton) rootView.findViewById(R.id.pause_btn);
        playRealButton = (NativeCasinoButton) rootView.findViewById(R.id.play_real_btn);

        ImageView bgIcon = (ImageView) rootView.findViewById(R.id.background_icon);
        Uri logo = gameItem.getBannerUri();

        Picasso.with(bgIcon.getContext()).load(logo)
                .placeholder(ContextCompat.getDrawable(bgIcon.getContext(), R.drawable.default_preview_bg))
                .into(bgIcon);

        ImageView previewImg = (ImageView) rootView.findViewById(R.id.game_preview_img);
        Uri preview = gameItem.getPreviewUri();
        Picasso.with(previewImg.getContext()).load(preview)
                .placeholder(ContextCompat.getDrawable(bgIcon.getContext(), R.drawable.default_preview))
                .into(previewImg);

        TextView name = (TextView) rootView.findViewById(R.id.game_name);
        // The title and description both use the configured language.
        String lang = ConfigManager.getLanguage();
        name.setText(gameItem.getTitle(lang));

        TextView description = (TextView) rootView.findViewById(R.id.game_description);
        description.setText(gameItem.getDescription(ConfigManager.getLanguage()));

        progressBar = (ProgressBar) rootView.findViewById(R.id.download_progress);

        // On first creation the starting progress is host.indexOf(gameItem), the game's download
        // progress in percent. After recreation it is the value saved in onSaveInstanceState,
        // defaulting to 0.
        int progress = savedInstanceState == null ? host.indexOf(gameItem) : savedInstanceState.getInt("progress", 0);

        DownloadState state = host.getGameRecord(gameItem);
        // Runs before starView is looked up, which works because this call touches only the
        // buttons and the progress bar.
        updateDownloadState(state, progress);

        starView = (ImageView) rootView.findViewById(R.id.star);
        favoritesManager = SessionManager.getInstance().getFavoriteManager();
        // favoritesManager must be set before refreshFavorite reads it.
        refreshFavorite();

        return rootView;
    }

    private void updateStar(boolean selected) {
        starView.setImageResource(selected ? R.drawable.star_selected : R.drawable.star_normal);
    }

    final void updateDownloadState(DownloadState state, int progress) {

        // Each state sets all three buttons and the bar. PAUSED and UNAVAILABLE leave the progress
        // value as it was, and AVAILABLE stores the progress while hiding the bar.
        switch (state) {
            case DOWNLOADING:
                demoButton.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the play button's space in the layout.
                playRealButton.setVisibility(View.INVISIBLE);
                pauseButton.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                break;

            case PAUSED:
                demoButton.setVisibility(View.GONE);
                playRealButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);

                // The bar keeps the last progress it showed.
                progressBar.setVisibility(View.VISIBLE);
                break;

            case UNAVAILABLE:
                demoButton.setVisibility(View.GONE);
                playRealButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);

                progressBar.setVisibility(View.GONE);
                break;

            case AVAILABLE:
                demoButton.setVisibility(View.VISIBLE);
                playRealButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);

                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(progress);
                break;
        }
    }

    final void refreshFavorite() {
        // When favorites are disabled, the star is hidden entirely.
        if (favoritesManager.isEnabled()) {
            starView.setVisibility(View.VISIBLE);
            updateStar(favoritesManager.isSelected(gameItem.getId()));
        } else {
            starView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreateView as the starting progress after recreation.
        outState.putInt("progress", progressBar.getProgress());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // Only these five actions are delivered, matching the cases DownloadStatusReceiver
        // handles.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bralevo.nativecasino.DOWNLOADING_PROGRESS");
        intentFilter.addAction("com.bralevo.nativecasino.DOWNLOAD_CANCELED");
        intentFilter.addAction("com.bralevo.nativecasino.DOWNLOAD_STARTED");
        intentFilter.addAction("com.bralevo.nativecasino.DOWNLOAD_FINISHED");
        intentFilter.addAction("com.bralevo.nativecasino.DOWNLOAD_PAUSED");

        // Registered in onStart and removed in onStop, so updates keep arriving while the fragment
        // is visible but paused.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(downloadReceiver, intentFilter);

        super.onStart();
    }

    private BroadcastReceiver updateReceiver = new GameListUpdateReceiver(this);

    @Override
    public void onResume() {
        super.onResume();
        // Catches favorite changes made while paused, when updateReceiver was not registered.
        refreshFavorite();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver,
                new IntentFilter("gameListUpdate"));
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(downloadReceiver);
        super.onStop();
    }

}
