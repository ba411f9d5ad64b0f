/*
 * Groups fixed integer ids under list-style names as public constants.
 */
package com.bralevo.nativecasino.resources;

public final class ListResources {

    /**
     * Like FlagResources, these are compile-time constants inlined into callers; their values all
     * fall in a lower numeric range than every flag constant, so no list id equals a flag id.
     */
    public static final int game_action_bar_menu_items = 2131296261;
    public static final int rg_notice_interval_array = 2131296264;
    public static final int rg_notice_intervals = 2131296265;
    public static final int rg_self_exclusion_periods_array = 2131296266;
    public static final int rg_time_limitations = 2131296267;
    public static final int rg_time_limitations_array = 2131296268;
    public static final int settings_list_items = 2131296269;
    public static final int settings_list_items_baccarat = 2131296270;
    public static final int settings_list_items_blackjack = 2131296257;
    public static final int settings_list_items_ch = 2131296271;
    public static final int webview_headers = 2131296258;
}
