/*
 * Continue button for the bonus summary; a click plays the button sound and hands control to the
 * callback.
 */
package com.bralevo.nativecasino.game.bonus2;

import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.f.c.buttons.ContinueButton;

class SummaryCollectButton extends ContinueButton {
    final BonusSummaryView summaryView;
    final BonusCallback callback;

    SummaryCollectButton(BonusSummaryView summaryView, BonusCallback callback) {
        this.summaryView = summaryView;
        this.callback = callback;
    }

    @Override
    protected void onClick() {
        GameSounds.getInstance().playButtonSpin();
        // onClick does not hide the summary view itself.
        callback.onDone();
    }
}
