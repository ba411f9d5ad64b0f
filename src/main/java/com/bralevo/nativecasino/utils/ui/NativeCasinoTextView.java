package com.bralevo.nativecasino.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view: the base of the lobby's text widgets such as the clock.
 */
public class NativeCasinoTextView extends TextView {
    public NativeCasinoTextView(Context context) {
        super(context);
    }

    public NativeCasinoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeCasinoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
