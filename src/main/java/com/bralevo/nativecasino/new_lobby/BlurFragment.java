/*
 * Popup fragment that blurs the screen behind itself: every onResume registers a new pre-draw
 * listener on the activity's decor view, and onPause removes it. The listener fills blurred,
 * blurBitmap and renderScript and writes the result into background, which subclasses set in
 * onCreateView.
 */
package com.bralevo.nativecasino.new_lobby;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.renderscript.RenderScript;
import android.widget.ImageView;

public class BlurFragment extends PopupFragment {

    protected final int downScale = 4; // downscale factor of the blurred snapshot
    boolean blurred;
    protected ImageView background;
    Bitmap blurBitmap;
    RenderScript renderScript;
    private BlurOnPreDrawListener preDrawListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        blurBackground();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    protected void blurBackground() {
        android.view.ViewTreeObserver vto = getActivity().getWindow().getDecorView().getViewTreeObserver();
        // Kept in a field so that onPause removes exactly this listener; each resume replaces it
        // with a new one.
        preDrawListener = new BlurOnPreDrawListener(this);
        vto.addOnPreDrawListener(preDrawListener);
    }
}
