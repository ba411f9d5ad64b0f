/*
 * Groups a menu row's container, icon and label views as looked up by GameMenuAdapter.
 */
package com.bralevo.nativecasino.game;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MenuItemViewHolder {
    public LinearLayout container;
    public ImageView icon;
    public TextView label;
}
