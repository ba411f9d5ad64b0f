package com.bralevo.nativecasino.game.horror.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.game.hotelofhorror.network.BettingGameScreen;
import com.bralevo.nativecasino.game.widget.animation.TapToStopHint;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;

/**
 * Game stage.
 */
public class GameStage extends Stage {

    private ControlsStage controller;
    private ReelPanel reelPanel;
    private TapToStopHint hud;

    /**
     * Builds the background, reels and hint. One touch listener is shared by the background and
     * the reel panel, so a touch on either reaches the screen.
     */
    public GameStage(BettingGameScreen listener, ControlsStage controller) {
        this.controller = controller;

        HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();

        //bg
        Image bg = new Image(assets.getTexture("hotel_of_horror/bg_main.jpg"));
        bg.setPosition((int) (Gdx.graphics.getWidth() / 2 - bg.getWidth() / 2), (int) (Gdx.graphics.getHeight() - bg.getHeight()));
        addActor(bg);

        //reels
        reelPanel = new ReelPanel(listener);
        // The double cast truncates the position to whole pixels before it is stored as a float.
        reelPanel.setPosition((float) (int) (Gdx.graphics.getWidth() / 2 - reelPanel.getWidth() / 2), (float) (int) (Gdx.graphics.getHeight() - reelPanel.getHeight()));
        addActor(reelPanel);

        //hud
        hud = new TapToStopHint(assets);
        hud.setPosition(Gdx.graphics.getWidth() / 2, 0.0F, 2);
        addActor(hud);

        //touch listener
        StageTouchListener touchListener = new StageTouchListener(this, listener);
        bg.addListener(touchListener);
        reelPanel.addListener(touchListener);
    }

    public void updateBalance(long format, long plus, int delay) {
        controller.getLeftPanel().update(format, plus, delay);
    }

    public void highlightSymbols(int[] winningSymbols) {
        reelPanel.setSymbols(winningSymbols);
    }

    /**
     * Shows the lines, then sets both control panels inactive and clears them. The left panel's
     * reveal is also ended.
     */
    public void showWinLines(int[] winningLines) {
        reelPanel.setStops(winningLines);
        controller.getLeftPanel().enableButtons();
        controller.getRightPanel().hideOptions();
        controller.getRightPanel().deactivateHandle();
        controller.getLeftPanel().enableButtons();
        controller.getLeftPanel().show();
    }

    /**
     * A spin starts: the handle and the bet buttons are disabled and the left panel hidden, then
     * the reels spin.
     */
    public void resetRound() {
        controller.getRightPanel().activateHandle();
        controller.getLeftPanel().disableButtons();
        controller.getLeftPanel().hide();
        reelPanel.reset();
    }

    public void startSpin() {
        controller.getRightPanel().activateHandle();
        controller.getRightPanel().activateHandle();
    }

    public void stopSpinning() {
        reelPanel.getBoard().endReveal();
    }

    /**
     * Back in betting: the handle and the bet buttons are enabled and the left panel shown.
     */
    public void startWinShow() {
        controller.getRightPanel().deactivateHandle();
        controller.getLeftPanel().enableButtons();
        controller.getLeftPanel().show();
    }

    public void enterIdle() {
        controller.getRightPanel().hideOptions();
    }

    public void setHudVisible(boolean visible) {
        hud.setShown(visible);
    }

    /**
     * Autoplay has ended: the options are put away. While the reels still spin (showResult) the
     * handle stays disabled; unless a spin or a bonus is still to come, the controls are back for
     * betting.
     */
    public void finishSpin(boolean showResult, boolean bonus) {
        controller.getRightPanel().hideOptions();
        if (showResult)
            controller.getRightPanel().activateHandle();
        if (!showResult && !bonus)
            startWinShow();
    }

    public Vector2 getBoardPosition() { return reelPanel.getCenter(); }
    public Vector2 getBoardOffset() { return reelPanel.getOrigin(); }
    public SwipeCarousel getReels() { return reelPanel.getBoard();}
}
