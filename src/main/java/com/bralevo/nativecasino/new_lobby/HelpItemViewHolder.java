/*
 * Holds a help row's label and arrow views so a recycled row reuses them instead of looking them
 * up again.
 */
package com.bralevo.nativecasino.new_lobby;

import android.widget.ImageView;
import android.widget.TextView;

class HelpItemViewHolder {
    TextView label;
    ImageView arrow;
}
