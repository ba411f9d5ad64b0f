/*
 * Writes three code strings into their TextViews on a BaseGameActivity; because it touches views,
 * this Runnable must run on the UI thread.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.widget.TextView;

import com.bralevo.nativecasino.R;

class SetCodeTextsTask implements Runnable {
    final BaseGameActivity activity;
    final String aamsCode, ropCode, ropDate;

    SetCodeTextsTask(BaseGameActivity activity, String aamsCode, String ropCode, String ropDate) {
        this.activity = activity;
        this.aamsCode = aamsCode;
        this.ropCode = ropCode;
        this.ropDate = ropDate;
    }

    /**
     * Each view is looked up by id and cast to TextView, so the current layout must contain all
     * three ids, or the lookup yields null and setText throws.
     */
    @Override
    public void run() {
        ((TextView) this.activity.findViewById(R.id.aams_code)).setText(this.aamsCode);
        ((TextView) this.activity.findViewById(R.id.rop_code)).setText(this.ropCode);
        ((TextView) this.activity.findViewById(R.id.rop_date)).setText(this.ropDate);
    }
}
