/*
 * Modal stage holding one bonus win panel centred on it, which showWins fills with amounts before
 * enabling the stage.
 */
package com.bralevo.nativecasino.game.slots.gladiator.coliseumbonus;

import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.gladiator2.ReelEventListener;

public class BonusScreen extends ModalStage {

    private BonusWinPanel bonusPanel;

    public BonusScreen(ReelEventListener listener) {
        super();
        bonusPanel = new BonusWinPanel(listener);
        addActor(bonusPanel);
        // The (int) cast snaps the centred position to whole pixels; e.g. stage width 800 and
        // panel width 301 give 249.5, stored as 249.
        bonusPanel.setPosition((float) (int) (getWidth() / 2F - bonusPanel.getWidth() / 2F),
                (float) (int) (getHeight() / 2F - bonusPanel.getHeight() / 2F));
    }

    public void showWins(long gameWin, long featureWin) {
        bonusPanel.setWins(gameWin, featureWin);
        setEnabled(true);
    }

}
