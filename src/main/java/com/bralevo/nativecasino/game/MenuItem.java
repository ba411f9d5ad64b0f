/*
 * Lists the in-game menu entries, each pairing a text resource with an icon resource, where 0
 * means no icon. The enabled flag lives on the enum constants, so it is shared process-wide.
 * initEnabled sets it from a string array resource, and getEnabledItems returns the enabled
 * entries in declaration order.
 */
package com.bralevo.nativecasino.game;

import android.content.Context;

import com.bralevo.nativecasino.resources.DrawableIds;
import com.bralevo.nativecasino.resources.ListResources;
import com.bralevo.nativecasino.resources.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum MenuItem {

    PAYTABLE(ResourceIds.PAYTABLE, DrawableIds.ic_paytable),
    RULES(ResourceIds.RULES, DrawableIds.ic_rules),
    OPTIONS(ResourceIds.OPTIONS, DrawableIds.ic_options),
    RESPONSIBLE_GAMBLING(ResourceIds.RESPONSIBLE_GAMBLING, DrawableIds.ic_responsible_gambling_in_game),
    CASHIER(ResourceIds.CASHIER, DrawableIds.ic_euro),
    SELF_EXCLUSION(ResourceIds.SELF_EXCLUSION, DrawableIds.ic_hand),
    LOBBY(ResourceIds.LOBBY, DrawableIds.ic_lobby),
    CHEATS(ResourceIds.CHEATS, 0),
    ;

    final private int textRes;
    final private int iconRes;
    /**
     * Defaults to false, so getEnabledItems is empty until initEnabled or setEnabled runs.
     */
    private boolean enabled = false;

    MenuItem(int textRes, int drawableRes) {
        this.textRes = textRes;
        this.iconRes = drawableRes;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public static void initEnabled(Context context) {
        List<String> list = Arrays.asList(context.getResources().getStringArray(ListResources.game_action_bar_menu_items));
        for (MenuItem item : MenuItem.values())
            item.enabled = list.contains(item.name());
    }

    public static List getEnabledItems() {
        List list = new ArrayList(MenuItem.values().length);
        for (MenuItem item : values())
            if (item.enabled)
                list.add(item);
        return list;
    }
}
