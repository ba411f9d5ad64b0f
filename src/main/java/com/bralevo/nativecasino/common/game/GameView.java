package com.bralevo.nativecasino.common.game;

import com.bralevo.nativecasino.callbacks.FadeVisibilityListener;
import com.bralevo.nativecasino.callbacks.Scheduler;
import com.bralevo.nativecasino.callbacks.StateListener;
import com.bralevo.nativecasino.callbacks.TimeListener;
import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;

import java.util.ArrayList;

/**
 * Game-screen UI contract. PasswordListener casts the view to Activity, so implementations used
 * with it must extend Activity.
 */
public interface GameView
{
    public abstract void setBalance(long l);

    public abstract void setBalances(long l, long l1);

    public abstract void showTransferDialog(long l, long l1, String s, String s1, String s2, 
            Scheduler scheduler);

    public abstract void startCountdown(long l, TimeListener timelistener);

    public abstract void showBalanceDialog(long l, boolean flag, StateListener statelistener);

    public abstract void openGame(NativeGame nativegame);

    /**
     * The betting info may be null; PendingBetsTask passes null together with the bets.
     */
    public abstract void showBettingInfo(GameBettingInfo gamebettinginfo, ArrayList arraylist, boolean flag);

    public abstract void showDepositLimitDialog(DepositLimit.Period period, String s, String s1, 
            VisibilityListener visibilitylistener);

    public abstract void showNotice(String s, int i);

    public abstract void showFadingMessage(String s, FadeVisibilityListener fadevisibilitylistener);

    /**
     * The listener receives the toggle; BonusLimitCallback uses it to store a flag and complete a
     * loading step.
     */
    public abstract void showLimitDialog(String s, String s1, int i, VisibilityListener visibilitylistener);

    public abstract void showAlert(String s, String s1, String s2);

    public abstract void showMessage(String s);

    public abstract void showFormattedError(int i, String... as);

    public abstract void setBonusBalance(long l);

    public abstract void showInfo(String s, String s1);

    public abstract void showToast(String s);

    public abstract void showError(int i);

    public abstract void setJackpotAmount(long l);

    public abstract void showWarning(String s, String s1);

    public abstract void showErrorDialog(int i);

    public abstract void setWinAmount(long l);

    public abstract void showConfirmation(String s, String s1);

    public abstract void setRealMoneyMode(boolean flag);

    /**
     * In fun mode SessionListener calls this only when a login was active, before updateLoginState
     * and updateMenu.
     */
    public abstract void onLogout();

    public abstract void updateLoginState();

    public abstract void updateMenu();

    public abstract void showLobby();

    public abstract void showLogin();

    public abstract void showRegistration();

    public abstract void showCashier();

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void onRegistrationSuccess();

    public abstract void hidePasswordProgress();
}
