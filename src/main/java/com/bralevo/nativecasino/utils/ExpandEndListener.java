/*
 * Runs when the limits menu's expand animation ends, switching the header to the "less options"
 * text with an up arrow; visibility is untouched because expanding already made the menu visible.
 */
package com.bralevo.nativecasino.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bralevo.nativecasino.resources.DrawableIds;
import com.bralevo.nativecasino.resources.ResourceIds;

class ExpandEndListener extends AnimatorListenerAdapter {
    final RgLimitsDialog dialog;

    ExpandEndListener(RgLimitsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.menuHeader.setText(ResourceIds.rg_limits_selection_less_option);

        dialog.menuHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arr_up_w, 0);
    }
}
