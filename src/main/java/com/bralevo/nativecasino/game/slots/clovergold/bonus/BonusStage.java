/*
 * Modal stage that stacks the bonus game, the result popup and the control-choice tutorial, in
 * that draw order, and passes outside calls on to them. It is disabled from construction until
 * start and again after finishRound. showResult shows the total and, five seconds later,
 * ScreenDelayTask sends onEnd.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.stage.reel.BonusVideoView;

public class BonusStage extends ModalStage implements ControlListener {
    private BonusGame game;
    private WinPopup popup;
    private TutorialGroup coinHandler;
    BonusCallback callback;

    public BonusStage(BonusVideoView stage) {
        game = new BonusGame(stage);
        addActor(game);
        popup = new WinPopup();
        addActor(popup);
        coinHandler = new TutorialGroup(this);
        addActor(coinHandler);
        setEnabled(false);
    }

    public void start(BonusCallback callback) {
        this.callback = callback;
        popup.setVisible(false);
        coinHandler.setVisible(true);
        game.begin(callback);
        setEnabled(true);
    }

    public void setMode(ControlMode mode) {
        game.setMode(mode);
    }

    /**
     * A choice in the tutorial only hides it and reports the mode to the callback; the game's
     * input mode changes only when setMode is called.
     */
    @Override
    public void onControlSelected(ControlMode mode) {
        coinHandler.setVisible(false);
        callback.onMode(mode);
    }

    public void startRound(long winTimestamp) {
        game.scheduleDrop(winTimestamp);
    }

    public void showIntro() {
        game.showIntro();
    }

    public void addCoin(long amount, boolean collected) {
        game.addCoin(amount, collected);
    }

    /**
     * The argument is shown as the prize value.
     */
    public void showWin(long winTimestamp) {
        game.showPrize(winTimestamp);
    }

    public void showResult(long amount) {
        popup.showTotal(amount);
        Timer.schedule(new ScreenDelayTask(this), 5.0f);
    }

    public void finishRound() {
        game.finish();
        setEnabled(false);
    }
}
