/*
 * Undoes a hint once its dismissal or success animation ends, and is installed by GestureHintView
 * as its resetListener.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Recycles bitmaps, shifts the left margin back and hides the hint.
 */
class HintResetListener implements Animation.AnimationListener {
    final GestureHintView hint;

    HintResetListener(GestureHintView hint) {
        this.hint = hint;
    }

    public void onAnimationStart(Animation animation) {
        //empty
    }

    public void onAnimationEnd(Animation animation) {
        // The image is detached before recycling, and the margin line that follows reads
        // canvasBitmap, so both must run before the bitmap is recycled and nulled; adding half the
        // width undoes the centring in setHintText.
        hint.setImageDrawable(null);
        ((RelativeLayout.LayoutParams) hint.getLayoutParams()).leftMargin += hint.canvasBitmap.getWidth()/2;
        // With text null, updateHint and dismissHint return without drawing.
        hint.text = null;
        hint.canvasBitmap.recycle();
        hint.canvasBitmap = null;
        hint.canvas = null;
        hint.textBitmap.recycle();
        hint.textBitmap = null;
        hint.textRect.set(0, 0, 0, 0);
        // GONE is the state BubbleView.showMessage checks before it removes an old bubble.
        hint.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
        //empty
    }
}
