/*
 * Runs the main lobby screen: a left drawer menu, a strip of category tabs, a content frame that
 * holds a featured or category fragment, and an overlay frame, tagged "lobbyFragment", for web
 * pages and menu panels. A GameController bound to OpenGatewayService does the server work and is
 * kept across configuration changes. The activity forwards clicks, logins and lifecycle events to
 * the controller, and the controller calls back into the public helpers, most of which post their
 * work with runOnUiThread. Results from activities that return here are stored in onActivityResult
 * and acted on in onPostResume. Audio focus, a one-sound SoundPool, and two local broadcast
 * receivers registered only between onResume and onPause make up the rest of the shared state.
 */
package com.bralevo.nativecasino.new_lobby;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.application.LocaleHelper;
import com.bralevo.nativecasino.application.NativeCasinoApplication;
import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;
import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.lobby.LobbyGameEntry;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.GameItem;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.lobby.dialogs.ChangePasswordListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType;
import com.bralevo.nativecasino.lobby.dialogs.ForgotPasswordCallbacks;
import com.bralevo.nativecasino.lobby.dialogs.GameBettingCallback;
import com.bralevo.nativecasino.lobby.dialogs.LoginDialogListener;
import com.bralevo.nativecasino.lobby.dialogs.LoginFragment;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.lobby.dialogs.TermsDecisionListener;
import com.bralevo.nativecasino.new_lobby.location.LocationCheckListener;
import com.bralevo.nativecasino.new_lobby.location.LocationCountryChecker;
import com.bralevo.nativecasino.new_lobby.menu.LobbyMenuAdapter;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;
import com.bralevo.nativecasino.regulation.SessionSummaryInfo;
import com.bralevo.nativecasino.utils.ConnectivityUtils;
import com.bralevo.nativecasino.utils.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The listener interfaces bring menu, tab, dialog, login and location callbacks into this one
 * activity. As LobbyDataSource it also answers fragment queries for games, download state and
 * banners, and it passes each of those queries on to gameController.
 */
public class LobbyActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
                                                                CompoundButton.OnCheckedChangeListener, ForgotPasswordCallbacks,
                                                                LoginDialogListener, TermsDecisionListener,
                                                                ChangePasswordListener,
                                                                LocationCheckListener, Refreshable, LobbyDataSource,
                                                                GameItemListener {
    /**
     * Log tag passed to CoreUtils.logMessage in the lifecycle methods.
     */
    static final String TAG = LobbyActivity.class.getSimpleName();
    DrawerLayout drawerLayout;
    RelativeLayout menuButton;
    private ListView menuList;
    LobbyMenuAdapter menuAdapter;
    private TabLayout tabLayout;
    LobbyActionBar actionBar;

    /**
     * True only while selectCategory runs, so the tab listener skips the click sound for tab
     * changes made in code rather than by the user.
     */
    boolean      suppressTabCallbacks;
    /**
     * Holds the most recent dialog created by showTypedDialog, and onDestroy dismisses it if it is
     * still showing. Dialogs from showDialog are never stored here.
     */
    Dialog       dialog;
    /**
     * True from the end of onResume until the start of onPause.
     */
    boolean      resumed;
    private int          clickSoundId;
    /**
     * The game shown in the CategoryFragment, which the play, download, demo and star buttons act
     * on. It is saved in onSaveInstanceState and set to null whenever setContentFragment replaces
     * the content frame.
     */
    private GameItem selectedGame = null;
    LocationCountryChecker locationChecker;
    /**
     * Set from requestAudioFocus in onCreate and from the music switch, and cleared again in
     * abandonAudioFocus.
     */
    private boolean               audioFocusHeld;
    private AudioManager          audioManager;
    private SoundPool             soundPool;
    /**
     * Owns the service binding and the game data. One instance outlives rotation through
     * onRetainCustomNonConfigurationInstance, and it is unbound and destroyed only when the
     * activity finishes without a configuration change.
     */
    GameController        gameController;

    /**
     * Holds the code and data from the last returning activity until onPostResume acts on them.
     * Fragment transactions committed before the activity has resumed can fail with a state-loss
     * IllegalStateException, so the work waits until then.
     */
    private Intent pendingResultData;
    private int    pendingResultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default locale is enforced for one lobby configuration id only. It runs before
        // setContentView so that the inflated views resolve their strings in that locale.
        if (((NativeCasinoApplication) getApplication()).getLobbyConfig().getId().equals("everestCom")) {
            LocaleHelper.create(this).ensureDefaultLocale();
        }
        
        setContentView(R.layout.new_lobby_layout);

        // Installs the image loader singleton before any fragment can request images.
        initImageCache();

        //Keep The controller in memory, so it won't rebind the service
        if (getLastCustomNonConfigurationInstance() != null) {
            // The retained controller still refers to the destroyed instance, so it is pointed at
            // this one. Its service binding was made with the application context and is still
            // active.
            gameController = (GameController) getLastCustomNonConfigurationInstance();
            gameController.setLobbyActivity(this);
        } else {
            gameController = new GameController(this);
            Intent intent = new Intent(getApplicationContext(), OpenGatewayService.class);
            // Binding with the application context ties the connection to the process instead of
            // this activity instance. That lets it survive recreation, and onDestroy unbinds only
            // when no configuration change is in progress.
            getApplicationContext().bindService(intent, gameController, Context.BIND_AUTO_CREATE);
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        actionBar = (LobbyActionBar) findViewById(R.id.lobby_action_bar);
        actionBar.init();

        // An existing session shows the formatted username and the value from getLoginTime,
        // formatted by MoneyFormatter, in the header right away.
        if (SessionManager.getInstance().isLoggedIn()) {
            actionBar.updateBalance(
                    String.format(getString(R.string.username_format), SessionManager.getInstance().getReplacement("username")),
                    MoneyFormatter.getInstance().format(
                            SessionManager.getInstance().getLoginTime()));
        }

        // The screen always starts with the drawer closed.
        drawerLayout.closeDrawer(Gravity.LEFT);
        menuList = (ListView) findViewById(R.id.menu);
        menuAdapter = new LobbyMenuAdapter(this);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(this);

        menuButton = (RelativeLayout) findViewById(R.id.action_bar_menu_btn);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The menu button toggles the drawer between open and closed.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // On a fresh start the first tab, index 0, is selected. After recreation the tab position
        // and game written by onSaveInstanceState are read back.
        int lastSelectedTab = 0;
        if (savedInstanceState != null) {
            selectedGame = savedInstanceState.getParcelable("selectedGame");
            lastSelectedTab =  savedInstanceState.getInt("selectedTab");
        }
        // Tabs are built before any selection listener is attached, so the initial selection plays
        // no sound and fires no GameTabSelectedListener.
        populateTabs(gameController.getGameIds(), lastSelectedTab);

        // Keeps the selected state of each custom tab view in step with its tab, and plays the
        // click sound only when the selection did not come from selectCategory.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(true);
                }
                if (!suppressTabCallbacks) {
                    playClickSound();
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setSelected(false);
                }
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // setOnTabSelectedListener replaces only a listener set through that same method, so this
        // added listener and the one above both run on every selection.
        tabLayout.addOnTabSelectedListener(new GameTabSelectedListener(this));
        // On recreation the fragment manager restores the previous content, so the featured
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            setContentFragment(FeaturedFragment.newInstance());
        }

        locationChecker = new LocationCountryChecker(this, this);
        // The location flag defaults to true when it is missing from preferences. When it is
        // stored as false, the user is told that a location check is required, and the dialog
        // listener takes no action.
        if (!AppPreferences.getInstance(this).getFlag("locationServiceEnabled", true)) {
            showTypedDialog(getString(R.string.required_to_perform_a_location_check),
                    (DialogType2.OK.ordinal()),
                    false,
                    new VisibilityListener() {
                        public void onToggle(boolean visible) {
                        }
                    });
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // audioFocusHeld records whether focus was granted. abandonAudioFocus relies on it.
        if (AppPreferences.getInstance(this).isMusicEnabled()) {
            audioFocusHeld = requestAudioFocus();
        }

        // A pool with one stream on the music stream that holds only the click sound. load is
        // asynchronous, so a click that comes before loading finishes plays nothing.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        // The activity stays marked as not resumed until onResume completes.
        resumed = false;
    }

    private void initImageCache() {
        // 200L * 1024L * 1024L is 209,715,200 bytes, a 200 MB disk cache for the downloader.
        // RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888, so decoded images
        // without alpha take half the memory.
        com.squareup.picasso.OkHttpDownloader downloader = new com.squareup.picasso.OkHttpDownloader(getApplicationContext(), 200L * 1024L * 1024L);
        com.squareup.picasso.Picasso.Builder builder = new com.squareup.picasso.Picasso.Builder(this).downloader(downloader).defaultBitmapConfig(Bitmap.Config.RGB_565);
        try {
            // setSingletonInstance throws IllegalStateException once a singleton exists, for
            // example when this activity is created again in the same process. The exception is
            // swallowed and the first instance stays in place.
            com.squareup.picasso.Picasso.setSingletonInstance(builder.build());
        } catch (IllegalStateException e) {
            // the shared image loader instance was already installed
        }
    }

    /**
     * Creates one tab per category in the set's iteration order and then appends Favorites, so
     * Favorites is always the last tab. Each tab gets a minimum width of a quarter of the screen
     * width, so a 1080 px screen gives 270 px per tab. The saved tab index is a position in this
     * list, so it points to the same category only if the set comes back in the same order.
     */
    private void populateTabs(Set categories, int defaultTabIndex) {
        List tabs = new ArrayList<>(categories);
        tabs.add(GameCategory.Favorites);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int side = dm.widthPixels / 4;
        for (int i = 0; i < tabs.size(); ++i) {
            createTab((GameCategory) tabs.get(i), side);
        }
        selectTab(defaultTabIndex);
    }

    /**
     * getTabAt returns null for an index out of range, and the index is then ignored. The selected
     * state of the custom view is set directly because no selection listener exists yet when
     * populateTabs calls this method.
     */
    private void selectTab(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
            if (tab.getCustomView() != null) {
                tab.getCustomView().setSelected(true);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        CoreUtils.logMessage(TAG, "onStart");
        // The location check runs on every start until the white-list flag in preferences is set.
        gameController.onStart();
        if (!AppPreferences.getInstance(this).isWhiteListChecked()) {
            locationChecker.start();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands the controller to the next activity instance, which onCreate reads back with
        // getLastCustomNonConfigurationInstance.
        return gameController;
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreUtils.logMessage(TAG, "onResume");
        // Full-screen flags are applied again on every resume, and also in onDialogHidden, because
        // the system bars can come back while the window is covered.
        applyImmersiveMode();
        TrackerProxy.track(TrackingEvent.LOBBY_SCREEN_OPENED);

        // This receiver and the gameListUpdate receiver are registered here and removed in
        // onPause. Broadcasts sent while the activity is paused are lost, so the favorites tab is
        // recomputed at the end of this method.
        IntentFilter downloadUpdateIntent = new IntentFilter("com.bralevo.nativecasino.ALL_GAMES_DOWNLOADED");
        LocalBroadcastManager.getInstance(this).registerReceiver(allGamesDownloadedReceiver, downloadUpdateIntent);

        LocalBroadcastManager.getInstance(this).registerReceiver(onlineStatusReceiver, new IntentFilter("gameListUpdate"));

        gameController.onResume();

        // While the clock is visible, a logged-in user with the server-time setting turned on
        // triggers a games refresh. Any other case resets the clock.
        if (actionBar.isClockVisible()) {
            if (CasinoSetting.SERVER_TIME.isEnabled(this) && SessionManager.getInstance().isLoggedIn()) {
                gameController.refreshGames();
            } else {
                actionBar.getClock().reset();
            }
        }

        updateFavoritesTab(gameController.hasFavorites());
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.allGamesDownloadedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.onlineStatusReceiver);

        gameController.onPause();
        super.onPause();
        CoreUtils.logMessage(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreUtils.logMessage(TAG, "onStop");
        gameController.onStop();
        // The location client is released on every stop and reconnected by start() only when a
        // location check is still needed.
        locationChecker.disconnectClient();
    }

    @Override
    protected void onDestroy() {
        CoreUtils.logMessage(TAG, "onDestroy");
        // A dialog still showing is dismissed before the activity's window goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Focus is given up only if audioFocusHeld says it was granted.
        abandonAudioFocus();
        // During rotation the controller passes to the next instance, so it is unbound and
        // destroyed only when the activity is really finishing.
        if (!isChangingConfigurations()) {
            getApplicationContext().unbindService(gameController);
            gameController.onDestroy();
        }

        locationChecker.unregisterCallbacks();
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CoreUtils.logMessage(TAG, "onActivityResult  requestCode = " + requestCode + " resultCode = " + resultCode);

        // The code and data are stored before the early return below, so location results reach
        // onPostResume too. Their codes, RESULT_OK (-1) or RESULT_CANCELED (0), match no case
        // there and fall through to default.
        pendingResultCode = resultCode;
        pendingResultData = data;

        // location settings resolution request
        if (requestCode == 10103) {
            // The location checker receives the raw result code, and none of the game-return
            // handling below runs.
            locationChecker.onDialogResult(resultCode);
            return;
        }

        // Every other request code is treated as a return from a game.
        gameController.onReturnFromGame();

        // Demo-currency formatting is turned off on every return, so lobby amounts are formatted
        // as real currency even after a demo game.
        MoneyFormatter.getInstance().setUseDemoCurrency(false);
        refreshBalance();

        if (SessionManager.getInstance().isLoggedIn()) {
            actionBar.updateBalance(
                    String.format(getString(R.string.username_format), SessionManager.getInstance().getReplacement("username")),
                    MoneyFormatter.getInstance().format(
                            SessionManager.getInstance().getLoginTime()));
        } else {
            actionBar.showLoggedOut();
        }
        // The drawer is redrawn because the login state may have changed while the other screen
        // was open.
        menuAdapter.notifyDataSetChanged();

        if (data != null) {

            // The summary dialog appears only when the returned intent carries a
            // SessionSummaryInfo under spainSessionSummaryKey. Its total bets and total wins are
            // formatted as money.
            if (data.hasExtra("spainSessionSummaryKey")) {
                final SessionSummaryInfo sessionSummaryInfo = data.getExtras().getParcelable
                        ("spainSessionSummaryKey");

                showDialog(getString(R.string.rg_session_summary_message_title),
                        getString(R.string.rg_session_summary_message,
                                MoneyFormatter.getInstance().format(sessionSummaryInfo.getTotalBets()),
                                MoneyFormatter.getInstance().format(sessionSummaryInfo.getTotalWins())));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Each result code picks one follow-up. 300000 opens registration, 800000 opens forgot
        // password, 600000 shows a connection-failure dialog, 900000 shows a server error, 400000
        // relaunches a game and 810000 opens game history. Any other code, including 0 when
        // nothing is pending, does nothing.
        switch (pendingResultCode) {
            case 300000:
                onRegister();
                break;
            case 800000:
                onForgotPassword();
                break;
            case 600000:
                showTypedDialog(
                        getResources().getString(R.string.Failed_to_connect_to_server),
                        DialogType2.OK.ordinal(),
                        false,
                        null);
                break;
            case 900000:
                if (pendingResultData != null) {
                    // A missing serverErrorCode extra gives error code 0 to ErrorMessages.
                    showServerError(pendingResultData.getIntExtra("serverErrorCode", 0));
                }
                break;
            case 400000:
                // When the returned intent has data, the game and betting info it carries replace
                // the controller's current item, and isBrokenGame defaults to false. Without data,
                // launchCurrentGame still runs with the item the controller already held.
                if (pendingResultData != null) {
                    final GameItem pendingGameItem = pendingResultData.getParcelableExtra("game");
                    final GameBettingInfo pendingGameBettingInfo = pendingResultData.getParcelableExtra("gameBettingInfo");
                    gameController.setCurrentItem(new LobbyGameEntry(pendingGameItem,
                            pendingGameBettingInfo,
                            false,
                            pendingResultData.getBooleanExtra("isBrokenGame", false)));
                }
                gameController.launchCurrentGame();
                break;
            case 810000:
                showUrlPage(R.string.Game_history, UrlType.UT_HISTORY);
                break;
            default:
                break;
        }

        // Resetting both fields makes each result act only once. A later resume without a new
        // result lands in the default case.
        pendingResultCode = 0;
        pendingResultData = null;
    }

    public void onLocationReady() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // selectedGame may be null here. getParcelable then returns null on restore, which is the
        // same state as a fresh start.
        outState.putParcelable("selectedGame", selectedGame);
        outState.putInt("selectedTab", tabLayout.getSelectedTabPosition());
        super.onSaveInstanceState(outState);
    }

    public void showServerError(int errorCode) {
        // ErrorMessages turns the numeric code into display text, which appears under the Error
        // title.
        showDialog(getString(R.string.Error), ErrorMessages.getErrorMessage(getApplicationContext(), errorCode));
    }

    public void showErrorDialog(final int errorCode) {
        // Wraps showServerError so that controller threads can call it.
        runOnUiThread(new Runnable() {
            public void run() {
                showServerError(errorCode);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes the panel in the overlay frame and finishes the activity only when no
        // panel is open. Every fragment added under the tag lobbyFragment must be a PopupFragment,
        // or this cast throws ClassCastException.
        Fragment popupFragment = getSupportFragmentManager().findFragmentByTag("lobbyFragment");
        if (popupFragment != null) {
            ((PopupFragment) popupFragment).close();
        } else {
            finish();
        }
    }

    public void showBrokenGameDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                showTypedDialog(getString(R.string.Game_not_loaded), DialogType2.OK.ordinal(), false, null);
            }
        });
    }

    public void launchGame(final String urlString) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Passes the URL to any app that handles ACTION_VIEW for it. The web-login path in
                // onForgotPasswordCancelled uses this method too.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)));
            }
        });
    }

    /**
     * The limits dialog (limits_selection_dialog) on the UI thread: the given bettingInfo first,
     * then the other ranges; the choice goes to the callback.
     */
    public void showLimitsDialog(final NativeGame game,
                                 final GameBettingInfo bettingInfo,
                                 final ArrayList allRanges,
                                 final boolean funMode,
                                 final GameBettingCallback callback) {

        runOnUiThread(new GameLimitsDialogRunner(this, game, bettingInfo, allRanges, funMode, callback));
    }

    /**
     * Returns the connectivity state. When the device is offline it also shows the no-internet
     * dialog, so callers only need to return on false.
     */
    public boolean hasConnection() {
        boolean hasConnectivity = ConnectivityUtils.isConnected(this);
        if (!hasConnectivity) {
            showDialog(getString(R.string.Error), getString(R.string.Your_device_is_not_connected_to_the_Internet));
        }
        return hasConnectivity;
    }

    @Override
    public void showError(final String errorMsg) {
        showDialog(getString(R.string.Error), errorMsg);
    }

    @Override
    public void onRegister() {
        if (!hasConnection()) {
            return;
        }

        // Registration stops when preferences say gambling is not permitted at the current
        // location.
        if (!AppPreferences.getInstance(this).isPfrAllowed()) {
            showError(getString(R.string.Gambling_activity_is_not_permitted_in_your_location));
            return;
        }

        String url = null;

        // The alternate registration URL is used whenever the session has one, and the standard
        // one otherwise. If neither exists, about:blank opens an empty page so the fragment still
        // shows.
        if (SessionManager.getInstance().getUrl(UrlType.UT_ALTERNATE_REGISTRATION) != null) {
            url = SessionManager.getInstance().getUrl(UrlType.UT_ALTERNATE_REGISTRATION);
        } else {
            url = SessionManager.getInstance().getUrl(UrlType.UT_REGISTRATION);
        }

        if (url == null) {
            url = "about:blank";
        }

        if (!ConnectivityUtils.isConnected(this)) {
            DialogFactory.showMessageWithCallback(
                    this, DialogType2.OK_CANCELABLE,
                    getString(R.string.Your_device_is_not_connected_to_the_Internet),
                    getString(R.string.Error), null).show();
            return;
        }

        // A controller that is not connected gets a cancelable server-failure dialog instead of
        // the registration page.
        if (!gameController.isConnected()) {
            DialogFactory.showMessageWithCallback(
                    this, DialogType2.OK_CANCELABLE,
                    getString(R.string.Failed_to_connect_to_server),
                    getString(R.string.Error),
                    null).show();
            return;
        }

        TrackerProxy.track(TrackingEvent.REGISTER_SCREEN_IS_OPEN);

        // The registration page opens in the overlay frame, where Back closes it.
        WebViewFragment serverInboxDialog = WebViewFragment.newInstance(getString(R.string.Register), url);
        showMenuFragment(serverInboxDialog);
    }

    @Override
    public void onForgotPassword() {
        if (!hasConnection()) {
            return;
        }
        // The URL is read before the connection checks but used only after both have passed.
        String url = SessionManager.getInstance().getUrl(UrlType.UT_FORGOT_PASSWORD);

        if (!ConnectivityUtils.isConnected(this)) {
            DialogFactory.showMessageWithCallback(
                    this, DialogType2.OK_CANCELABLE,
                    getString(R.string.Your_device_is_not_connected_to_the_Internet),
                    getString(R.string.Error), null)
                    .show();
            return;
        }
        if (!gameController.isConnected()) {
            DialogFactory.showMessageWithCallback(
                    this, DialogType2.OK_CANCELABLE,
                    getString(R.string.Failed_to_connect_to_server),
                    getString(R.string.Error),
                    null)
                    .show();
            return;
        }

        // With no forgot-password URL in the session, the login fragment switches to its
        // ForgotPassword form. Otherwise the URL opens in the external browser.
        if (url == null) {
            showLoginDialog(DialogType.ForgotPassword);
        } else {
            openInBrowser(url);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        playClickSound();
        // Each switch carries its CasinoSetting in its view tag. The new value is stored before
        // the extra actions below run.
        CasinoSetting setting = (CasinoSetting) button.getTag();
        setting.setEnabled(this, isChecked);

        switch (setting) {
            case CASINO_MUSIC:
                if (isChecked) {
                    // A refused request leaves audioFocusHeld unchanged.
                    if (requestAudioFocus()) {
                        audioFocusHeld = true;
                    }
                } else {
                    abandonAudioFocus();
                }
                break;
            case SERVER_TIME:
                // Turning server time on refreshes games only for a logged-in user. Turning it
                // off, or being logged out, resets the clock.
                if (isChecked && SessionManager.getInstance().isLoggedIn()) {
                    gameController.refreshGames();
                } else {
                    actionBar.getClock().reset();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void login(String loginName, String password) {
        LoginFragment dialog = findLoginDialog();
        // The login fragment shows its loading state before the request goes to the controller.
        if (dialog != null) {
            dialog.showLoading();
        }
        gameController.login(loginName, password);
    }

    public void showDialog(String title, String message) {
        showDialog(title, message, null);
    }

    public void onLoginSuccess() {
        // The first-login event is tracked only while the preference flag is set, and marking it
        // done right after stops repeats.
        if (AppPreferences.getInstance(this).isFirstLogin()) {
            TrackerProxy.track(TrackingEvent.FIRST_LOGIN);
            AppPreferences.getInstance(this).markFirstLoginDone();
        }

        runOnUiThread(new Runnable() {
            public void run() {
                menuAdapter.notifyDataSetChanged();
            }
        });
        // Redraws the featured page so that it reflects the logged-in state.
        refreshFragment();
        // The server-time refresh is requested only when the clock is visible and the setting is
        // on.
        if (actionBar.isClockVisible() && CasinoSetting.SERVER_TIME.isEnabled(this)) {
            gameController.refreshGames();
        }
    }

    public void onLogoutComplete() {
        runOnUiThread(new Runnable() {
            public void run() {
                menuAdapter.notifyDataSetChanged();
            }
        });
        // The drawer and the featured page are redrawn for the logged-out state.
        refreshFragment();
    }

    public void refreshBalance() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Shows the username and balance when a session exists, and the logged-out header
                // otherwise.
                if (SessionManager.getInstance().isLoggedIn()) {
                    actionBar.updateBalance(
                            String.format(getString(R.string.username_format), SessionManager.getInstance().getReplacement("username")),
                            MoneyFormatter.getInstance().format(
                                    SessionManager.getInstance().getLoginTime()));
                } else {
                    actionBar.showLoggedOut();
                }
            }
        });
    }

    public void onConnectionFailed() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Runs on the UI thread because the controller reports failures from its own
                // thread.
                showError(getString(R.string.Failed_to_connect_to_server));
                refreshBalance();
                menuAdapter.notifyDataSetChanged();
            }
        });
    }

    public void showPersonalId(final String result) {
        runOnUiThread(new Runnable() {
            public void run() {
                showDialog(getString(R.string.Personal_identification_number), result);
            }
        });
    }

    @Override
    public void onForgotPasswordCancelled() {
        // Starts the login flow after two checks: the location permission flag in preferences,
        // then connectivity. The web_login resource flag chooses between launching the lobby
        // config's web login URL and opening the native login dialog. The login button and
        // showLogin both lead here.
        if (!AppPreferences.getInstance(this).isPfrAllowed()) {
            showError(getString(R.string.Gambling_activity_is_not_permitted_in_your_location));
            return;
        }

        if (!hasConnection()) {
            return;
        }

        if (getResources().getBoolean(R.bool.web_login)) {
            String url = ((BaseGameApplication) getApplication()).getLobbyConfig().getWebLoginUrl();
            launchGame(url);
        } else {
            showLoginDialog(DialogType.Login);
        }
    }

    @Override
    public void onTermsResult(boolean isAgree) {
        gameController.setVersionRef(isAgree);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        if (hasConnection()) {
            // The request goes out only when the device is online. Otherwise hasConnection has
            // already shown the offline dialog.
            gameController.transferRequest(oldPassword, newPassword);
        }
    }

    @Override
    public void submitForgotPassword(String username, String loginDomain, String personalId) {
        if (hasConnection()) {
            // Uses the same connectivity rule as changePassword.
            gameController.depositRequest(username, loginDomain, personalId);
        }
    }

    @Override
    public void onDismissed() {
        // Closing the login dialog by either route turns the menu button back on.
        menuButton.setEnabled(true);
    }

    @Override
    public void onCancelled() {
        // Cancelling the login dialog also logs out through the controller.
        gameController.logout();
        menuButton.setEnabled(true);
    }

    public void showPasswordEmail() {
        runOnUiThread(new Runnable() {
            public void run() {
                showTypedDialog(getString(R.string.Error_sending_password), DialogType2.OK.ordinal(), false, new VisibilityListener() {
                        public void onToggle(boolean visible) {
                        }
                    });
            }
        });
    }

    public void showChangePassword() {
        runOnUiThread(new Runnable() {
            public void run() {
                showTypedDialog(getString(R.string.IDS_password_change_success), DialogType2.OK.ordinal(), false, new VisibilityListener() {
                        public void onToggle(boolean visible) {
                        }
                    });
            }
        });
    }

    @Override
    public void onDialogHidden() {
        // A dialog can bring the system bars back, so immersive mode is applied again whenever one
        // hides.
        applyImmersiveMode();
    }

    public void showMessage(final String result) {
        runOnUiThread(new Runnable() {
            public void run() {
                showError(result);
            }
        });
    }

    public void clearLoading() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Only a WebViewFragment in the overlay frame has a loading indicator to hide. Any
                // other fragment, or no fragment, is left alone.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("lobbyFragment");
                if (fragment instanceof WebViewFragment) {
                    ((WebViewFragment) fragment).hideLoading();
                }
            }
        });
    }

    final void updateMenu() {
        runOnUiThread(new Runnable() {
            public void run() {
                menuAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The OK dialog is created on the UI thread, so callers on any thread can use this method. The
     * dialog is not stored in the dialog field, so onDestroy does not dismiss it.
     */
    public void showDialog(final String title, final String message, final VisibilityListener listener) {
        runOnUiThread(new Runnable() {
            public void run() {
                DialogFactory.showMessageWithCallback(LobbyActivity.this, DialogType2.OK, message, title, listener).show();
            }
        });
    }

    public void showTypedDialog(String message, DialogType2 type, boolean checkBox, VisibilityListener listener) {
        // Converts the enum to its ordinal so that both overloads share one path.
        showTypedDialog(message, type.ordinal(), checkBox, listener);
    }

    public void showTypedDialog(final String message,
                                final int type,
                                final boolean hasCheckbox,
                                final VisibilityListener listener) {
        runOnUiThread(new Runnable() {
            public void run() {
                // values()[type] turns the ordinal back into a DialogType2, so a type outside 0 to
                // values().length - 1 throws ArrayIndexOutOfBoundsException. Each call overwrites
                // dialog, so onDestroy dismisses only the latest one.
                dialog = DialogFactory.showMessageWithCallback(LobbyActivity.this, DialogType2.values()[type], message, null, listener);
                dialog.show();
            }
        });
    }

    public void updateBalance(final String userInfo, final String balance) {
        runOnUiThread(new Runnable() {
            public void run() {
                actionBar.updateBalance(userInfo, balance);
            }
        });
    }

    public void refreshFragment() {
        // The fragment lookup runs on the calling thread, and only the refresh is posted. Anything
        // other than a FeaturedFragment in the content frame is ignored.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null && fragment instanceof FeaturedFragment) {
            runOnUiThread(new Runnable() {
                public void run() {
                    ((FeaturedFragment) fragment).refresh();
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each drawer item maps to one action. Items that return early for lack of a connection
        // leave the drawer open, and every other item closes it at the end.
        DrawerItem item = menuAdapter.getMenuItem(position);
        if (item != null) {
            playClickSound();
            switch (item) {
                case Home:
                    // Home selects the Featured tab without a click sound and replaces the content
                    // with a new featured fragment, which also clears selectedGame.
                    selectCategory(GameCategory.Featured);
                    setContentFragment(FeaturedFragment.newInstance());
                    break;
                case Options:
                    showMenuFragment(new MenuFragment());
                    break;
                case Help:
                    showMenuFragment(new HelpFragment());
                    break;
                case Bonus:
                    if (!hasConnection()) {
                        return;
                    }
                    // The session's logintoken replacement is copied into externalsessiontoken
                    // before the bonus URL is read. Inbox does the same.
                    SessionManager.getInstance().putReplacement("externalsessiontoken", SessionManager.getInstance().getReplacement("logintoken"));
                    showMenuFragment(WebViewFragment.newInstance(getString(R.string.bonus), SessionManager.getInstance().getUrl(UrlType.UT_NATIVE_BONUS)));
                    break;
                case RGSelfExclusion:
                    showUrlPage(R.string.rg_self_exclusion, UrlType.UT_NATIVE_SELFEXCLUSION);
                    break;
                case RGRealityCheck:
                    showUrlPage(R.string.rg_reality_check, UrlType.UT_REALITY_CHECK);
                    break;
                case RGTimeout:
                    showUrlPage(R.string.rg_timeout, UrlType.UT_NATIVE_TIMEOUT);
                    break;
                case ResponsibleGambling:
                    if (!hasConnection()) {
                        return;
                    }

                    // With the logged-user flag, showUrlPage reloads the URLs before showing the
                    // page. Otherwise the current URL opens with open_links_externally added to
                    // the arguments that newInstance created.
                    if (getResources().getBoolean(R.bool.show_responsible_gambling_only_for_logged_user)) {
                        showUrlPage(R.string.responsible_gambling, UrlType.UT_RESPONSIBLE_GAMING);
                    } else {
                        WebViewFragment serverInboxDialog = WebViewFragment.newInstance(
                                getString(R.string.responsible_gambling),
                                SessionManager.getInstance().getUrl(UrlType.UT_RESPONSIBLE_GAMING));
                        serverInboxDialog.getArguments().putBoolean("open_links_externally", true);
                        showMenuFragment(serverInboxDialog);
                    }
                    break;
                case Inbox:
                    if (!hasConnection()) {
                        return;
                    }
                    SessionManager.getInstance().putReplacement("externalsessiontoken", SessionManager.getInstance().getReplacement("logintoken"));
                    showMenuFragment(WebViewFragment.newInstance(getString(R.string.inbox), SessionManager.getInstance().getUrl(UrlType.UT_NATIVE_INBOX)));
                    break;
                case Transactions:
                    if (!hasConnection()) {
                        return;
                    }
                    showMenuFragment(WebViewFragment.newInstance(getString(R.string.transactions), SessionManager.getInstance().getUrl(UrlType.UT_TRANSACTIONS_HISTORY)));
                    break;
                case Logout:
                    // Logout goes through the controller, whose completion arrives later through
                    // onLogoutComplete.
                    gameController.logout();
                    break;
                default:
                    break;
            }
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    void showMenuFragment(Fragment fragment) {
        // Replaces the overlay frame's content under the tag lobbyFragment, which onBackPressed,
        // refresh and clearLoading look up. The transaction is not added to the back stack, so
        // onBackPressed closes the panel itself.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.menu_fragment_in, R.anim.empty)
                .replace(R.id.frame, fragment, "lobbyFragment")
                .commit();
    }

    public void openUrlType(View view) {
        if (!ConnectivityUtils.isConnected(this)) {
            DialogFactory.showMessageWithCallback(
                    this, DialogType2.OK_CANCELABLE,
                    getString(R.string.Your_device_is_not_connected_to_the_Internet),
                    getString(R.string.Error), null)
                    .show();
            return;
        }

        drawerLayout.closeDrawer(Gravity.LEFT);
        // The view's tag holds a URL type name. UT_UNKNOWN, or a type with no URL in the session,
        // opens nothing, although the drawer has already closed by then.
        String urlType = (String) view.getTag();

        if (urlType != null) {
            UrlType ut = UrlType.fromString(this, urlType);
            if (ut != UrlType.UT_UNKNOWN) {
                String url = SessionManager.getInstance().getUrl(ut);
                if (url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
        }
    }

    public void openUrl(View view) {
        // The clicked view's tag holds the URL itself.
        openInBrowser((String) view.getTag());
    }

    public void openInBrowser(String url) {
        // CATEGORY_BROWSABLE restricts matching to activities that can be opened from a browser
        // link. A null URL is ignored, but only after hasConnection may have shown its dialog.
        if (hasConnection() && url != null) {
            startActivity(new Intent()
                    .setAction(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(Uri.parse(url)));
        }
    }

    @Override
    public void onClick(View view) {
        // Play and download need a connection, while demo and star do not. selectedGame is null
        // after setContentFragment until showGame sets it again.
        switch (view.getId()) {
            case R.id.play_real_btn:
                if (hasConnection()) {
                    gameController.selectGame(selectedGame, false);
                }
                break;
            case R.id.pause_btn:
                if (hasConnection()) {
                    gameController.downloadGame(selectedGame);
                }
                break;
            case R.id.demo_btn:
                gameController.selectGame(selectedGame, true);
                break;
            case R.id.star:
                gameController.toggleFavorite(selectedGame);
                break;
            case R.id.login_register_btn:
                onForgotPasswordCancelled();
                break;
            case R.id.lobby_cashier_btn:
                if (hasConnection()) {
                    // Uses cashierSystemId when it is not 0, and loginSystemId otherwise. For
                    // example, cashierSystemId 0 with loginSystemId 5 sends 5. The cashier page
                    // opens only after requestLogin reports completion.
                    gameController.requestLogin(new RunnableListener() {
                        @Override
                        public void onComplete() {
                            showUrlPage(R.string.Cashier, UrlType.UT_CASHIER);
                        }
                    }, "Cashier", ConfigManager.getIntProperty("cashierSystemId") != 0
                            ? ConfigManager.getIntProperty("cashierSystemId")
                            : ConfigManager.getIntProperty("loginSystemId"));
                }
                break;
            default:
                break;
        }
    }

    void showLoginDialog(DialogType dialogType) {
        if (!hasConnection()) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A login fragment already registered as loginDialog is switched to the requested form
        // instead of a second one being stacked. A new fragment gets the form type in its
        // arguments and goes on the back stack, so Back pops it.
        LoginFragment loginDialog = (LoginFragment) getSupportFragmentManager().findFragmentByTag("loginDialog");
        if (loginDialog != null) {
            loginDialog.showDialogType(dialogType);
        } else {
            ft.addToBackStack(null);
            loginDialog = new LoginFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("dialogType", dialogType);
            loginDialog.setArguments(bundle);

            loginDialog.show(ft, "loginDialog");
        }
    }

    private void showUrlPage(final int titleResId, final UrlType urlType) {
        if (!hasConnection()) {
            return;
        }

        // The controller reloads the URL set first, and the URL is read only when that finishes. A
        // URL that is still missing brings up the temporary-failure dialog instead of an empty
        // page.
        gameController.loadUrls(new RunnableListener() {
            @Override
            public void onComplete() {
                String url = SessionManager.getInstance().getUrl(urlType);
                if (url == null) {
                    showTypedDialog(
                            getResources().getString(R.string.temporary_failure),
                            DialogType2.OK.ordinal(),
                            false,
                            null);
                    return;
                }

                WebViewFragment dialog = WebViewFragment.newInstance(getString(titleResId), url);
                showMenuFragment(dialog);
            }
        });
    }

    @Override
    public void onGameClicked(GameItem game) {
        // A click on a game tile opens that game in the category view.
        showGame(game);
    }

    @Override
    public void onHeaderClicked() {
        refresh();
    }

    @Override
    public void refresh() {
        // Promotions open only when no overlay panel is showing, so header taps while a panel is
        // open do nothing. A missing promotions URL becomes about:blank.
        if (getSupportFragmentManager().findFragmentByTag("lobbyFragment") == null) {

            String promoUrl = SessionManager.getInstance().getUrl(UrlType.UT_PROMOTIONS);
            if (promoUrl == null) {
                promoUrl = "about:blank";
            }
            TrackerProxy.track(TrackingEvent.SHOW_PROMOTIONS);
            showMenuFragment(WebViewFragment.newInstance(getString(R.string.Promotions), promoUrl));
        }
    }

    public void dismissLoginDialog() {
        LoginFragment dialog = findLoginDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private LoginFragment findLoginDialog() {
        return (LoginFragment) getSupportFragmentManager().findFragmentByTag("loginDialog");
    }

    void setContentFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        // The CategoryFragment that showed the selected game is being replaced, so the selection
        // is dropped.
        selectedGame = null;
    }

    void showGame(GameItem game) {
        // An existing CategoryFragment just switches to the new game without a transaction.
        // Otherwise a new one is created with the game in its arguments.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CategoryFragment) {
            ((CategoryFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame)).showGame(game);
        } else {
            CategoryFragment fragment = new CategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("game", game);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.empty, R.anim.featured_fragment_out).replace(R.id.content_frame, fragment).commit();
        }
        selectedGame = game;
        // The tab that matches the game's category is selected without a click sound.
        selectCategory(game.getCategory());
    }

    private TabLayout.Tab createTab(GameCategory id, int width) {
        TabLayout.Tab tab = tabLayout.newTab();
        // The tab is added before its custom view is set. Its tag holds the GameCategory that
        // findTab compares with ==, which works because enum constants are single instances.
        tabLayout.addTab(tab);

        View customView = LayoutInflater.from(this).inflate(R.layout.lobby_tab_layout, null);
        customView.setMinimumWidth(width);
        tab.setCustomView(customView);
        tab.setTag(id);

        TextView textView = (TextView) customView.findViewById(R.id.text);
        textView.setText(CategoryResources.getTitleRes(id));

        ImageView iconView = (ImageView) customView.findViewById(R.id.icon);
        iconView.setImageResource(CategoryResources.getIconRes(id));
        return tab;
    }

    void selectCategory(GameCategory category) {
        // select() runs the listeners synchronously, so the flag is only up while they run. A
        // category with no tab leaves the current selection as it is.
        suppressTabCallbacks = true;

        TabLayout.Tab tab = findTab(category);
        if (tab != null) {
            tab.select();
        }
        suppressTabCallbacks = false;
    }

    private TabLayout.Tab findTab(GameCategory category) {
        // Linear scan over the tabs that returns the first tab whose tag is the category, or null
        // when none matches.
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getTag() == category) {
                return tab;
            }
        }

        return null;
    }

    @Override
    public List getGames(GameCategory category) {
        return gameController.getGames(category);
    }

    void updateFavoritesTab(boolean isShow) {
        // Only the custom view is hidden, and the tab itself stays in the TabLayout. Favorites is
        // always created in populateTabs, so the lookup finds it once the tabs exist.
        TabLayout.Tab tab = findTab(GameCategory.Favorites);
        if (tab != null) {
            tab.getCustomView().setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int indexOf(GameItem game) {
        return gameController.getDownloadProgress(game);
    }

    @SuppressLint({"InlinedApi", "NewApi"})
    protected void applyImmersiveMode() {
        // From API 19 the sticky immersive flags hide the status and navigation bars, which return
        // briefly after a swipe and then hide again. Earlier versions can only hide the status bar
        // with FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);

        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void playClickSound() {
        // Plays at full volume on both channels with priority 1, no loop (0) and normal rate 1.0f,
        // and only when sound is on in preferences.
        if (AppPreferences.getInstance(this).isSoundEnabled()) {
            soundPool.play(clickSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public boolean requestAudioFocus() {
        // Short-circuits, so focus is requested only while music is already playing on the device,
        // and false is returned otherwise without asking. With a null listener, later focus
        // changes are not reported back.
        return audioManager.isMusicActive()
                && audioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        // Abandons focus only when it was recorded as held.
        if (audioFocusHeld) {
            audioManager.abandonAudioFocus(null);
            audioFocusHeld = false;
        }
    }

    @Override
    public com.bralevo.nativecasino.lobby.download.DownloadState getGameRecord(GameItem game) {
        return gameController.getAvailability(game);
    }

    @Override
    public BannerSet getBannerSet() {
        return gameController.getMenu();
    }

    /**
     * Receives ALL_GAMES_DOWNLOADED and redraws the featured page. It is registered in onResume
     * and removed in onPause.
     */
    private BroadcastReceiver allGamesDownloadedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            refreshFragment();
        }
    };

    /**
     * Receives gameListUpdate and recomputes both the visibility of the favorites tab and the
     * featured page.
     */
    private BroadcastReceiver onlineStatusReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            updateFavoritesTab(gameController.hasFavorites());
            refreshFragment();
        }
    };

    @Override
    public void onSettingsSatisfied() {
        // The location checker's satisfied-settings callback is passed on to onLocationReady.
        onLocationReady();
    }

    @Override
    public void onAccessDecided(boolean isAccessAllowed) {
        // Only a refusal produces a visible result, a message dialog with no title.
        if (!isAccessAllowed) {
            showDialog(null, getString(R.string.Gambling_activity_is_not_permitted_in_your_location));
        }
    }

    @Override
    public void onCountryDetected(String countryCode) {

    }

    /**
     * Helpers called from the controller and its listeners, usually from the gateway's thread:
     * each hands its work to the UI thread.
     */
    public void showLogin() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Runs the same login entry as the login button, on the UI thread.
                onForgotPasswordCancelled();
            }
        });
    }

    public void refreshLobby() {
        runOnUiThread(new LobbyRefreshRunnable(this));
    }

    public void setPersonalId(String personalId) {
        runOnUiThread(new ShowPersonalIdRunnable(this, personalId));
    }

    public void onLoggedOut() {
        runOnUiThread(new LobbyNotifyRunnable(this));
    }

    public void hideProgress() {
        runOnUiThread(new ClearLoadingRunnable(this));
    }

    public void showLoginError(int errorCode) {
        runOnUiThread(new ErrorDialogRunner(this, errorCode));
    }

    public void setServerTime(String time, int timezone) {
        // The time and timezone pass unchanged to LobbyClockRunnable, which runs on the UI thread.
        runOnUiThread(new LobbyClockRunnable(this, time, timezone));
    }

    public void showPendingGames() {
        runOnUiThread(new BrokenGameDialogRunner(this));
    }

    public void showReconnectDialog() {
        runOnUiThread(new ConnectionFailedRunnable(this));
    }

    public void showDialogWithCallback(String title, String message, VisibilityListener listener) {
        runOnUiThread(new ShowDialogRunnable(this, title, message, listener));
    }

    /**
     * The server has sent the password reminder: the check-your-email message, then the login
     * dialog.
     */
    public void onRegistrationSuccess() {
        runOnUiThread(new ShowPasswordEmailRunnable(this));
    }

    /**
     * A server popup: a page to confirm (yes / no, answered through the listener) or one to show.
     */
    public void showUrlPopup(final String url, int flags, final boolean confirm, final VisibilityListener listener) {
        // With confirm set, the url string itself becomes the YES_NO dialog's message. Otherwise
        // the page loads in a web dialog, and any dismissal reports onToggle(true), so listener
        // must not be null for that path.
        runOnUiThread(new Runnable() {
            public void run() {
                if (confirm) {
                    DialogFactory.showMessageWithCallback(LobbyActivity.this, DialogType2.YES_NO, url, null, listener).show();
                } else {
                    Dialog popup = DialogFactory.showWebDialog(LobbyActivity.this, url, null, false, true, true);
                    popup.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                        public void onDismiss(android.content.DialogInterface d) {
                            listener.onToggle(true);
                        }
                    });
                    popup.show();
                }
            }
        });
    }

    public void updatePromotions() {
        // The check runs on the calling thread, and only FragmentUpdateRunnable is posted, and
        // only when the content frame holds a FeaturedFragment.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof FeaturedFragment) {
            runOnUiThread(new FragmentUpdateRunnable(this, fragment));
        }
    }

    /**
     * The gateway service is bound and its connection is up.
     */
    public boolean isServiceReady() {
        // A null connectionState means no connection has been set up yet, and short-circuiting
        // means isConnected runs only when it exists.
        return gameController.connectionState != null && gameController.isConnected();
    }
}
