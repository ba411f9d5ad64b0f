/*
 * Scene2d stage holding the background, the reel board and a hint panel, and translating game
 * events into calls on the reel board and on the left and right panels of the controls stage
 * passed in. Actors are added back to front, so the hint panel draws over the reels and the reels
 * over the background. GameScreen reads the reel board's centre and origin from here to place its
 * pay-line renderer.
 */
package com.bralevo.nativecasino.game.slot.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.widget.animation.TapToStopHint;
import com.bralevo.nativecasino.game.bonus.flow.PyramidGame;

public class GameStage extends Stage {

    private ControlsStage model;
    private ReelBoardView reelView;
    private TapToStopHint winPanel;

    public GameStage(PyramidGame conroller, ControlsStage model) {
        this.model = model;

        Image background = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/main_bg.jpg"));
        addActor(background);
        // Centres the image and truncates to whole pixels; on a 1920-pixel-wide screen with a
        // 2048-pixel image, x = 960 - 1024 = -64, so the overflow is cropped evenly on both sides.
        background.setPosition((int) (Gdx.graphics.getWidth() / 2 - background.getWidth() / 2), (int) (Gdx.graphics.getHeight() / 2 - background.getHeight() / 2));

        reelView = new ReelBoardView(conroller);
        reelView.setPosition((int) (Gdx.graphics.getWidth() / 2 - reelView.getWidth() / 2),
                (int) (Gdx.graphics.getHeight() / 2 - reelView.getHeight() / 2));
        addActor(reelView);

        winPanel = new TapToStopHint(TempleTroveGame.getInstance());
        // Align.top makes the given point the panel's top edge, so the panel is centred
        // horizontally with its top at the bottom of the screen.
        winPanel.setPosition(Gdx.graphics.getWidth() / 2, 0, Align.top);
        addActor(winPanel);

        // One listener instance serves both actors, and the hint panel gets none.
        StageTouchListener defaultTouchListener = new StageTouchListener(this, conroller);
        background.addListener(defaultTouchListener);
        reelView.addListener(defaultTouchListener);
    }

    public void updateBalance(long totalWin, long lastRoundWin, int bet) {
        model.getLeftPanel().update(totalWin, lastRoundWin, bet);
    }

    public void showResult(int[] symbols) {
        reelView.setSymbols(symbols);
    }

    /**
     * Sets the reel stops, then leaves the right panel's options hidden and its handle inactive,
     * and the left panel's buttons enabled and shown.
     */
    public void applyResult(int[] symbols) {
        reelView.setStops(symbols);

        model.getLeftPanel().disableButtons();
        model.getRightPanel().hideOptions();

        model.getRightPanel().deactivateHandle();
        model.getLeftPanel().enableButtons();

        model.getLeftPanel().show();
    }

    public void resetRound() {
        model.getRightPanel().deactivateHandle();
        model.getLeftPanel().enableButtons();
        model.getLeftPanel().show();

        reelView.reset();
    }

    public void showBetting() {
        reelView.getBoard().endReveal();
    }

    public void startSpin() {
        model.getRightPanel().deactivateHandle();
        model.getRightPanel().deactivateHandle();
        model.getLeftPanel().enableButtons();
        model.getLeftPanel().hide();
    }

    public void setControlsEnabled(boolean enable) {
        model.getRightPanel().activateHandle();
        if (enable) {
            model.getRightPanel().deactivateHandle();
        } else {
            model.getLeftPanel().hide();
        }
    }

    public void showWinAnimation() {
        this.model.getRightPanel().hideOptions();
    }

    public Vector2 getTopPosition() {
        return reelView.getCenter();
    }

    public Vector2 getBottomPosition() {
        return reelView.getOrigin();
    }

    public void setBackgroundVisible(boolean visible) {
        winPanel.setShown(visible);
    }

    public SwipeCarousel getSoundPlayer() {
        return reelView.getBoard();
    }
}
