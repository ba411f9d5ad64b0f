/*
 * Drawer menu entries, each pairing a title string resource with an icon drawable resource. Both
 * list builders keep only entries whose constant name appears in the drawer_list_items string
 * array, and they return them in the enum's declaration order, not the array's order. The default
 * list also leaves out the responsible-gambling sub-items, Inbox, Bonus, Transactions and Logout,
 * and can drop ResponsibleGambling itself depending on a boolean resource.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;

import casino.android.everestcasino.com.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum DrawerItem {

    Settings(R.string.settings_title, R.drawable.ic_menu_settings),
    Downloads(R.string.Downloads, R.drawable.ic_menu_downloads),
    Home(R.string.Home, R.drawable.ic_menu_home),
    Options(R.string.Options, R.drawable.ic_menu_options),
    Help(R.string.Help, R.drawable.ic_menu_help),
    ResponsibleGambling(R.string.responsible_gambling, R.drawable.ic_responsible_gambling),
    RGSelfExclusion(R.string.rg_self_exclusion, R.drawable.ic_menu_responsible_gambling),
    RGRealityCheck(R.string.rg_reality_check, R.drawable.ic_menu_responsible_gambling),
    RGTimeout(R.string.rg_timeout, R.drawable.ic_menu_responsible_gambling),
    Inbox(R.string.inbox, R.drawable.ic_responsible_gambling),
    Bonus(R.string.bonus, R.drawable.ic_responsible_gambling),
    Transactions(R.string.transactions, R.drawable.ic_responsible_gambling),
    Logout(R.string.Logout, R.drawable.ic_menu_logout);

    private final int titleRes;
    private final int iconRes;

    DrawerItem(int title, int icon) {
        this.titleRes = title;
        this.iconRes = icon;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Matching is by exact, case-sensitive constant name: an array holding "Help" and "Home" in
     * that order yields [Home, Help]. Array names that match no constant are ignored, and an empty
     * array gives an empty list.
     */
    public static List<DrawerItem> getDrawerItems(Context context) {

        List<String> itemNames = Arrays.asList(context.getResources().getStringArray(R.array.drawer_list_items));
        List<DrawerItem> drawerItems = new ArrayList<>();
        for (DrawerItem item : values()) {
            if (itemNames.contains(item.name())) {
                drawerItems.add(item);
            }
        }
        return drawerItems;
    }

    public static List<DrawerItem> getDefaultDrawerItems(Context context) {
        List<String> itemNames = Arrays.asList(context.getResources().getStringArray(R.array.drawer_list_items));
        List<DrawerItem> drawerItems = new ArrayList<>();
        // The value is read from show_responsible_gambling_only_for_logged_user; when it is true,
        // ResponsibleGambling is left out of this default list.
        boolean hideSubItemsForUnloggedUser = context.getResources().getBoolean(R.bool.show_responsible_gambling_only_for_logged_user);
        for (DrawerItem item : values()) {
            // These seven entries never appear in the default list, whatever the array holds.
            if (item != RGTimeout && item != RGSelfExclusion && item != RGRealityCheck && item != Logout
                    && item != Inbox && item != Bonus && item != Transactions) {
                if (item == ResponsibleGambling && hideSubItemsForUnloggedUser) {
                    continue;
                }
                if (itemNames.contains(item.name())) {
                    drawerItems.add(item);
                }
            }
        }
        return drawerItems;
    }
}
