/*
 * A final holder that cannot be instantiated and re-exposes layout resource ids as constants, so
 * other code can name a layout through this class instead of through R. Each constant copies the
 * R.layout field of the same name; the class does nothing beyond holding these values.
 */
package com.bralevo.nativecasino.resources;

import casino.android.everestcasino.com.R;

/**
 * Layout ids of the dialogs and list rows, read by name from the generated R (no literal ids of
 * these layouts are pinned).
 */
public final class Layouts {
    /**
     * Constant names match the layout file names exactly, spelling included, and each line
     * compiles only while the matching layout file exists in the resources.
     */
    public static final int accept_decine_dialog_layout = R.layout.accept_decine_dialog_layout;
    public static final int baccarat_paytable_dialog = R.layout.baccarat_paytable_dialog;
    public static final int bj_paytable_dialog = R.layout.bj_paytable_dialog;
    public static final int broken_game_dialog_layout = R.layout.broken_game_dialog_layout;
    public static final int cashier_cancel_dialog_layout = R.layout.cashier_cancel_dialog_layout;
    public static final int forgot_password_dialog_layout = R.layout.forgot_password_dialog_layout;
    public static final int game_menu_item = R.layout.game_menu_item;
    public static final int holdem_paytable_dialog = R.layout.holdem_paytable_dialog;
    public static final int italian_bringmoney_dialog = R.layout.italian_bringmoney_dialog;
    public static final int limits_dialog_list_item = R.layout.limits_dialog_list_item;
    public static final int limits_selection_dialog = R.layout.limits_selection_dialog;
    /**
     * login_dialog_fragment and login_dialog_layout come from two different layout files, so they
     * are distinct ids and not aliases of each other.
     */
    public static final int login_dialog_fragment = R.layout.login_dialog_fragment;
    public static final int login_dialog_layout = R.layout.login_dialog_layout;
    public static final int ok_cancel_dialog_layout = R.layout.ok_cancel_dialog_layout;
    public static final int ok_dialog_layout = R.layout.ok_dialog_layout;
    public static final int pfr_dialog_layout = R.layout.pfr_dialog_layout;
    public static final int reality_check_dialog_layout = R.layout.reality_check_dialog_layout;
    public static final int reset_demo_balance_dialog_layout = R.layout.reset_demo_balance_dialog_layout;
    public static final int rg_player_limits_selection_dialog = R.layout.rg_player_limits_selection_dialog;
    public static final int rg_self_exclusion_popup = R.layout.rg_self_exclusion_popup;
    public static final int rg_spinner_item = R.layout.rg_spinner_item;
    public static final int roulette_paytable_dialog = R.layout.roulette_paytable_dialog;
    public static final int settings_dialog = R.layout.settings_dialog;
    public static final int settings_dialog_list_item = R.layout.settings_dialog_list_item;
    public static final int terms_and_conditions = R.layout.terms_and_conditions;
    public static final int webview_dialog = R.layout.webview_dialog;
    public static final int yes_no_dialog_layout = R.layout.yes_no_dialog_layout;

    /**
     * The constructor is private so this constant holder is never instantiated.
     */
    private Layouts() {
    }
}
