/*
 * Hosts an HTML5 game in a WebView: onCreate reads the game, the fun-mode flag and a token from
 * the launching intent, binds the gateway service, and loads the game URL behind a splash screen.
 * HtmlWebViewClient reports page navigation through HtmlGameCallbacks, which lead to the login
 * dialog, a cashier fragment or an exit. Gateway results arrive through the other interface
 * methods, and most of them post small dialog Runnables to the UI thread. Those Runnables read and
 * reset the package-private dialog fields shared with this class. Exits end in finishWithResult,
 * which sets the result code and intent for the caller.
 */
package com.bralevo.nativecasino.html;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.HtmlGame;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.lobby.dialogs.ChangePasswordDialog;
import com.bralevo.nativecasino.lobby.dialogs.ChangePasswordListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.lobby.dialogs.ForgotPasswordCallbacks;
import com.bralevo.nativecasino.lobby.dialogs.ForgotPasswordDialog;
import com.bralevo.nativecasino.lobby.dialogs.LoginDialog;
import com.bralevo.nativecasino.lobby.dialogs.LoginDialogListener;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.utils.ErrorMessages;
import com.bralevo.nativecasino.utils.ui.SplashScreen;

import java.util.ArrayList;

public class HtmlGameActivity extends FragmentActivity
        implements HtmlGameCallbacks, HtmlGameView, ForgotPasswordCallbacks, LoginDialogListener, ChangePasswordListener {
    static final String TAG = HtmlGameActivity.class.getSimpleName();
    /**
     * Set by setBrokenGame; showLimits and ShowLimitsDialogTask read it, so it must be set before
     * showLimits is called.
     */
    protected NativeGame game;
    protected GameServiceConnection gatewayConnection;
    HTML5GameWebView webView;
    /**
     * Current message dialog from ShowHtmlDialogTask, or null once it has been dismissed.
     */
    VisibilityDialog errorDialog;
    LoginDialog loadingDialog;
    ForgotPasswordDialog passwordDialog;
    ChangePasswordDialog infoDialog;
    /**
     * Last limits dialog; ShowLimitsDialogTask checks isShowing on it to avoid opening a second
     * one.
     */
    Dialog activeDialog;
    private SplashScreen splashScreen;
    boolean isFunMode;
    private GameRepository gameController;
    HtmlGame htmlGame = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        htmlGame = getIntent().getParcelableExtra("game");
        gameController = ((BaseGameApplication) getApplication()).getGamesManager();
        isFunMode = getIntent().getBooleanExtra("isFunMode", false);
        String token = getIntent().getStringExtra("html5gametoken");
        // Without a game extra the activity finishes at once; webView and gatewayConnection then
        // stay null, which onDestroy checks before cleanup.
        if (htmlGame == null) {
            finishWithResult(900001, null);
        }
        else {
            // The connection is created before bindService because it is the ServiceConnection
            // passed to that call.
            gatewayConnection = new GameServiceConnection(this, this, ((BaseGameApplication) getApplication()).getGamesManager());
            setContentView(R.layout.html_game_activity);
            bindService(new Intent(this, OpenGatewayService.class), this.gatewayConnection, BIND_AUTO_CREATE);
            hideSystemUi();
            loadingDialog = new LoginDialog(this);
            passwordDialog = new ForgotPasswordDialog(this);
            infoDialog = new ChangePasswordDialog(this);
            webView = (HTML5GameWebView) findViewById(R.id.web_view);
            // The client gets the game's HTML5 config, whose URL lists decide which page
            // navigations become app actions.
            webView.setWebViewClient(new HtmlWebViewClient(this, htmlGame.getHtml5Config()));
            splashScreen = (SplashScreen) findViewById(R.id.game_splash_screen);
            showSplashAndLoad();
            // Fun mode appends the fun-game path to the base URL, otherwise the real-game path;
            // the placeholders are filled in next, using the token from the intent.
            String url = isFunMode ? htmlGame.getHtml5Config().getBaseUrl() + htmlGame.getHtml5Config().getFunGameUrl() : htmlGame.getHtml5Config().getBaseUrl() + htmlGame.getHtml5Config().getRealGameUrl();
            url = replaceTokens(url, this.htmlGame.getId(), token, SessionManager.getInstance().getReplacement("username"));
            webView.loadUrl(url);
        }
    }

    /**
     * Replaces every [gameid], [sessiontoken] and [username] placeholder; for example,
     * "play?g=[gameid]&t=[sessiontoken]" with id "7" and token "abc" becomes "play?g=7&t=abc". The
     * values go through replaceAll, so a '$' or backslash in them is read as replacement syntax.
     */
    String replaceTokens(String url, String gameId, String token, String user) {
        return url.replaceAll("\\[gameid\\]", gameId).replaceAll("\\[sessiontoken\\]", token).replaceAll("\\[username\\]", user);
    }

    /**
     * Also called by LoadUrlTask after the login dialog closes.
     */
    @SuppressLint("NewApi")
    protected void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= 19) {
            // immersive sticky fullscreen with hidden navigation
            getWindow().getDecorView().setSystemUiVisibility(4870);
        } else {
            getWindow().setFlags(1024, 1024);
        }
    }

    @Override
    public void showLoginDialog() {
        // There are three outcomes: where gambling is not permitted, an error dialog; when already
        // logged in, a gateway login that reloads the real game; otherwise, the login dialog on
        // the UI thread.
        if (!AppPreferences.getInstance(this).isPfrAllowed()) {
            showDialog(getString(R.string.Gambling_activity_is_not_permitted_in_your_location),
                    getString(R.string.Error),
                    DialogType2.OK_CANCELABLE,
                    false,
                    null);
        }
        else if (SessionManager.getInstance().isLoggedIn()) {
            showNoGames();
        }
        else {
            runOnUiThread(new ShowLoadingTask(this));
        }
    }

    @Override
    public void logoutAndExit() {
        exitToLobby();
    }

    @Override
    public void openWebPage(String urlName) {
        // urlName is a key such as "depositUrl"; the cashier fragment opens only after the gateway
        // returns a token to OpenWebFragmentCallback.
        gatewayConnection.cashierLogin(new OpenWebFragmentCallback(this, urlName));
    }

    @Override
    public void hideSplashScreen() {
        splashScreen.setVisibility(View.GONE);
    }

    private void showSplashAndLoad() {
        splashScreen.configure(false, true, false, true);
        splashScreen.setVisibility(View.VISIBLE);
        splashScreen.showSplash(htmlGame.getPreviewUri());
    }

    /**
     * The message comes before the title here. With updated set to true, ShowHtmlDialogTask
     * replaces an open dialog of the same type instead of skipping the request.
     */
    public void showDialog(String message, String title, DialogType2 type, boolean updated, VisibilityListener callback) {
        runOnUiThread(new ShowHtmlDialogTask(this, type, updated, title, message, callback));
    }

    @Override
    public void showNoGames() {
        // Asks the gateway for a "GamePlay" login under the configured loginSystemId;
        // LoadGameUrlCallback then reloads the page as the real game with the returned token.
        this.gatewayConnection.requestLogin(new LoadGameUrlCallback(this), "GamePlay", ConfigManager.getIntProperty("loginSystemId"));
    }

    @Override
    public void logout() {
        exitToLobby();
    }

    @Override
    public void showErrorCode(int errorCode) {
        showDialog(ErrorMessages.getErrorMessage(getApplicationContext(), errorCode),
                getString(R.string.Error),
                DialogType2.OK_CANCELABLE,
                false,
                null);
    }

    @Override
    public void showMessage(String message) {
        showDialog(message, null, DialogType2.OK_CANCELABLE, false, null);
    }

    @Override
    public void hideLoading() {
        // Shows the ChangePasswordDialog through ShowInfoTask.
        runOnUiThread(new ShowInfoTask(this));
    }

    @Override
    public void setBrokenGame(NativeGame game) {
        this.game = game;
    }

    @Override
    public void showConnectionError() {
        // Hides the forgot-password dialog and shows a check-email message; closing that message
        // reopens the login dialog.
        runOnUiThread(new ShowPasswordDialogTask(this));
    }

    @Override
    public void showGames() {
        // Shows the broken-game message; once the dialog reports it is shown, the gateway launches
        // the next game.
        runOnUiThread(new ShowBrokenGameDialogTask(this));
    }

    @Override
    public void showLimits(GameBettingInfo gameBettingInfo, ArrayList bets) {
        // A non-demo game leaves this activity with result 400000 and the game and betting info;
        // only a demo game shows the limits dialog here.
        if (!game.isDemo()) {
            finishWithResult(400000, new Intent()
                    .putExtra("game", game)
                    .putExtra("gameBettingInfo", gameBettingInfo)
                    .putExtra("isBrokenGame", true));
        } else {
            runOnUiThread(new ShowLimitsDialogTask(this, gameBettingInfo, bets));
        }
    }

    @Override
    public void exitToLobby() {
        setResult(500000);
        gatewayConnection.startTimeout();
        // finish is overridden and sets result 500000 again, this time with an empty Intent.
        finish();
    }

    @Override
    public void showError(String err) {
        showDialog(err, getString(R.string.Error), DialogType2.OK_CANCELABLE, false, null);
    }

    @Override
    public void onForgotPasswordCancelled() {
        showLoginDialog();
    }

    @Override
    public void changePassword(String oldPass, String newPass) {
        gatewayConnection.transferRequest(oldPass, newPass);
    }

    @Override
    public void submitForgotPassword(String email, String username, String birthDate) {
        gatewayConnection.depositRequest(email, username, birthDate);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onCancelled() {
        gatewayConnection.cancelLogin();
    }

    @Override
    public void login(String username, String passsword) {
        gatewayConnection.login(username, passsword);
    }

    @Override
    public void onRegister() {
        finishWithResult(300000, new Intent());
    }

    @Override
    public void onForgotPassword() {
        // With no forgot-password URL in the session, the in-app dialog is shown and the activity
        // stays; otherwise it finishes with 800000 for the caller to handle.
        if (SessionManager.getInstance().getUrl(UrlType.UT_FORGOT_PASSWORD) == null) {
            passwordDialog.show();
            return;
        }
        finishWithResult(800000, null);
    }

    @Override
    public void onDialogHidden() {
    }

    @Override
    public void onBackPressed() {
        // Back closes the cashier fragment first, then steps back in web history, and only when
        // neither applies leaves for the lobby.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("webViewFragment");
        if (fragment != null) {
            hideWebFragment(fragment);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            exitToLobby();
        }
    }

    /**
     * Calls super.finish to skip the override below, which would overwrite this result with
     * 500000.
     */
    void finishWithResult(int result, Intent intent) {
        setResult(result, intent);
        super.finish();
    }

    @Override
    public void finish() {
        // Any plain finish call ends with result 500000 and an empty Intent.
        finishWithResult(500000, new Intent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the history and the cache, including its disk files, and loads a blank page
        // before dropping the reference.
        if (this.webView != null) {
            this.webView.clearHistory();
            this.webView.clearCache(true);
            this.webView.loadUrl("about:blank");
            this.webView = null;
        }
        // the service is only bound when a game was passed in; however the game ended, its
        // listeners leave the service's APIs before the unbind
        if (this.gatewayConnection != null) {
            this.gatewayConnection.startTimeout();
            unbindService(this.gatewayConnection);
        }
    }

    void showWebFragment(Fragment fragment) {
        // onBackPressed looks the fragment up by this tag; replace puts it in R.id.frame, and
        // commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment, "webViewFragment").commit();
    }

    private void hideWebFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
