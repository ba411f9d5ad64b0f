/*
 * Actions on the host screen that the game side calls: finishing the game with a code or with a
 * result Intent, dialogs, error messages, and server, token and marker events. BonusWinCallback
 * and SessionListener reach it through the controller's callback field.
 */
package com.bralevo.nativecasino.common.game;

import android.content.Intent;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

public interface ViewController
{
    public abstract void dismissDialog();

    /**
     * The codes passed in this package are 700000 from BonusWinCallback and 100009 from a
     * disconnect outside fun mode in SessionListener.
     */
    public abstract void finishGame(int i);

    public abstract void finishGameWithResult(int i, Intent intent);

    public abstract void showErrorMessage(int i, String... as);

    public abstract void onMarker(Marker marker);

    public abstract void showErrorDialog(String s, int i, String... as);

    public abstract void showDialogWithListener(String s, VisibilityListener visibilitylistener);

    public abstract void showMessageDialog(String s, String s1);

    public abstract void showYesNoDialog(String s, String s1, String s2, String s3, Runnable runnable);

    public abstract void onToken(String s);

    public abstract void showInfoDialog(String s);

    public abstract void showBelowMinimumStake(boolean flag);

    public abstract void showInsufficientFunds();

    public abstract void onServerError(int i);
}
