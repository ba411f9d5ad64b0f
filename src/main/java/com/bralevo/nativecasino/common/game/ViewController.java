package com.bralevo.nativecasino.common.game;

import android.content.Intent;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

/**
 * Screen navigation and dialog contract. The varargs methods may receive no extra strings, so
 * implementations must handle an empty array.
 */
public interface ViewController
{
    public abstract void goBack();

    public abstract void showScreen(int i);

    public abstract void handleResult(int i, Intent intent);

    public abstract void showScreenMessage(int i, String... as);

    public abstract void setMarker(Marker marker);

    public abstract void showTitledMessage(String s, int i, String... as);

    public abstract void showPrompt(String s, VisibilityListener visibilitylistener);

    public abstract void showTitledDialog(String s, String s1);

    public abstract void showActionDialog(String s, String s1, String s2, String s3, Runnable runnable);

    public abstract void showStatus(String s);

    public abstract void setProgressVisible(boolean flag);

    public abstract void refresh();

    public abstract void hideScreen(int i);
}
