/*
 * Runs one game screen and the shell around it. onCreate reads the game, its betting info and the
 * fun-mode and broken-game flags from the launching Intent, then builds the action bar, the
 * slide-out menu, the licensing bar, the optional clock and the click sound. After that, the
 * GameController in gameService drives the screen through the GameView and ViewController
 * callbacks, and most of these post their view work with runOnUiThread as small task objects. Menu
 * picks, settings toggles and login or password dialog events flow back into gameService. Every
 * finish in this class goes through finishWithResult, which sets a numeric result code (500000 for
 * a plain finish, 900000 for a server error, 400000 for limits hand-offs) so the launching screen
 * can tell how the game ended.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.application.LocaleHelper;
import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;
import com.bralevo.nativecasino.callbacks.FadeVisibilityListener;
import com.bralevo.nativecasino.callbacks.Scheduler;
import com.bralevo.nativecasino.callbacks.StateListener;
import com.bralevo.nativecasino.callbacks.TimeListener;
import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.common.format.GdxAppPreferences;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.game.GameMenuAdapter;
import com.bralevo.nativecasino.game.MenuItem;
import com.bralevo.nativecasino.lobby.LobbyTabProvider;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.lobby.dialogs.ChangePasswordListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.lobby.dialogs.ForgotPasswordCallbacks;
import com.bralevo.nativecasino.lobby.dialogs.LoginDialogListener;
import com.bralevo.nativecasino.lobby.dialogs.LoginFragment;
import com.bralevo.nativecasino.lobby.dialogs.TermsDialog;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RouletteBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;
import com.bralevo.nativecasino.utils.Clock;
import com.bralevo.nativecasino.utils.ConnectivityUtils;
import com.bralevo.nativecasino.utils.ErrorMessages;
import com.bralevo.nativecasino.utils.RgLimitsDialog;
import com.bralevo.nativecasino.utils.SelfExclusionDialog;
import com.bralevo.nativecasino.utils.ui.GameSplashScreen;
import com.bralevo.nativecasino.utils.ui.SplashScreen;
import com.bralevo.nativecasino.utils.ui.WidthAnimation;

import java.util.ArrayList;

/**
 * Base activity for all games.
 */
public abstract class BaseGameActivity extends FragmentActivity
        implements View.OnClickListener,
                   AdapterView.OnItemClickListener, AndroidFragmentApplication.Callbacks, ViewController,
                   ForgotPasswordCallbacks, LoginDialogListener, ChangePasswordListener,
                   CompoundButton.OnCheckedChangeListener, GameView {

    /**
     * True only between onResume and onPause, and it is set in the same place where the download
     * receiver is registered and unregistered.
     */
    boolean resumed;

    /**
     * Must be assigned before onDestroy runs, because onDestroy dereferences it and passes it to
     * unbindService. The controller therefore also serves as the ServiceConnection for the bound
     * game service.
     */
    protected GameController gameService;

    /**
     * Widens the menu button from the default width to the pressed width when the drawer opens;
     * menuDefaultAnimation runs the same change in reverse.
     */
    private WidthAnimation menuPressedAnimation;
    protected GameFragment gameFragment;
    private ListView drawerList;
    protected DrawerLayout drawerLayout;
    RelativeLayout actionBar;
    /**
     * While this splash is visible, dispatchTouchEvent swallows every touch and onBackPressed does
     * nothing.
     */
    protected GameSplashScreen gameSplashScreen;

    Clock clock;
    TermsDialog loginManager;
    TextView balanceView;
    TextView totalBetView;
    TextView totalWinView;

    /**
     * Read from the "isBrokenGame" extra; when true, showLimitsDialog works with brokenGame
     * instead of game.
     */
    protected boolean isBrokenGame;
    protected NativeGame game;

    /**
     * Set only through setBrokenGame. showLimitsDialog dereferences it when its broken-game flag
     * is true, so it must be set before that call.
     */
    protected NativeGame brokenGame;
    /**
     * Comes from the "isFunMode" extra and defaults to false when there is no Intent or no extra.
     * It switches the balance label, the cashier or play-for-real button, the insufficient-funds
     * messages and several menu items.
     */
    protected boolean funMode;

    private DialogFragment selfExclusionDialog;
    private boolean musicFocusGranted;
    private AudioManager audioManager;
    /**
     * Listens for the local "ALL_GAMES_DOWNLOADED" broadcast, but only while the activity is
     * resumed.
     */
    private BroadcastReceiver allGamesReceiver = new DownloadCompleteReceiver(this);

    /**
     * A non-null value means a round dialog is up, and showRoundDialog ignores new requests while
     * it is set. dismissProgressDialog clears it only if the dialog was actually showing.
     */
    VisibilityDialog progressDialog;

    protected GameBettingInfo bettingInfo;
    private SoundPool soundPool;
    /**
     * The sample id that soundPool.load returned; playClickSound plays it.
     */
    private int clickSoundId;
    Button menuButton;
    WidthAnimation menuDefaultAnimation;
    private RgLimitsDialog dialogHelper;
    private SplashScreen splashScreen;
    Dialog dialog;
    private DrawerLayout.DrawerListener drawerListener = new ActionBarMenuListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default locale is enforced only for the lobby configuration whose id is
        // "everestCom".
        if (getLobbyConfig().getId().equals("everestCom")) {
            LocaleHelper.create(this).ensureDefaultLocale();
        }
        funMode = getIntent() != null && getIntent().getBooleanExtra("isFunMode", false);
        hideSystemUi();
        setContentView(R.layout.game_layout_base);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        gameFragment = (GameFragment) getSupportFragmentManager().findFragmentById(R.id.game_fragment);
        // The Intent must carry both "gameBettingInfo" and "game". The limits text just below
        // dereferences bettingInfo, and the splash screen and menu setup dereference game.
        bettingInfo = getIntent().getParcelableExtra("gameBettingInfo");

        game = getIntent().getParcelableExtra("game");

        isBrokenGame = getIntent().getBooleanExtra("isBrokenGame", false);
        balanceView = (TextView) findViewById(R.id.balance);
        totalBetView = (TextView) findViewById(R.id.total_bet);
        totalWinView = (TextView) findViewById(R.id.total_win);
        menuButton = (Button) findViewById(R.id.menu_btn);

        ((TextView) findViewById(R.id.max_limit)).setText(MoneyFormatter.getInstance().format(bettingInfo.getLimits().getMaxBet()));
        ((TextView) findViewById(R.id.min_limit)).setText(MoneyFormatter.getInstance().format(bettingInfo.getLimits().getMinBet()));

        // Fun play shows the demo balance label and, if the preferences allow it, the
        // play-for-real button. Real play shows the cashier button instead.
        if (funMode) { //Show balance from demo account data "Fun Play"
            ((TextView) findViewById(R.id.balance_txt)).setText(R.string.DEMO_BALANCE);
            if (AppPreferences.getInstance(this).isPfrAllowed()) {
                findViewById(R.id.btn_play_for_real).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.btn_cashier).setVisibility(View.VISIBLE);
        }
        menuButton.setOnClickListener(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locking the drawer closed stops swipes from opening it. showMenu and hideMenu open and
        // close it from code, driven by the menu button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        drawerLayout.setDrawerListener(drawerListener);

        // The MenuItem enabled flags are shared static state, so the order here matters.
        // initEnabled sets the defaults first, and the overrides after it read or replace them.
        // For example, RESPONSIBLE_GAMBLING stays on if the defaults enabled it or the regulation
        // is UK, and then the next check can still turn it off for a user who is not logged in.
        MenuItem.initEnabled(this);
        MenuItem.CHEATS.setEnabled(getResources().getBoolean(R.bool.enable_cheats));
        MenuItem.CASHIER.setEnabled(ConfigManager.getRegulation().equals(Regulation2.Italian) && !funMode);
        MenuItem.RESPONSIBLE_GAMBLING.setEnabled(
                MenuItem.getEnabledItems().contains(MenuItem.RESPONSIBLE_GAMBLING)
                || ConfigManager.getRegulation().equals(Regulation2.Uk));
        if (getResources().getBoolean(R.bool.show_responsible_gambling_only_for_logged_user)
                && !SessionManager.getInstance().isLoggedIn()) {
            MenuItem.RESPONSIBLE_GAMBLING.setEnabled(false);
        }
        // Self exclusion is offered only for Spanish regulation, the Slots category and real-money
        // play.
        MenuItem.SELF_EXCLUSION.setEnabled(ConfigManager.getRegulation().equals(Regulation2.Spain)
                && game.getCategory().equals(GameCategory.Slots) && !funMode);

        // The adapter takes the enabled list once, after every flag above is set, so later flag
        // changes do not rebuild the menu.
        drawerList.setAdapter(new GameMenuAdapter(this, MenuItem.getEnabledItems()));
        drawerList.setOnItemClickListener(this);

        gameSplashScreen = (GameSplashScreen) findViewById(R.id.game_splash);
        gameSplashScreen.show(game);

        splashScreen = (SplashScreen) findViewById(R.id.game_splash_screen);

        // A terms dialog whose state changes go to a LobbyStateListener bound to this activity.
        loginManager = new TermsDialog(this, new LobbyStateListener(this));

        // width1 is the pressed width and width2 the default width. The two animations run between
        // them in opposite directions.
        float width1 = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.game_action_bar_menu_btn_width_pressed);
        float width2 = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.game_action_bar_menu_btn_width_default);
        menuPressedAnimation = new WidthAnimation(menuButton, width2, width1);
        menuDefaultAnimation = new WidthAnimation(menuButton, width1, width2);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        LinearLayout licensingLayout = (LinearLayout) findViewById(R.id.licensing);
        // The Italian bar shows either the real-game or the demo-game text depending on funMode.
        // The Spanish bar below is added without a choice of text.
        if (ConfigManager.getRegulation() == Regulation2.Italian) {
            licensingLayout.setVisibility(View.VISIBLE);
            View italianView = getLayoutInflater().inflate(R.layout.italian_licensee_bar, null);
            italianView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            italianView.findViewById(R.id.real_game_text).setVisibility(funMode ? View.GONE : View.VISIBLE);
            italianView.findViewById(R.id.demo_game_text).setVisibility(funMode ? View.VISIBLE : View.GONE);
            licensingLayout.addView(italianView);
        }
        if (ConfigManager.getRegulation() == Regulation2.Spain) {
            licensingLayout.setVisibility(View.VISIBLE);
            licensingLayout.addView(getLayoutInflater().inflate(R.layout.spain_licensee_bar, null));
        }
        actionBar = (RelativeLayout) findViewById(R.id.action_bar);
        // The clock exists only when the clock_enabled resource is true, and otherwise clock stays
        // null. The clock view is placed to the left of the menu button inside the action bar.
        if (getResources().getBoolean(R.bool.clock_enabled)) {
            View clockLayout = getLayoutInflater().inflate(R.layout.ingame_clock_layout, null);
            clock = (Clock) clockLayout.findViewById(R.id.lobby_clock);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.LEFT_OF, R.id.menu_btn);
            clockLayout.setLayoutParams(params);
            actionBar.addView(clockLayout);
            clockLayout.setId(R.id.clock_layout);
            actionBar.requestLayout();
            actionBar.invalidate();
        }
        // The pool allows a single stream, so it plays at most one click at a time.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        dialogHelper = new RgLimitsDialog();
        // Both dialogs are created once here and reused for every later show call.
        selfExclusionDialog = new SelfExclusionDialog();
    }

    public void playClickSound() {
        // The click plays only when the shared sound preference is on, at full volume on both
        // channels, with no loop and at normal rate.
        if (GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
            soundPool.play(clickSoundId, 1, 1, 1, 0, 1f);
        }
    }

    @Override
    protected void onResume() {
        // Registering here and unregistering in onPause keeps the two calls paired, so the
        // receiver is never registered twice.
        resumed = true;
        LocalBroadcastManager.getInstance(this).registerReceiver((allGamesReceiver),
                new IntentFilter("com.bralevo.nativecasino.ALL_GAMES_DOWNLOADED"));
        super.onResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(allGamesReceiver);
        super.onPause();
    }

    @Override
    public void showGameView() {
        runOnUiThread(new ShowGameViewTask(this));
    }

    @Override
    public void hideGameView() {
        runOnUiThread(new HideGameViewTask(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The sound pool is released first, and the controller is released and unbound afterwards.
        soundPool.release();
        // The controller's services are set only once it has connected; before that it holds nothing to release.
        if (gameService.loginApi != null) {
            gameService.release();
        }
        // Unbinding happens even when the controller never connected.
        unbindService(gameService);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while either splash screen is showing.
        if (gameSplashScreen.getVisibility() == View.VISIBLE) {
            return;
        } else if (splashScreen.getVisibility() == View.VISIBLE) {
            return;
        }
        // If a web page fragment is open, back only closes it and stays in the game.
        if (getSupportFragmentManager().findFragmentByTag("webViewFragment") != null) {
            removeFragment(getSupportFragmentManager().findFragmentByTag("webViewFragment"));
        } else {
            // The game may be left only when the controller reports isReadyToPlay and not isReady.
            // In that case checkBalance is called, and otherwise a "game in progress" dialog is
            // shown. goToLobby applies the same rule.
            if (gameService.isReadyToPlay() && !gameService.isReady()) {
                gameService.checkBalance();
            } else {
                String title = getString(R.string.Game_not_complete_message);
                String message = getString(R.string.Game_in_progress);
                showDialog(title, message, DialogType2.OK_CANCELABLE, null);
            }
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true marks the touch as consumed, so nothing under the game splash reacts to
        // it.
        if (gameSplashScreen != null && gameSplashScreen.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("NewApi") protected void hideSystemUi() {
        // KitKat and later get sticky immersive mode, which hides both the navigation and status
        // bars. Older versions only get the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied again each time the window regains focus, so bars that appeared in
        // the meantime are hidden again.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    @Override
    public void onMarker(Marker marker) {
        // The marker signals that the game has loaded. Games are refreshed only for a logged-in
        // user with the server-time setting on, and then the UI is enabled on the UI thread.
        gameService.onGameLoaded(marker, game);
        if (SessionManager.getInstance().isLoggedIn() && CasinoSetting.SERVER_TIME.isEnabled(this)) {
            gameService.refreshGames();
        }
        runOnUiThread(new EnableUiTask(this));
    }

    @Override
    public void showMessage(final String text, final int type) {
        runOnUiThread(new ShowMessageTask(this, text, type));
    }

    @Override
    public void finishGame(int code) {
        // Lifecycle listeners are disposed before the activity finishes, so the game fragment
        // stops reacting to lifecycle events.
        gameFragment.disposeLifecycleListeners();
        finishWithCode(code);
    }

    @Override
    public void finishGameWithResult(int resultCode, Intent data) {
        gameFragment.disposeLifecycleListeners();
        finishWithResult(resultCode, data);
    }

    @Override
    public void onServerError(int errorCode) {
        Intent data = new Intent();
        data.putExtra("serverErrorCode", errorCode);
        // The caller receives result 900000 together with the code under "serverErrorCode".
        finishWithResult(900000, data);
    }


    @Override
    public void showMessageDialog(String title, String message) {
        // The message goes into the dialog's text slot and the title into its title slot.
        showDialog(message, title, DialogType2.OK_CANCELABLE, null);
    }

    @Override
    public void showErrorDialog(String title, int errorMessageId, String... replacements) {
        showDialog(ErrorMessages.getErrorMessage(getApplicationContext(), errorMessageId, replacements),
                title, DialogType2.OK_CANCELABLE, null);
    }

    @Override
    public void showInfoDialog(String text) {
        showDialog(text, null, DialogType2.OK_CANCELABLE, null);
    }

    @Override
    public void showDialogWithListener(String text, VisibilityListener listener) {
        // Unlike the other helpers, this one uses the OK type and passes the caller's listener
        // through.
        showDialog(text, null, DialogType2.OK, listener);
    }

    @Override
    public void showErrorMessage(int messageId, String... replacements) {
        showDialog(ErrorMessages.getErrorMessage(getApplicationContext(), messageId, replacements), null,
                DialogType2.OK_CANCELABLE, null);
    }

    @Override
    public void dismissProgressDialog() {
        // The reference is cleared only when the dialog was showing, so a dialog that has not
        // shown yet stays referenced.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void showYesNoDialog(String text, String title, String yesButtonText, String noButtonText, Runnable continueTask) {
        runOnUiThread(new YesNoDialogTask(this, title, text, yesButtonText, noButtonText, continueTask));
    }

    @Override
    public void showInsufficientFunds() {
        // The two branches differ only in wording, demo balance versus real funds.
        if (funMode) {
            String message = getString(R.string.Your_demo_balance_is_not_enough_to_place_this_bet);
            showDialog(message, null, DialogType2.OK_CANCELABLE, null);
        } else {
            String message = getString(R.string.You_have_insufficient_funds_to_place_this_bet);
            showDialog(message, null, DialogType2.OK_CANCELABLE, null);
        }
    }

    @Override
    public void showBelowMinimumStake(boolean showResetButton) {
        // Demo play with showResetButton offers a balance reset handled by ConfirmResultListener.
        // Real play always offers a cashier option.
        if (funMode) {
            String message = getString(R.string.Demo_balance_is_below_the_minimum_stake);
            if (showResetButton) {
                showDialog(message, null, DialogType2.RESET_DEMO_BALANCE, new ConfirmResultListener(this));
            } else {
                showDialog(message, null, DialogType2.OK_CANCELABLE, null);
            }
        } else {
            String message = getString(R.string.Balance_is_below_the_minimum_stake);
            showDialog(message, null, DialogType2.CASHIER_CANCEL, new ClearDialogListener(this));
        }
    }

    @Override
    public void updateBalance(final long balance) {
        // Balance, win, credit and bet-per-hand updates each post a task, so the text views are
        // changed only on the UI thread.
        runOnUiThread(new BalanceTextTask(this, balance));
    }

    @Override
    public void updateWin(final long win) {
        runOnUiThread(new WinTextTask(this, win));
    }

    @Override
    public void updateCredit(final long credit) {
        runOnUiThread(new CreditTextTask(this, credit));
    }

    /**
     * Does nothing here.
     */
    @Override
    public void onSoundToggled(boolean enabled) {
    }

    @Override
    public void updateBetPerHand(final long betPerHand) {
        runOnUiThread(new BetPerHandTask(this, betPerHand));
    }

    @Override
    public void showDialog(String message, String title, int dialogType, VisibilityListener listener) {
        // dialogType is an index into DialogType2.values(). For example, 0 selects the first
        // declared constant, and any index past the last constant throws
        // ArrayIndexOutOfBoundsException.
        showDialog(message, title, DialogType2.values()[dialogType], listener);
    }

    @Override
    public void showErrorCode(int errorCode) {
        // The splash is hidden first so the error dialog is not covered.
        hideSplash();
        showDialog(ErrorMessages.getErrorMessage(getApplicationContext(), errorCode),
                getString(R.string.Error), DialogType2.OK_CANCELABLE, null);
    }

    @Override
    public void showErrorWithArgs(int errorCode, String... args) {
        hideSplash();
        showDialog(ErrorMessages.getErrorMessage(getApplicationContext(), errorCode, args),
                getString(R.string.Error), DialogType2.OK_CANCELABLE, null);
    }

    @Override
    public void showErrorDialog(int errorCode) {
        hideSplash();
        runOnUiThread(new ErrorDialogTask(this, errorCode));
    }

    public void showDialog(String text, String title, DialogType2 message, VisibilityListener listener) {
        // Dialogs built through this path are not centred.
        showDialog(text, title, message, false, listener);
    }

    public void showDialog(String text, String title, DialogType2 dialogType, boolean center, VisibilityListener listener) {
        // Every dialog built by the showDialog overloads is created inside DialogTask on the UI
        // thread, so these methods can be called from any thread.
        runOnUiThread(new DialogTask(this, dialogType, center, text, title, listener));
    }

    @Override
    public void showConnectionError() {
        // The message depends on whether the device has a connection, so an offline device is told
        // that instead of being shown a server failure.
        if (!ConnectivityUtils.isConnected(this)) {
            showDialog(getString(R.string.Your_device_is_not_connected_to_the_Internet),
                    getString(R.string.Error), DialogType2.OK_CANCELABLE, null);
        } else {
            showDialog(getString(R.string.Failed_to_connect_to_server),
                    getString(R.string.Error), DialogType2.OK_CANCELABLE, null);
        }
        hideSplash();
    }

    @Override
    public void dismissDialog() {
        runOnUiThread(new DismissDialogTask(this));
    }

    @Override
    public void runInit() {
        runOnUiThread(new RunInitTask(this));
    }

    @Override
    public void onToken(final String token) {
        runOnUiThread(new TokenTask(this, token));
    }

    @Override
    public void refreshGame() {
        runOnUiThread(new RefreshTask(this));
    }

    @Override
    public void onLoginSuccess() {
        if (AppPreferences.getInstance(this).isFirstLogin()) {
            TrackerProxy.track(TrackingEvent.FIRST_LOGIN);
            AppPreferences.getInstance(this).markFirstLoginDone();
        }
        dismissLoginDialog();
        hideSplash();
    }

    @Override
    public void showLimitsDialog(GameBettingInfo info, ArrayList chipValues, boolean brokenGame) {
        // There are three cases. A Roulette game with no chip values finishes with result 400000
        // and empty roulette betting info. A demo broken game, or a non-demo normal game, finishes
        // with 400000 and passes the game and info back to the caller. For example, brokenGame
        // false and game.isDemo() false finishes at once, while a demo normal game shows the
        // limits dialog.
        if (game.getCategory().equals(GameCategory.Roulette) && chipValues.size() == 0) {
            finishWithResult(400000,
                    new Intent()
                            .putExtra("game", game)
                            .putExtra("gameBettingInfo", RouletteBettingInfo.empty()));
        } else if ((brokenGame && this.brokenGame.isDemo()) || (!brokenGame && !game.isDemo())) {
                finishWithResult(400000,
                        new Intent().putExtra("game", brokenGame ? this.brokenGame : game)
                                .putExtra("gameBettingInfo", info).putExtra("isBrokenGame", brokenGame));
        } else {
            runOnUiThread(new LimitsDialogTask(this, brokenGame, info, chipValues));
        }
    }

    /**
     * Returns a new array with first followed by second. For example, lengths 2 and 3 give a
     * length-5 array with second's items at indexes 2 to 4, and neither input is changed.
     */
    protected CasinoSetting[] concatTags(CasinoSetting[] first, CasinoSetting[] second) {
        int tLength = first.length;
        int tLength1 = second.length;
        CasinoSetting[] tag = new CasinoSetting[tLength + tLength1];
        System.arraycopy(first, 0, tag, 0, tLength);
        System.arraycopy(second, 0, tag, tLength, tLength1);
        return tag;
    }

    @Override
    public void showBrokenGameDialog() {
        runOnUiThread(new BrokenGameDialogTask(this));
    }

    @Override
    public void showRoundDialog(long matchId, long roundId, String title, String text, String buttonText, final Scheduler listener) {
        // A request is dropped while a round dialog is up. The task runs on the game thread, not
        // the UI thread.
        if (progressDialog == null) {
            gameService.runOnGameThread(new ShowDialogTask(this, matchId, roundId, title, text, buttonText, listener));
        }
    }

    @Override
    public void updateDialog(String title, String text) {
        runOnUiThread(new UpdateDialogTask(this, title, text));
    }


    @Override
    public void showItalianLimitMessage() {
        // The dialog is shown directly rather than posted, so this must be called on the UI
        // thread.
        DialogFactory.showMessageWithCallback(
                this,
                DialogType2.OK,
                getString(R.string.italian_limit_message),
                getString(R.string.Error),
                null
        ).show();
    }

    @Override
    public void setCodeTexts(String aamsCode, String internalGameCode, String gameId) {
        runOnUiThread(new SetCodeTextsTask(this, aamsCode, internalGameCode, gameId));
    }

    @Override
    public void showLobbyDialog(long title, boolean cancelable, StateListener listener) {
        runOnUiThread(new ShowLobbyDialogTask(this, title, cancelable, listener));
    }


    @Override
    public void showSelfExclusion(String timeLeft, String selectedDate) {
        String message = getString(R.string.self_exclusion_message, timeLeft, selectedDate);
        showDialog(message, null, DialogType2.OK_CANCELABLE, true, null);
    }

    @Override
    public void showCoolingOff(DepositLimit.Period timePeriod, String timeLeft, String endDate,
                               VisibilityListener listener) {
        // The period's toString must match the name of a string resource. If it does not,
        // getIdentifier returns 0 and getString throws Resources.NotFoundException.
        String coolingOffPeriod = getString(
                getResources().getIdentifier(timePeriod.toString(), "string", getPackageName()));
        String message = getString(R.string.cooling_off_message, coolingOffPeriod, timeLeft, endDate);
        showDialog(message, null, DialogType2.OK_CANCELABLE, true, listener);
    }

    @Override
    public void showPlayerTimeout(String timeLeft, String endDate) {
        String message = getString(R.string.rg_player_timeout_message, timeLeft, endDate);
        showDialog(message, null, DialogType2.OK_CANCELABLE, true, null);
    }

    @Override
    public void showRealityCheck(String sessionPeriod, final FadeVisibilityListener dialogLifespan) {
        runOnUiThread(new RealityCheckDialogTask(this, sessionPeriod, dialogLifespan));
    }

    /**
     * The temporary token for the cashier is stored (as the "temptoken" replacement): the cashier
     * page opens.
     */
    @Override
    public void onTokenReady() {
        // The cashier fragment goes into the web view slot under the "webViewFragment" tag, so
        // back closes it.
        runOnUiThread(() -> showWebViewFragment(getLobbyConfig().createCashierFragment(this)));
    }

    /**
     * Italian regulation: keeps the session's AAMS and ROP codes as replacements for the pages
     * opened in the game (as the temporary token is kept).
     */
    @Override
    public void storeRopCode(String aamsCode, String ropCode) {
        // The codes are stored in SessionManager, which is shared, so they outlive this activity.
        SessionManager.getInstance().putReplacement("aamscode", aamsCode);
        SessionManager.getInstance().putReplacement("ropcode", ropCode);
    }

    @Override
    public void setBrokenGame(NativeGame game) {
        // Read only by showLimitsDialog when its broken-game flag is true.
        brokenGame = game;
    }

    /**
     * Each game supplies its own paytable screen.
     */
    public abstract void showPaytable();

    @Override
    public void onClick(View view) {
        playClickSound();
        // The menu button toggles the right-hand drawer based on whether it is open right now.
        if (view.getId() == R.id.menu_btn) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                hideMenu();
            } else {
                showMenu();
            }
        }
    }

    private void showMenu() {
        // The pressed background is set only here; hideMenu changes only the width back.
        menuButton.startAnimation(menuPressedAnimation);
        menuButton.setBackgroundResource(R.drawable.game_action_bar_menu_btn_pressed);
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    private void hideMenu() {
        menuButton.startAnimation(menuDefaultAnimation);
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void closeMenuIfOpen() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            hideMenu();
        }
    }

    private void showRules() {
        TrackerProxy.track(TrackingEvent.INGAME_MENU_RULES);
        // The game's icon URI string is used as a format pattern, and the current language is
        // filled into its placeholder to build the rules page address.
        showWebViewFragment(getLobbyConfig().createWebFragment(game.getTitle(ConfigManager.getLanguage()),
                String.format(game.getIconUri().toString(), ConfigManager.getLanguage())));
    }

    public void showResponsibleGamblingDialog(View v) {
        TrackerProxy.track(TrackingEvent.INGAME_MENU_RESPONSIBLE_GAMBLING);
        // When offline, an error dialog is shown instead of loading the page.
        if (!ConnectivityUtils.isConnected(BaseGameActivity.this)) {

            DialogFactory.showMessageWithCallback(
                    BaseGameActivity.this,
                    DialogType2.OK_CANCELABLE,
                    getString(R.string.Your_device_is_not_connected_to_the_Internet),
                    getString(R.string.Error), null).show();
        } else {
            showWebViewFragment(getLobbyConfig().createWebFragment(
                    getString(R.string.responsible_gambling),
                    SessionManager.getInstance().getUrl(UrlType.UT_RESPONSIBLE_GAMING)));
        }
    }

    private void showOptions() {
        TrackerProxy.track(TrackingEvent.INGAME_MENU_OPTIONS);
        createSettingsDialog().show();
    }

    /**
     * The same leave-game rule as onBackPressed: checkBalance when the controller allows it,
     * otherwise a "game in progress" dialog.
     */
    private void goToLobby() {
        if (gameService.isReadyToPlay() && !gameService.isReady()) {
            gameService.checkBalance();
        } else {
            String title = getString(R.string.Game_not_complete_message);
            String message = getString(R.string.Game_in_progress);
            showDialog(title, message, DialogType2.OK_CANCELABLE, null);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        playClickSound();
        // The drawer is closed before any action runs. Items are matched by comparing the row's
        // tag with the localized label strings, so the tags must be those strings.
        menuButton.startAnimation(menuDefaultAnimation);
        drawerLayout.closeDrawer(Gravity.RIGHT);
        if (view.getTag().equals(getString(R.string.PAYTABLE))) {
            TrackerProxy.track(TrackingEvent.INGAME_MENU_PAYTABLE);
            showPaytable();
        } else if (view.getTag().equals(getString(R.string.RULES))) {
            showRules();
        } else if (view.getTag().equals(getString(R.string.OPTIONS))) {
            showOptions();
        } else if (view.getTag().equals(getString(R.string.RESPONSIBLE_GAMBLING))) {
            showResponsibleGamblingDialog(null);
        } else if (view.getTag().equals(getString(R.string.LOBBY))) {
            goToLobby();
        } else if (view.getTag().equals(getString(R.string.CHEATS))) {
            showCheats();
        } else if (view.getTag().equals(getString(R.string.CASHIER))) {
            // The cashier login uses "cashierSystemId" when it is nonzero and falls back to
            // "loginSystemId" otherwise. For example, a cashierSystemId of 0 sends the login
            // system id.
            gameService.requestLogin(new TempTokenCallback(this), "Cashier",
                    ConfigManager.getIntProperty("cashierSystemId") != 0 ?
                            ConfigManager.getIntProperty("cashierSystemId") :
                            ConfigManager.getIntProperty("loginSystemId"));
        } else if (view.getTag().equals(getString(R.string.SELF_EXCLUSION))) {
            // The self-exclusion dialog is a framework DialogFragment, so it uses
            // getFragmentManager and not the support manager.
            selfExclusionDialog.show(getFragmentManager(), null);
        }
    }

    protected Dialog createSettingsDialog() {
        // The settings rows come from the settings_list_items array. This activity receives the
        // toggles through onCheckedChanged.
        return DialogFactory.showSettingsDialog(this, CasinoSetting.fromLabels(this,
                getResources().getStringArray(R.array.settings_list_items)), this);
    }

    public abstract void showCheats();

    public void showCheatDialog() {
        // Builds a text-entry dialog. TestMessageClickListener receives the input field when OK is
        // pressed.
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog));
        dialog.setTitle("Enter cheat");

        final EditText input = new EditText(
                new ContextThemeWrapper(this, android.R.style.TextAppearance_Holo_Widget_EditText));
        dialog.setView(input);

        dialog.setPositiveButton("OK", new TestMessageClickListener(this, input));
        dialog.setNegativeButton("Cancel", new CancelDialogListener(this));
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean enabled) {
        playClickSound();
        // Each toggle's tag must be a CasinoSetting. Settings other than the three handled here
        // are ignored.
        CasinoSetting setting = (CasinoSetting) button.getTag();
        switch (setting) {
            case CASINO_MUSIC:
                setCasinoMusic(enabled);
                break;
            case SERVER_TIME:
                // Turning server time on refreshes games only for a logged-in user. Turning it off
                // resets the clock, which exists only when the clock resource flag is on.
                if (enabled) {
                    if (SessionManager.getInstance().isLoggedIn()) {
                        gameService.refreshGames();
                    }
                } else {
                    clock.reset();
                }
                break;
            case CASINO_SOUNDS:
                onCasinoSoundsChanged(enabled);
                break;
        }
    }

    /**
     * An empty hook; subclasses override it to react to the sounds toggle.
     */
    protected void onCasinoSoundsChanged(boolean checked) {

    }

    public void setCasinoMusic(boolean enabled) {
        if (enabled) {
            // Whether focus was granted is stored so that abandonMusicFocus releases focus only
            // when it was obtained.
            musicFocusGranted = requestMusicFocus();
        } else {
            abandonMusicFocus();
        }
    }

    public boolean requestMusicFocus() {
        // Focus is requested only when music is already playing, because the && short-circuits.
        // The result is true only for AUDIOFOCUS_REQUEST_GRANTED, which is 1.
        return audioManager.isMusicActive()
                && audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == 1;
    }

    public void abandonMusicFocus() {
        if (musicFocusGranted) {
            audioManager.abandonAudioFocus(null);
        }
    }

    public void onCashierButtonClick(final View view) {
        // The button is disabled for 1000 ms and EnableClickTask re-enables it, so quick repeated
        // taps are ignored.
        view.setClickable(false);
        new Handler().postDelayed(new EnableClickTask(this, view), 1000);
        playClickSound();
        closeMenuIfOpen();
        gameService.stopTimer();
    }

    public void onPFRButtonClick(View v) {
        playClickSound();
        closeMenuIfOpen();
        // When offline, an error is shown. A logged-in user gets a timeout scheduled for this game
        // type. Anyone else sees the play-for-real dialog, with a SessionTimerListener attached.
        if (!ConnectivityUtils.isConnected(this)) {
            DialogFactory.showMessageWithCallback(
                    BaseGameActivity.this,
                    DialogType2.OK_CANCELABLE,
                    getString(R.string.Your_device_is_not_connected_to_the_Internet),
                    getString(R.string.Error), null).show();
        } else if (SessionManager.getInstance().isLoggedIn()) {
            gameService.scheduleTimeout(game.getGameType());
        } else {
            DialogFactory.showPfrDialog(this, new SessionTimerListener(this)).show();
        }
    }

    public void openUrl(View view) {
        // The view's tag must be the URL string. It opens as a browsable VIEW intent, and
        // startActivity throws ActivityNotFoundException when nothing can handle it.
        String url = (String) view.getTag();
        startActivity(new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse(url))
        );
    }

    @Override
    public void showError(String message) {
        showDialog(message, getString(R.string.Error), DialogType2.OK_CANCELABLE, null);
    }

    @Override
    public void onForgotPasswordCancelled() {
        // If play for real is not allowed, only an error is shown. Otherwise web login opens the
        // login page, or an offline error when there is no connection, and native login opens the
        // login dialog with the menu closed.
        if (!AppPreferences.getInstance(this).isPfrAllowed()) {
            showError(getString(R.string.Gambling_activity_is_not_permitted_in_your_location));
        } else {
            if (getResources().getBoolean(R.bool.web_login)) {
                if (!ConnectivityUtils.isConnected(BaseGameActivity.this)) {
                    DialogFactory.showMessageWithCallback(
                            BaseGameActivity.this,
                            DialogType2.OK_CANCELABLE,
                            getString(R.string.Your_device_is_not_connected_to_the_Internet),
                            getString(R.string.Error), null).show();
                } else {
                    showWebViewFragment(getLobbyConfig().createLoginFragment());
                }
            } else {
                closeMenuIfOpen();
                showLoginDialog(DialogType.Login);
            }
        }
    }

    /**
     * Not posted to the UI thread, so callers must already be on it or reach it through a posted
     * task.
     */
    final void hideSplash() {
        splashScreen.hide();
    }

    @Override
    public void onRegister() {
        // Registration is handed back to the caller as result 300000.
        finishWithCode(300000);
    }

    @Override
    public void onForgotPassword() {
        // With no forgot-password URL, the native dialog handles it here. Otherwise the activity
        // finishes with 800000 so the caller can open that URL.
        if (SessionManager.getInstance().getUrl(UrlType.UT_FORGOT_PASSWORD) == null) {
            closeMenuIfOpen();
            showLoginDialog(DialogType.ForgotPassword);
        } else {
            finishWithCode(800000);
        }
    }

    @Override
    public void login(String username, String password) {
        LoginFragment dialog = getLoginDialog();
        // The loading state is shown only when the login dialog is currently open; the login
        // request is sent either way.
        if (dialog != null)
            dialog.showLoading();
        gameService.login(username, password);
    }

    @Override
    public void onDialogHidden() {

    }

    @Override
    public void onDismissed() {
        splashScreen.hide();
    }

    @Override
    public void onCancelled() {
        // Cancelling logs out and hides the splash, while dismissing only hides the splash.
        gameService.logout();
        splashScreen.hide();
    }

    void finishWithResult(int resultCode, Intent intent) {
        setResult(resultCode, intent);
        // This calls super.finish and not finish, because the overridden finish calls this method
        // and would loop forever.
        super.finish();
    }

    @Override
    public void finish() {
        // A plain finish, for example through exit, reports result 500000 with an empty Intent.
        finishWithResult(500000, new Intent());
    }

    public void finishWithCode(int code) {
        finishWithResult(code, new Intent());
    }


    @Override
    public void showRgLimits(long timeout, TimeListener listener) {
        // The limits dialog was created once in onCreate and is shown on the framework fragment
        // manager.
        dialogHelper.showLimits(getFragmentManager(), null, timeout, listener);
    }

    @Override
    public void showLimitationPanel(long sessionStart, long currentTime) {
        runOnUiThread(new LimitationPanelTask(this, sessionStart, currentTime));
    }

    @Override
    public void sendPasswordEmail() {
        runOnUiThread(new PasswordEmailTask(this));
    }

    @Override
    public void showChangePassword() {
        runOnUiThread(new ChangePasswordTask(this));
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        // The old and new passwords are forwarded to gameService.transferRequest.
        gameService.transferRequest(oldPassword, newPassword);
    }

    @Override
    public void submitForgotPassword(String username, String firstName, String lastName) {
        // The form fields are forwarded to gameService.depositRequest.
        gameService.depositRequest(username, firstName, lastName);
    }

    final void dismissLoginDialog() {
        LoginFragment dialog = getLoginDialog();
        if (dialog != null)
            dialog.dismiss();
    }

    private LoginFragment getLoginDialog() {
        // This tag is shared with showLoginDialog, and the lookup returns null when no login
        // dialog is open.
        return (LoginFragment) getSupportFragmentManager().findFragmentByTag("loginDialog");
    }

    void showLoginDialog(DialogType dialogType) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        LoginFragment newFragment;
        LoginFragment loginDialog = getLoginDialog();
        // An open login dialog is reused by switching its type, so there is never more than one.
        // Otherwise a new fragment is shown on the back stack, carrying the type in its arguments.
        if (loginDialog != null) {
            loginDialog.showDialogType(dialogType);
            return;
        } else {
            ft.addToBackStack((String) null);
            newFragment = new LoginFragment();
            Bundle args = new Bundle();
            args.putSerializable("dialogType", dialogType);
            newFragment.setArguments(args);
            newFragment.show(ft, "loginDialog");
        }
    }

    final LobbyTabProvider getLobbyConfig() {
        // The Application must be a BaseGameApplication, or the cast throws ClassCastException.
        return ((BaseGameApplication) getApplication()).getLobbyConfig();
    }

    private void showWebViewFragment(Fragment f) {
        // Replacing the content of R.id.frame keeps at most one page there. Its tag is the one
        // that onBackPressed looks for.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, f, "webViewFragment")
                .commit();
    }

    private void removeFragment(Fragment f) {
        // Called from onBackPressed to close the page without leaving the game.
        getSupportFragmentManager().beginTransaction()
                .remove(f)
                .commit();
    }
}
