package com.bralevo.nativecasino.resources;

import casino.android.everestcasino.com.R;

/**
 * Style ids of the dialogs, read by name from the generated R.
 */
public final class Styles {
    public static final int Theme_CustomDialog = R.style.Theme_CustomDialog;
    public static final int LoginDialog = R.style.LoginDialog;
    public static final int Base_Theme_AppCompat_Dialog = R.style.Base_Theme_AppCompat_Dialog;

    private Styles() {
    }
}
