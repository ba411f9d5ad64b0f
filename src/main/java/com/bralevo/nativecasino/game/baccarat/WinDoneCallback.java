/*
 * Popup callback that settleRound supplies for an ordinary win; when the you-win popup is done, it
 * refreshes the bottom-panel button states.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class WinDoneCallback implements PopupCallback {
    final BaccaratCommandHandler owner;

    WinDoneCallback(BaccaratCommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.updateButtons();
    }
}
