/*
 * Closes the given menu fragment, with its exit animation, when the view it is attached to is
 * clicked.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MenuFragment frag;

    CloseClickListener(MenuFragment f) {
        frag = f;
    }

    @Override
    public void onClick(View view) {
        frag.close();
    }
}
