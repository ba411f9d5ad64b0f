/*
 * Long-click handler that returns true for every long press, marking it consumed so the view does
 * no further long-click handling.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.view.View;

class ConsumingLongClickListener implements View.OnLongClickListener {
    final TermsDialog owner;

    ConsumingLongClickListener(TermsDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
