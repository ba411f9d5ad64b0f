/*
 * Continue button for the race summary: a click plays the button sound, tells the game callbacks
 * the balance changed, then hides the summary dialog passed in.
 */
package com.bralevo.nativecasino.game.f.c.racesummary;

import com.bralevo.nativecasino.game.core.GameCallbacks;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.f.c.buttons.ContinueButton;

/**
 *
 * Summary Continue button
 *
 */
class SummaryContinueButton extends ContinueButton {


    /**
     * Summary group
     */
    final RaceSummaryGroup summary;

    /**
     * Game
     */
    final GameCallbacks game;


    /**
     * Constructor
     *
     * @param summary dialog
     * @param game    core
     */
    SummaryContinueButton(RaceSummaryGroup summary, GameCallbacks game) {
        this.summary = summary;
        this.game = game;
    }

    @Override
    protected void onClick() {
        GameSounds.getInstance().playButtonSpin();
        game.onBalanceChanged();
        // Only the dialog is hidden; a later setAmounts call shows it again with new values.
        summary.setVisible(false);
    }
}
