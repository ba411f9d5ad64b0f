/*
 * Groups fixed integer ids under flag-style names as public constants that other code reads by
 * name.
 */
package com.bralevo.nativecasino.resources;

/**
 * Final and holding only static fields, so it acts as a namespace that no subclass can add to.
 */
public final class FlagResources {

    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it; a
     * changed number only reaches those classes after they are recompiled.
     */
    public static final int abc_action_bar_embed_tabs = 2131361795;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131361793;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131361796;
    public static final int abc_allow_stacked_button_bar = 2131361792;
    public static final int abc_config_actionMenuItemAllCaps = 2131361797;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131361794;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131361798;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361799;
    /**
     * The values are not sorted in name order, so look a constant up by its name rather than by
     * its position.
     */
    public static final int clock_enabled = 2131361801;
    public static final int enable_cheats = 2131361802;
    public static final int enable_forgot_password = 2131361803;
    public static final int show_cashier_tabs = 2131361804;
    public static final int show_responsible_gambling_only_for_logged_user = 2131361805;
    public static final int splash_screen_progress_lobby = 2131361808;
    public static final int splash_screen_video_lobby = 2131361809;
    public static final int web_customer_support = 2131361810;
    public static final int web_forgot_password = 2131361812;
    public static final int web_login = 2131361813;

}
