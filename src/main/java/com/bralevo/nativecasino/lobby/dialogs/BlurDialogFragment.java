/*
 * Keeps at most one pre-draw listener attached to the host activity's decor view, and detaches it
 * when the dialog is dismissed. installPreDrawListener swaps any old listener for a new
 * BlurPreDrawListener, remembering the view it was added to. Dismissal removes that listener
 * before normal fragment dismissal runs.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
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
    private View preDrawDecorView;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    protected void installPreDrawListener() {
        final View decorView = getActivity().getWindow().getDecorView();
        final ViewTreeObserver observer = decorView.getViewTreeObserver();

        // Removing the old listener first stops repeated calls from stacking several listeners on
        // the same observer.
        removePreDrawListener();
        preDrawDecorView = decorView;
        preDrawListener = new BlurPreDrawListener(this);
        observer.addOnPreDrawListener(preDrawListener);
    }

    private void removePreDrawListener() {
        if (preDrawListener != null) {
            // The decor view saved at install time is used, so removal targets the view the
            // listener was added to even if the activity's window has since changed.
            preDrawDecorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
            preDrawDecorView = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Detaching before super.onDismiss stops the listener from firing for a dialog that is
        // closing.
        removePreDrawListener();
        super.onDismiss(dialog);
    }

    public void dismissDialog() {
        // getDialog() returns null when the fragment has no dialog, so this is only valid while
        // the dialog exists.
        Dialog dialog = getDialog();
        dialog.dismiss();
    }

}
