/*
 * Links the HTML game screen to the game service through an HtmlGameView. When the service binds,
 * it registers four listeners (game list, registration, account, connection state), and it removes
 * them again when the service unbinds. The game-list listener fills pendingGames with broken
 * games; launchNextGame then requests them one by one, first telling the view which game the
 * coming limits belong to. startTimeout removes those four listeners plus the base controller's
 * login and responsible-gambling listeners. The base-class event hooks are left empty here.
 */
package com.bralevo.nativecasino.html;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.controller.BaseController;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListener;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListener;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.registration.RegistrationCallback;

import java.util.List;

public class GameServiceConnection extends BaseController {
    final GameRepository gameRepository;

    HtmlGameView view;

    /**
     * Null until the first broken-games list arrives. It holds NativeGame objects, is replaced by
     * GameListCallback, and is used up from the front by launchNextGame.
     */
    List pendingGames;

    /**
     * The four listeners keep a reference back to this controller and work through its
     * package-visible fields and cancelPendingTimeout.
     */
    private GameListener gameListListener = new GameListCallback(this);
    private RegistrationCallback connectionListener = new ConnectionCallback(this);
    private MessageCallback networkListener = new NetworkCallback(this);
    private AccountListener passwordListener = new PasswordChangeCallback(this);

    public GameServiceConnection(Context context, HtmlGameView view, GameRepository gameRepository) {
        super(context);

        this.view = view;
        this.gameRepository = gameRepository;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        super.onServiceConnected(componentName, binder);

        casinoApi.addListener(gameListListener);
        depositApi.addListener(connectionListener);
        transferApi.addListener(passwordListener);
        connectionState.addListener(networkListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        super.onServiceDisconnected(componentName);

        casinoApi.removeListener(gameListListener);
        depositApi.removeListener(connectionListener);
        transferApi.removeListener(passwordListener);
        connectionState.removeListener(networkListener);
    }

    public void startTimeout() {
        // Unlike onServiceDisconnected, this also removes the base controller's loginListener and
        // responsibleGamblingListener.
        loginApi.removeListener(loginListener);
        casinoApi.removeListener(gameListListener);
        depositApi.removeListener(connectionListener);
        transferApi.removeListener(passwordListener);
        connectionState.removeListener(networkListener);
        responsibleGamblingApi.removeListener(responsibleGamblingListener);
    }

    /**
     * Launches the first pending game and then drops it, so repeated calls walk the list in order.
     * Does nothing while the list is null (before onBrokenGamesList) or empty.
     */
    public void launchNextGame() {
        if (pendingGames != null && pendingGames.size() > 0) {
            NativeGame game = (NativeGame) pendingGames.get(0);
            // The view learns the game before the request is made, so it can match the limits that
            // follow to this game.
            view.setBrokenGame(game);
            requestAction(game.getGameType(), false);
            // With a list of [A, B], the first call requests A and leaves [B]. The second call
            // requests B and leaves an empty list, and a third call does nothing.
            pendingGames.remove(0);
        }
    }

    /**
     * Stops the timer the login started, so a cancelled login does not end in onNotConnected.
     */
    public void cancelLogin() {
        cancelPendingTimeout();
    }

    /**
     * With these hooks empty, login, timeout, URL, not-connected, self-exclusion and deposit-limit
     * events from the base controller have no effect on this screen.
     */
    @Override
    protected void onLoggedIn() {
    }

    @Override
    protected void showTimeout(String operation, String transactionId) {
    }

    @Override
    protected void openUrl(String message) {
    }

    @Override
    protected void onNotConnected() {
    }

    @Override
    protected void showSelfExclusion(String s, String s1) {
    }

    @Override
    protected void showDepositLimitWaiting(DepositLimit.Period period, String s, String s1, VisibilityListener visibilityListener) {
    }
}
