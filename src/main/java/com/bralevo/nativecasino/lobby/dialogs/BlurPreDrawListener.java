/*
 * Before the first draw it may use, renders a quarter-scale snapshot of the activity's window into
 * the fragment's image view. It writes its results back into the fragment's bitmap, renderScript
 * and imageView fields.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.RenderScript;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import com.bralevo.nativecasino.utils.ui.BitmapBlur;

class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final BlurDialogFragment fragment;

    BlurPreDrawListener(BlurDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        // The blurEnabled flag makes the capture run once. If the activity is not yet attached,
        // the flag stays false and the next pre-draw pass tries again.
        if (!this.fragment.blurEnabled) {
            Activity activity=fragment.getActivity();
            if (activity!=null) {
                this.fragment.blurEnabled=true;
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The bitmap is a quarter of the screen on each side; for example, 1080x1920 gives
                // 270x480.
                this.fragment.bitmap = Bitmap.createBitmap(metrics.widthPixels / 4,
                        metrics.heightPixels / 4, Bitmap.Config.ARGB_8888);
                this.fragment.renderScript = RenderScript.create(this.fragment.getActivity());
                this.fragment.bitmap.eraseColor(0);
                Canvas canvas = new Canvas(this.fragment.bitmap);
                // Scaling the canvas by 0.25 lets the full-size decor view draw into the
                // quarter-size bitmap.
                canvas.scale(0.25f, 0.25f);
                this.fragment.getActivity().getWindow().getDecorView().draw(canvas);
                this.fragment.imageView.setImageBitmap(BitmapBlur.renderScriptBlur(this.fragment.renderScript, 20, this.fragment.bitmap));
                this.fragment.renderScript.destroy();
            }
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
