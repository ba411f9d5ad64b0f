package com.bralevo.nativecasino.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button, used for the play / demo / resume buttons of the game preview.
 */
public class NativeCasinoButton extends Button {
    public NativeCasinoButton(Context context) {
        super(context);
    }

    public NativeCasinoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeCasinoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
