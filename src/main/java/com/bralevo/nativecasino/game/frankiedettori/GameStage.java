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

/**
 * Holds the background, the reels, the tap-to-stop hint and the race summary overlay. Panel state
 * is forwarded to the ControlsStage given at construction.
 */
public class GameStage extends Stage {
    FrankieDettoriReelsView reelBoard;
    private ControlsStage gameState;

    private TapToStopHint hud;
    private RaceSummaryGroup betLineOverlay;

    public GameStage(FrankieGameController activity, ControlsStage gameState) {
        this.gameState = gameState;

        // Background Image
        Image img = new Image(Assets.getInstance().getTexture("frankie_dettori/bg_main.jpg"));
        addActor(img);
        // Centres the image horizontally and lines its top up with the screen top. The cast
        // truncates to whole pixels: a 1280-wide screen and a 1024-wide image give x = 128.
        img.setPosition((int) (Gdx.graphics.getWidth() / 2 - img.getWidth() / 2), Gdx.graphics.getHeight() - img.getHeight());

        // Reel Board Image

        reelBoard = new FrankieDettoriReelsView(activity);
        addActor(reelBoard);
        // A board taller than the screen is pinned to the top edge, so its lower part falls
        // off-screen. A shorter board is centred vertically.
        if (reelBoard.getHeight() > Gdx.graphics.getHeight()) {
            reelBoard.setPosition((int) (Gdx.graphics.getWidth() / 2 - reelBoard.getWidth() / 2), (int) (Gdx.graphics.getHeight() - reelBoard.getHeight()));
        } else {
            reelBoard.setPosition((int) (Gdx.graphics.getWidth() / 2 - reelBoard.getWidth() / 2), (int) (Gdx.graphics.getHeight() / 2 - reelBoard.getHeight() / 2));
        }

        hud = new TapToStopHint(Assets.getInstance());
        hud.setPosition(Gdx.graphics.getWidth() / 2, 0, 2);
        addActor(hud);

        // taps on the background or the reels go to the controller
        StageTouchListener tl = new StageTouchListener(this, activity);
        // One listener is shared by the background and the reels. Touches on the hint or the
        // overlay never reach it.
        img.addListener(tl);
        reelBoard.addListener(tl);

        betLineOverlay = new RaceSummaryGroup(activity);
        addActor(betLineOverlay);
        betLineOverlay.setPosition((int) (Gdx.graphics.getWidth() / 2 - betLineOverlay.getWidth() / 2), (int) (Gdx.graphics.getHeight() / 2 - betLineOverlay.getHeight() / 2));
    }

    public void sendBet(long coins, long credits, int line) {
        gameState.getLeftPanel().placeBet(coins, credits, line);
    }

    public void showWinLines(int[] winLines) {
        reelBoard.showWinLines(winLines);
    }

    /**
     * Both panels are disabled and hidden, then the left one is shown again. It therefore ends
     * visible but disabled.
     */
    public void hideWinLines(int[] lineIds) {
        reelBoard.hideWinLines(lineIds);
        gameState.getLeftPanel().setEnabled(false);
        gameState.getRightPanel().setEnabled(false);
        gameState.getRightPanel().hide();
        gameState.getLeftPanel().hide();
        gameState.getLeftPanel().show();
    }

    public void resetBoard() {
        gameState.getRightPanel().hide();
        gameState.getLeftPanel().hide();
        gameState.getLeftPanel().show();
        reelBoard.reset();
    }

    public void stopReels() {
        reelBoard.getCarousel().endReveal();
    }

    public void showSpinState() {
        gameState.getRightPanel().start();
        gameState.getRightPanel().stop();
        gameState.getLeftPanel().stop();
    }

    public void showBonusState() {
        gameState.getRightPanel().showBonus();
    }

    public void setSpinning(boolean spinning) {
        gameState.getRightPanel().start();
        if (spinning) {
            gameState.getRightPanel().show();
        } else {
            gameState.getLeftPanel().stop();
        }
    }

    /**
     * Both panels are disabled before the result is handed to the reels.
     */
    public void applyResult(SpinStats result) {
        gameState.getLeftPanel().setEnabled(false);
        gameState.getRightPanel().setEnabled(false);
        reelBoard.showSpinResult(result);
    }

    /**
     * After 0.1 s, DelayedBetTask passes reelIndex to the reel view's setSpinsLeft.
     */
    public void scheduleReelStop(final int reelIndex) {
        Timer.schedule(new DelayedBetTask(this, reelIndex), 0.1f);
    }

    /**
     * The value goes to the reel view's total-win display.
     */
    public void setBalance(long totalWin) {
        reelBoard.setTotalWin(totalWin);
    }

    public void showPayline(SpinStats spinStats) {
        betLineOverlay.setAmounts(spinStats.getTotalWin(), spinStats.getBonusWin());
    }

    public void startSpin() {
        gameState.getLeftPanel().setEnabled(true);
        gameState.getLeftPanel().stop();
        gameState.getRightPanel().setEnabled(true);
        reelBoard.showMainLayout();
        gameState.getRightPanel().start();
        gameState.getRightPanel().stop();
    }

    public void startFreeSpins() {
        gameState.getLeftPanel().setEnabled(true);
        gameState.getRightPanel().setEnabled(true);
        gameState.getLeftPanel().stop();
        gameState.getRightPanel().start();
        gameState.getRightPanel().stop();
    }

    public Vector2 getReelCentre() {
        return reelBoard.getReelCentre();
    }

    public Vector2 getReelSize() {
        return reelBoard.getReelSize();
    }

    public void setHudVisible(boolean visible) {
        hud.setShown(visible);
    }

    public SwipeCarousel getReelModel() {
        return reelBoard.getCarousel();
    }
}
