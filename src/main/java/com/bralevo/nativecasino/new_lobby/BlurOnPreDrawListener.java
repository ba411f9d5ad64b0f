/*
 * Before a frame draws, renders the whole window into a small bitmap, blurs it with RenderScript
 * and shows it in the fragment's background view; once the fragment's blurred flag is set, later
 * pre-draws skip all of this.
 */
package com.bralevo.nativecasino.new_lobby;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.RenderScript;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import com.bralevo.nativecasino.utils.ui.BitmapBlur;

class BlurOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final BlurFragment fragment;

    BlurOnPreDrawListener(BlurFragment f) {
        fragment = f;
    }

    @Override
    public boolean onPreDraw() {
        if (!fragment.blurred) {
            fragment.blurred = true;
            DisplayMetrics metrics = new DisplayMetrics();
            fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // With a 1080x1920 display and downScale 4 the bitmap is 270x480; integer division
            // drops any remainder.
            fragment.blurBitmap = Bitmap.createBitmap(metrics.widthPixels / fragment.downScale,
                    metrics.heightPixels / fragment.downScale,
                    Bitmap.Config.ARGB_8888);
            fragment.renderScript = RenderScript.create(fragment.getActivity());
            fragment.blurBitmap.eraseColor(0);
            Canvas canvas = new Canvas(fragment.blurBitmap);
            // Scaling the canvas by 1/downScale lets the full-size decor view draw into the
            // quarter-size bitmap.
            canvas.scale(1f / fragment.downScale, 1f / fragment.downScale);
            fragment.getActivity().getWindow().getDecorView().draw(canvas);

            fragment.background.setImageBitmap(
                    BitmapBlur.renderScriptBlur(fragment.renderScript, 20, fragment.blurBitmap));
            // Destroyed only after the blurred bitmap has been handed to the image view.
            fragment.renderScript.destroy();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
