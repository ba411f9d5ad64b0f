/*
 * Turns taps from an Android GestureDetector into table calls: double taps become
 * onPositionChanged and confirmed single taps onPositionReset, each posted to run on the libGDX
 * render thread.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.support.v4.widget.DrawerLayout;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.blackjack.split.SplitCallback;

/**
 * Forwards taps to the table on the libGDX thread, but only when drawer.isDrawerOpen(Gravity.RIGHT)
 * is false and the tap is outside the view's height.
 */
public class TableTapListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Package-visible so DoubleTapTask and SingleTapTask can call it from the posted runnable.
     */
    final SplitCallback table;
    private final View view;
    private final DrawerLayout drawer;

    public TableTapListener(SplitCallback table, View view, DrawerLayout drawer) {
        this.table = table;
        this.view = view;
        this.drawer = drawer;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (!drawer.isDrawerOpen(Gravity.RIGHT) && !isInTableArea(event)) {
            // obtain copies the event because the detector may recycle the original before the
            // posted runnable runs.
            Gdx.app.postRunnable(new DoubleTapTask(this, MotionEvent.obtain(event)));
        }
        // Returns false so the tap is not reported as consumed.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (!drawer.isDrawerOpen(Gravity.RIGHT) && !isInTableArea(event)) {
            Gdx.app.postRunnable(new SingleTapTask(this, MotionEvent.obtain(event)));
        }
        return false;
    }

    private boolean isInTableArea(MotionEvent event) {
        // With a view height of 200, a tap at y = 150 counts as in the area and is not forwarded,
        // while y = 250 is forwarded.
        return event.getY() < view.getHeight();
    }
}
