/*
 * Operations that the game controller and this package's helper tasks call to drive the screen:
 * balance, win, credit and bet updates, dialogs for limits, bonuses and errors, and session steps
 * such as init, refresh and login. Helpers reach it through the controller's view field, so calls
 * arrive from listener and task code in several places. PasswordListener casts the view to an
 * Android Activity to load a string, so an implementation that is not an Activity fails there with
 * a ClassCastException.
 */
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

public interface GameView
{
    public abstract void updateBalance(long l);

    public abstract void showLimitationPanel(long l, long l1);

    public abstract void showRoundDialog(long l, long l1, String s, String s1, String s2, 
            Scheduler scheduler);

    public abstract void showRgLimits(long l, TimeListener timelistener);

    public abstract void showLobbyDialog(long l, boolean flag, StateListener statelistener);

    public abstract void setBrokenGame(NativeGame nativegame);

    /**
     * BetsSubmitTask passes real betting info here, while PendingBetsTask passes null, so
     * implementations receive both. The flag is always the controller's awaitingGameChoice.
     */
    public abstract void showLimitsDialog(GameBettingInfo gamebettinginfo, ArrayList arraylist, boolean flag);

    public abstract void showCoolingOff(DepositLimit.Period period, String s, String s1, 
            VisibilityListener visibilitylistener);

    public abstract void showMessage(String s, int i);

    public abstract void showRealityCheck(String s, FadeVisibilityListener fadevisibilitylistener);

    /**
     * BonusLimitTask calls this with a game id, the string "Bonus", a limit, and a listener whose
     * toggle result goes to acceptBonus.
     */
    public abstract void showDialog(String s, String s1, int i, VisibilityListener visibilitylistener);

    public abstract void setCodeTexts(String s, String s1, String s2);

    public abstract void showError(String s);

    public abstract void showErrorWithArgs(int i, String... as);

    public abstract void updateCredit(long l);

    public abstract void showPlayerTimeout(String s, String s1);

    public abstract void showInfoDialog(String s);

    /**
     * ConnectionListener and PasswordListener pass only the numeric error code here and drop the
     * message text they received.
     */
    public abstract void showErrorCode(int i);

    public abstract void updateBetPerHand(long l);

    public abstract void showSelfExclusion(String s, String s1);

    public abstract void showErrorDialog(int i);

    public abstract void updateWin(long l);

    public abstract void updateDialog(String s, String s1);

    public abstract void onSoundToggled(boolean flag);

    public abstract void dismissProgressDialog();

    public abstract void hideGameView();

    public abstract void onLoginSuccess();

    /**
     * In fun mode SessionListener calls this only when a login was active, before runInit and
     * showGameView.
     */
    public abstract void refreshGame();

    /**
     * SessionListener calls runInit and then showGameView after every disconnect, both in fun mode
     * and otherwise, so both run again each time the connection drops.
     */
    public abstract void runInit();

    /**
     * ConnectionListener calls this when registration succeeds.
     */
    public abstract void sendPasswordEmail();

    public abstract void showBrokenGameDialog();

    public abstract void showChangePassword();

    public abstract void showConnectionError();

    public abstract void showGameView();

    public abstract void onTokenReady();

    public abstract void storeRopCode(String s, String s1);

    public abstract void showItalianLimitMessage();
}
