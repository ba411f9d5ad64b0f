package com.bralevo.nativecasino.utils.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout width from one size to another (the in-game menu button grows while
 * the menu is open and shrinks back when it closes).
 */
public class WidthAnimation extends Animation {
    private final View view;
    private final float fromWidth;
    private final float toWidth;

    public WidthAnimation(View view, float fromWidth, float toWidth) {
        this.view = view;
        this.fromWidth = fromWidth;
        this.toWidth = toWidth;
        setDuration(200);
        setFillAfter(true);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
        view.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
