/*
 * Shows gesture-hint bubbles inside a RelativeLayout. One main bubble is kept in bubbleView:
 * showMessage swaps in a fresh one with text, setPercent reveals it partly, and showResult
 * dismisses it. showTemporaryMessage adds a separate bubble that is never stored. That bubble is
 * removed after its success animation, through the handler that RemoveViewOnEndListener reaches
 * here.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class BubbleView extends RelativeLayout {
	private GestureHintView bubbleView;
    /**
     * Recreated on each addBubbleView call, and RemoveViewOnEndListener posts removals through it.
     */
    Handler handler;

	public BubbleView(Context context) {
		super(context);
		addBubbleView();
	}

	private void addBubbleView() {
        DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
        bubbleView = new GestureHintView(getContext());
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starts the bubble at three quarters of the screen width and a quarter of its height,
        // e.g. 810, 480 on a 1080 x 1920 display; setHintText later rewrites the left margin from
        // the text width.
        rlp.setMargins(dm.widthPixels * 3/4, dm.heightPixels/4, 0, 0);
        bubbleView.setLayoutParams(rlp);
        addView(bubbleView);
        handler = new Handler();
	}

	public void showMessage(String text) {
        // Each call adds a new GestureHintView and points bubbleView at it, so a dismissed bubble
        // can finish its animation. The previous one is removed once that has hidden it.
        if (bubbleView.getVisibility() == GONE) {
            removeView(bubbleView);
        }
        addBubbleView();
		bubbleView.setHintText(text);
	}

	public void setPercent(float percent) {
		bubbleView.updateHint(percent, false);
	}

	public void showResult(boolean animated) {
		bubbleView.dismissHint(animated);
	}

    public void showTemporaryMessage(final String text){
        GestureHintView tempBubble = new GestureHintView(getContext());
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
        // A quarter of the width here, e.g. 270 on a 1080-pixel display; showHint's setHintText
        // then recentres the bitmap at a third or three quarters of the visible frame width.
        rlp.setMargins(dm.widthPixels/4, dm.heightPixels/4, 0, 0);
        tempBubble.setLayoutParams(rlp);
        addView(tempBubble);
        tempBubble.showHint(text, new RemoveViewOnEndListener(this, tempBubble));
    }
}
