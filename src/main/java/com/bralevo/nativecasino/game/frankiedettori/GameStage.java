/*
 * Builds the game's scene2d stage from a background, the reel view, a tap-to-stop hint and a race
 * summary overlay, and forwards game-flow calls to the reel view and to the left and right panels
 * of a separate controls stage. Actors are added in the order background, reels, hint, overlay, so
 * the overlay is drawn above the others. Releasing a tap on the background or the reels goes
 * through StageTouchListener to the controller's auto-spin check. Reel stop timing runs through
 * DelayedBetTask on libGDX's Timer, which calls back into the package-private reelBoard field.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.frankie.core.FrankieGameController;
import com.bralevo.nativecasino.game.f.c.racesummary.RaceSummaryGroup;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.widget.animation.TapToStopHint;

public class GameStage extends Stage {
    FrankieDettoriReelsView reelBoard;
    private ControlsStage gameState;

    private TapToStopHint hud;
    private RaceSummaryGroup betLineOverlay;

    public GameStage(FrankieGameController activity, ControlsStage gameState) {
        this.gameState = gameState;

        // Background Image
        Image img = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/bg_main.jpg"));
        addActor(img);
        // Centres the image horizontally and pins its top edge to the top of the screen. For
        // example, a 1200-wide image on a 1080-wide screen gets x = 540 - 600 = -60, and an image
        // taller than the screen is cut off at the bottom.
        img.setPosition((int) (Gdx.graphics.getWidth() / 2 - img.getWidth() / 2), Gdx.graphics.getHeight() - img.getHeight());

        // Reel Board Image

        reelBoard = new FrankieDettoriReelsView(activity);
        addActor(reelBoard);
        // A board taller than the screen is aligned to the top so that its top stays visible;
        // otherwise it is centred vertically. Both branches centre it horizontally and truncate
        // the position to whole pixels.
        if (reelBoard.getHeight() > Gdx.graphics.getHeight()) {
            reelBoard.setPosition((int) (Gdx.graphics.getWidth() / 2 - reelBoard.getWidth() / 2), (int) (Gdx.graphics.getHeight() - reelBoard.getHeight()));
        } else {
            reelBoard.setPosition((int) (Gdx.graphics.getWidth() / 2 - reelBoard.getWidth() / 2), (int) (Gdx.graphics.getHeight() / 2 - reelBoard.getHeight() / 2));
        }

        hud = new TapToStopHint(FrankieDettoriAssets.getInstance());
        hud.setPosition(Gdx.graphics.getWidth() / 2, 0, 2);
        addActor(hud);

        // taps on the background or the reels go to the controller
        StageTouchListener tl = new StageTouchListener(this, activity);
        // One listener instance is shared by the background and the reel view.
        img.addListener(tl);
        reelBoard.addListener(tl);

        betLineOverlay = new RaceSummaryGroup(activity);
        addActor(betLineOverlay);
        // The overlay is centred on the screen in both directions and truncated to whole pixels.
        betLineOverlay.setPosition((int) (Gdx.graphics.getWidth() / 2 - betLineOverlay.getWidth() / 2), (int) (Gdx.graphics.getHeight() / 2 - betLineOverlay.getHeight() / 2));
    }

    public void sendBet(long coins, long credits, int line) {
        // The values are passed to the left panel's display without any change.
        gameState.getLeftPanel().update(coins, credits, line);
    }

    public void showWinLines(int[] winLines) {
        reelBoard.setSymbols(winLines);
    }

    public void hideWinLines(int[] lineIds) {
        // The stops are set on the reel view first, then the panels change state; the left panel
        // is hidden and shown again, so it ends the call visible.
        reelBoard.setStops(lineIds);
        gameState.getLeftPanel().disableButtons();
        gameState.getRightPanel().activateHandle();
        gameState.getRightPanel().activateHandle();
        gameState.getLeftPanel().hide();
        gameState.getLeftPanel().show();
    }

    public void resetBoard() {
        gameState.getRightPanel().activateHandle();
        gameState.getLeftPanel().hide();
        gameState.getLeftPanel().show();
        reelBoard.reset();
    }

    public void stopReels() {
        // Acts on the board model directly, the same object that getReelModel returns.
        reelBoard.getBoard().endReveal();
    }

    public void showSpinState() {
        gameState.getRightPanel().hideOptions();
        gameState.getRightPanel().deactivateHandle();
        gameState.getLeftPanel().enableButtons();
    }

    public void showBonusState() {
        gameState.getRightPanel().hideOptions();
    }

    public void setSpinning(boolean spinning) {
        gameState.getRightPanel().hideOptions();
        // Options are hidden in both cases. true shows the right panel, while false re-enables the
        // left panel's buttons and leaves the right panel as it is.
        if (spinning) {
            gameState.getRightPanel().show();
        } else {
            gameState.getLeftPanel().enableButtons();
        }
    }

    public void applyResult(SpinStats result) {
        // The panels are moved into the result state before the reel view receives the result.
        gameState.getLeftPanel().disableButtons();
        gameState.getRightPanel().activateHandle();
        reelBoard.showSpinResult(result);
    }

    public void scheduleReelStop(final int reelIndex) {
        // Each call queues its own DelayedBetTask, which fires once after 0.1 seconds and hands
        // reelIndex to the reel view's setSpinsLeft.
        Timer.schedule(new DelayedBetTask(this, reelIndex), 0.1f);
    }

    public void setBalance(long totalWin) {
        reelBoard.setTotalWin(totalWin);
    }

    public void showPayline(SpinStats spinStats) {
        // spinStats must not be null, since both amounts are read from it directly.
        betLineOverlay.setAmounts(spinStats.getTotalWin(), spinStats.getBonusWin());
    }

    public void startSpin() {
        gameState.getLeftPanel().enableButtons();
        gameState.getLeftPanel().enableButtons();
        gameState.getRightPanel().deactivateHandle();
        reelBoard.showMainLayout();
        gameState.getRightPanel().hideOptions();
        gameState.getRightPanel().deactivateHandle();
    }

    public void startFreeSpins() {
        gameState.getLeftPanel().enableButtons();
        gameState.getRightPanel().deactivateHandle();
        gameState.getLeftPanel().enableButtons();
        gameState.getRightPanel().hideOptions();
        gameState.getRightPanel().deactivateHandle();
    }

    public Vector2 getReelCentre() {
        return reelBoard.getCenter();
    }

    public Vector2 getReelSize() {
        return reelBoard.getOrigin();
    }

    public void setHudVisible(boolean visible) {
        hud.setShown(visible);
    }

    public SwipeCarousel getReelModel() {
        return reelBoard.getBoard();
    }
}
