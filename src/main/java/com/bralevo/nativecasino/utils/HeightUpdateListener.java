/*
 * On each animation frame, writes the animator's current integer into the expandable menu's layout
 * height and reapplies the params, so the menu follows the animation.
 */
package com.bralevo.nativecasino.utils;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RgLimitsDialog dialog;

    HeightUpdateListener(RgLimitsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        final int val = (int) valueAnimator.getAnimatedValue();
        final ViewGroup.LayoutParams layoutParams = dialog.expandableMenu.getLayoutParams();

        layoutParams.height = val;
        dialog.expandableMenu.setLayoutParams(layoutParams);
    }
}
