/*
 * Modal stage for the bonus round: a full background image with a MagicSevenScreen centred on top,
 * and every public method works through that view. Enabling the stage swaps the pending feature
 * sound for the feature ambient sound and resets the view. showPrize passes one pick result on,
 * showSummary passes saved wins and board state to restoreBonus, and showTotalWin stops the
 * ambient sound before passing the final amounts on.
 */
package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriScreen;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;

import java.util.ArrayList;

public class BonusScreen extends ModalStage {

    private MagicSevenScreen prizeView;

    public BonusScreen(FrankieDettoriScreen callback) {
        Image bg = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/bg_main.jpg"));
        addActor(bg);

        prizeView = new MagicSevenScreen(callback);
        addActor(prizeView);
        // Centre coordinates are truncated to int so the view sits on whole pixels; e.g. a
        // 1280-wide stage and a 700-wide view give x = 640 - 350 = 290.
        prizeView.setPosition((int) (getWidth() / 2.0f - prizeView.getWidth() / 2.0f), (int) (getHeight() / 2.0f - prizeView.getHeight() / 2.0f));
    }

    public int getLogoY() {
        // Taken from the view's current Y, so the logo position follows the view if it is moved
        // after construction.
        return (int) prizeView.getY() + Services.getDialogAssets().magicSevenLogoY;
    }

    @Override
    public void setEnabled(boolean vis) {
        super.setEnabled(vis);
        // Reads the enabled state after super.setEnabled has stored it; disabling adds no sound
        // change or reset here.
        if (enabled) {
            GameSounds.getInstance().stopFeaturePending();
            GameSounds.getInstance().startFeatureAmbient();
            prizeView.reset();
        }
    }

    public void showPrize(BonusPrizeInfo clickResult, ArrayList prizeWins, int clickCounter, long betPerLine, boolean prizePlaced, long lastSpiningBet) {
        prizeView.startBonus(clickResult, prizeWins, clickCounter, betPerLine, prizePlaced, lastSpiningBet);
    }

    public void showTotalWin(long gameWinAmount, long bonusWinAmount, int multiplier) {
        GameSounds.getInstance().stopFeatureAmbient();
        prizeView.showWin(gameWinAmount, bonusWinAmount, multiplier);
    }

    public void showSummary(ArrayList prizeWins, ArrayList boardUIList, int clickCounter, long betPerLine, long lastSpiningBet) {
        prizeView.restoreBonus(prizeWins, boardUIList, clickCounter, betPerLine, lastSpiningBet);
    }
}
