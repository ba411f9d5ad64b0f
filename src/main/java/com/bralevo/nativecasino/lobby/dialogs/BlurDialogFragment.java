package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.renderscript.RenderScript;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class BlurDialogFragment extends android.support.v4.app.DialogFragment {

    protected ImageView imageView;
    RenderScript renderScript;
    boolean blurEnabled;
    private final int blurRadius = 4;
    Bitmap bitmap;

    /**
     * The listener is attached to the activity's decor view, so it runs before each draw of the
     * whole window.
     */
    protected void installPreDrawListener() {
        final View decorView = getActivity().getWindow().getDecorView();
        final ViewTreeObserver observer = decorView.getViewTreeObserver();

        observer.addOnPreDrawListener(new BlurPreDrawListener(this));
    }

    public void dismissDialog() {
        Dialog dialog = getDialog();
        dialog.dismiss();
    }

}
