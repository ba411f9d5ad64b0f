/*
 * When a height animation ends, restores the dialog as the header's click listener, which onClick
 * cleared to ignore taps mid-animation.
 */
package com.bralevo.nativecasino.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ReattachClickListener extends AnimatorListenerAdapter {
    final RgLimitsDialog dialog;

    ReattachClickListener(RgLimitsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.menuHeader.setOnClickListener(dialog);
    }
}
