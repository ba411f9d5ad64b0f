/*
 * Lays out the bottom row of controls: coin selector, bet, max bet, deal and gamble buttons, all
 * sharing one click listener and placed with values from the dimensions object. As a
 * RoundStateListener it switches those controls on and off for each round state and changes the
 * deal caption between the "JOB_DEAL" and "DRAW" texts. applyBetState refreshes the coin amount
 * and bet number without changing which controls are enabled.
 */
package com.bralevo.nativecasino.game.button.panel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.gamble.BetModel;
import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.RoundStateListener;
import com.bralevo.nativecasino.game.button.ButtonClickListener;

public class BottomPanel extends Group implements RoundStateListener {
    private CoinsPanel coinsPanel;
    private BetButton betButton;
    private BetMaxButton betMaxButton;
    private DealButton dealButton;
    private GambleButton gambleButton;

    public BottomPanel(ButtonClickListener listener) {
        JacksOrBetterDimens settings = Services.getChipAssets();

        // The width is set first because the positions below are computed from getWidth.
        setWidth(settings.bottomPanelWidth);

        coinsPanel = new CoinsPanel(listener);
        addActor(coinsPanel);
        coinsPanel.setPosition(0, settings.coinsBtnY);

        betButton = new BetButton(listener);
        // Places the bet button's right edge at betBtnX.
        betButton.setPosition(settings.betBtnX - betButton.getWidth(), settings.betBtnY);
        addActor(betButton);

        betMaxButton = new BetMaxButton(listener);
        // Mirrors the bet button: with width 1000 and betBtnX 300, max bet's left edge is at 700.
        betMaxButton.setPosition(getWidth() - settings.betBtnX, settings.betBtnY);
        addActor(betMaxButton);

        dealButton = new DealButton(listener);
        // Centres the deal button at the bottom: (1000 - 200) / 2 = 400 for a 200-wide button.
        dealButton.setPosition((int)((getWidth() - dealButton.getWidth())/2), 0);
        addActor(dealButton);

        gambleButton = new GambleButton(listener);
        // Right-aligns the gamble button on the same row as the coin selector.
        gambleButton.setPosition(getWidth() - gambleButton.getWidth(), settings.coinsBtnY);
        addActor(gambleButton);

        // Disabled by default
        gambleButton.disable();
    }

    public void applyBetState(BetModel betModel) {
        // setCoins keeps the arrows disabled while the coin panel is locked, so this does not
        // re-enable them during a deal.
        coinsPanel.setCoins(betModel.createSnapshot());
        // The bet button shows the model's coin count.
        betButton.setBetNumber(betModel.getCoins());
    }

    public void disableAll() {
        // Sets the coin panel's lock as well, so later setCoins calls keep the arrows off until
        // refreshCoins.
        coinsPanel.lockCoins();
        betButton.disable();
        betMaxButton.disable();
        dealButton.disable();
        gambleButton.disable();
    }

    public void enableControls(DoubleUpController controller) {
        // refreshCoins clears the lock before it applies the snapshot, so the arrows follow the
        // snapshot's canDecrease and canIncrease again.
        coinsPanel.refreshCoins(controller.getBetModel().createSnapshot());
        betButton.enable();
        betMaxButton.enable();
        dealButton.enable();
        // Gamble is switched on here, and the callers in onStateChanged disable it again when it
        // does not apply.
        gambleButton.enable();
    }

    @Override
    public void onStateChanged(DoubleUpController controller) {
        // A state without a case here leaves every control as it was.
        switch (controller.getState()) {
            case BETTING:
                dealButton.setText(I18nManager.getInstance().translate("JOB_DEAL"));
                enableControls(controller);
                gambleButton.disable();
                break;
            case SHOWING_RESULT:
                dealButton.setText(I18nManager.getInstance().translate("JOB_DEAL"));
                enableControls(controller);
                // After a result, gamble stays enabled only while the controller reports a pending
                // amount.
                if (!controller.isPending())
                    gambleButton.disable();
                break;
            case DEALING:
                disableAll();
                dealButton.setText(I18nManager.getInstance().translate("JOB_DEAL"));
                break;
            case DEALT:
                disableAll();
                // Only deal stays enabled, now shown with the "DRAW" caption for the draw step.
                dealButton.setText(I18nManager.getInstance().translate("DRAW"));
                dealButton.enable();
                break;
            case FINISH_DEALING:
                // If any button was enabled - disable it
                disableAll();
                dealButton.setText(I18nManager.getInstance().translate("DRAW"));
                break;

        }
    }
}
