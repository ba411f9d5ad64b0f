/*
 * Finishes the limits dialog's collapse animation. Once the height reaches zero, it hides the
 * expandable menu entirely and switches the header back to the "more options" text with a down
 * arrow on its right side.
 */
package com.bralevo.nativecasino.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bralevo.nativecasino.resources.DrawableIds;
import com.bralevo.nativecasino.resources.ResourceIds;

class CollapseEndListener extends AnimatorListenerAdapter {
    final RgLimitsDialog dialog;

    CollapseEndListener(RgLimitsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.expandableMenu.setVisibility(View.GONE);
        dialog.menuHeader.setText(ResourceIds.rg_limits_selection_more_option);

        dialog.menuHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arr_down_w, 0);
    }
}
