/*
 * Builds the slot game's main stage from two full-screen backgrounds, the reel board, a tap hint
 * and a jackpot presentation, and turns game-state calls into changes on the board and on the
 * overlay's left and right control panels. Most methods forward to the board or toggle panels, so
 * the order in which the game calls them decides what the player sees. setBackgroundVisible
 * switches between the base look and the bonus look. The reel animator and the jackpot
 * presentation are not stage actors, so act advances them each frame, and drawStage paints the
 * board's front layer and that presentation in one batch pass.
 */
package com.bralevo.nativecasino.game.gladiator2;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.game.coliseum.SpinController;
import com.bralevo.nativecasino.game.slots.gladiator.jackpot.JackpotPresentation;
import com.bralevo.nativecasino.game.slots.gladiator.coliseumbonus.ReelSpinner;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.widget.animation.TapToStopHint;

import java.util.ArrayList;

public class GameStage extends Stage {
    private ReelSpinner reelAnimator;
    private ControlsStage controller;
    private Image background1;
    private Image background2;
    ReelBoardView reelBoard;
    private TapToStopHint bonusEffect;
    private JackpotPresentation paylineView;
        
    /**
     * Actors are added back to front: base background, bonus background, reel board, tap hint.
     * Each centred actor is placed at half the screen size minus half its own size, cast to int so
     * it sits on whole pixels; a 1080-wide screen and a 1200-wide image give x = 540 - 600 = -60.
     */
    public GameStage(SpinController spinController, ControlsStage overlay, Context context, TextureRenderer renderer) {
        this.controller = overlay;
        reelAnimator = new ReelSpinner();
        GladiatorDimens dimens = Services.getBackgroundAssets();
        background1 = new Image(GladiatorResources.getInstance().getTexture("gladiator/BG1.png"));
        background1.setPosition((int) (Gdx.graphics.getWidth() / 2 - background1.getWidth() / 2f),
                (int) (Gdx.graphics.getHeight() / 2 - background1.getHeight() / 2f));
        addActor(background1);
        background2 = new Image(GladiatorResources.getInstance().getTexture("gladiator/BG2.png"));
        background2.setPosition((int) (Gdx.graphics.getWidth() / 2 - background2.getWidth() / 2f),
                (int) (Gdx.graphics.getHeight() / 2 - background2.getHeight() / 2f));
        addActor(background2);
        reelBoard = new ReelBoardView(spinController);
        reelBoard.setPosition((float) (int) (Gdx.graphics.getWidth() / 2 - reelBoard.getWidth() / 2f),
                (float) (int) (Gdx.graphics.getHeight() / 2 - reelBoard.getHeight() / 2f));
        addActor(reelBoard);
        bonusEffect = new TapToStopHint(GladiatorResources.getInstance());
        // Alignment 2 is libGDX Align.top, so the hint is centred horizontally on the screen with
        // its top edge at y = 0.
        bonusEffect.setPosition(Gdx.graphics.getWidth() / 2, 0.0f, 2);
        addActor(bonusEffect);
        // One listener instance serves both the base background and the reel board, so a touch
        // release on either refreshes the spin controls.
        StageInputListener inputListener = new StageInputListener(this, spinController);
        background1.addListener(inputListener);
        reelBoard.addListener(inputListener);
        // The presentation covers three reels and two gaps by three rows, starting one reel plus
        // one gap to the right of the board centre; with symbolWidth 200 and reelDistance 20 it is
        // 640 wide. It is never added as an actor, so act and drawStage must drive it.
        int width = 3 * dimens.symbolWidth + 2 * dimens.reelDistance;
        int height = 3 * dimens.symbolHeight;
        float x = reelBoard.getCenter().x + dimens.symbolWidth + dimens.reelDistance;
        float y = reelBoard.getCenter().y;
        paylineView = new JackpotPresentation((int) x, (int) y, width, height, context, renderer);
        // Starts in base mode: base background shown, bonus background hidden, board decorations
        // in their base layout.
        setBackgroundVisible(false);
    }

    public void updateSpinTimer(long currentTime, long spinStartTime, int stopDuration) {
        controller.getLeftPanel().update(currentTime, spinStartTime, stopDuration);
    }

    public void updateReelsFromIds(int[] symbols) {
        reelBoard.setSymbols(symbols);
    }

    /**
     * Hands the target stops to the board and hides both control panels; the right panel's handle
     * is activated while the left panel's buttons are disabled and hidden.
     */
    public void startReelSpin(int[] stop) {
        reelBoard.setStops(stop);
        controller.getLeftPanel().setVisible(false);
        controller.getRightPanel().setVisible(false);
        controller.getRightPanel().activateHandle();
        controller.getLeftPanel().disableButtons();
        controller.getLeftPanel().hide();
    }

    /**
     * Makes the same handle and left-panel changes as startReelSpin without touching panel
     * visibility, then resets the board.
     */
    public void stopReelsAndSpin() {
        controller.getRightPanel().activateHandle();
        controller.getLeftPanel().disableButtons();
        controller.getLeftPanel().hide();
        reelBoard.reset();
    }

    public void showReelsHint() {
        reelBoard.getBoard().endReveal();
    }

    public void startSpinAnimation() {
        controller.getRightPanel().deactivateHandle();
        controller.getRightPanel().show();
        controller.getLeftPanel().setVisible(true);
        controller.getLeftPanel().show();
    }

    /**
     * The right handle is deactivated in both cases; true hides the right panel, false shows the
     * left panel instead.
     */
    public void setReelStopEnabled(boolean can) {
        controller.getRightPanel().deactivateHandle();
        if (can) {
            controller.getRightPanel().hide();
        } else {
            controller.getLeftPanel().show();
        }
    }

    public void showBonusIntro() {
        controller.getRightPanel().hideOptions();
    }
    
    public void hideReelHighlights() {
        controller.getLeftPanel().setVisible(false);
        controller.getRightPanel().setVisible(false);
    }

    /**
     * Switches to the bonus look and fills the multiplier, free-games and credits labels from the
     * stats, then gives the scatter and wild symbols their border textures when they are non-null
     * before enabling every cell.
     */
    public void showBonusResult(SpinStats results, Symbol scatter, Symbol wild) {
        hideReelHighlights();
        setBackgroundVisible(true);
        reelBoard.showSpinResult(results);
        if (scatter != null) {
            reelBoard.getBoard().setTextures(scatter, GladiatorResources.getInstance().getTexture("gladiator/symbols/scatter_border.png"));
        }
        if (wild != null) {
            reelBoard.getBoard().setTextures(wild, GladiatorResources.getInstance().getTexture("gladiator/symbols/wild_border.png"));
        }
        reelBoard.getBoard().enableAll();
    }

    /**
     * The animator works on the board's carousel and is only ticked from act, so the reels move
     * only while this stage is acted.
     */
    public void startReels(int[] newSymbols, Symbol symbol, ArrayList list, StateCallback listener) {
        reelAnimator.start(getReelRenderer(), newSymbols, symbol, list, listener);
    }

    /**
     * The libGDX Timer runs the task once after 0.1 seconds; the task then writes freeGames into
     * the board's free-games label.
     */
    public void scheduleReelUpdate(int freeGames) {
        Timer.Task task = new ReelUpdateTask(this, freeGames);
        Timer.schedule(task, 0.1f);
    }

    public void setCreditsWon(long value) {
        reelBoard.setCreditsWon(value);
    }
    
    /**
     * Reverses showBonusResult: both panels made visible and shown, base background back, right
     * handle deactivated and all cell highlights cleared.
     */
    public void showBonusOutro() {
        controller.getLeftPanel().setVisible(true);
        controller.getLeftPanel().show();
        controller.getRightPanel().setVisible(true);
        setBackgroundVisible(false);
        controller.getRightPanel().deactivateHandle();
        controller.getRightPanel().show();
        reelBoard.getBoard().clearAll();
    }

    public void setJackpotValue(long value, boolean animated) {
        reelBoard.setJackpotValue(value, animated);
    }

    /**
     * True shows only the bonus background and puts the board in bonus mode; false does the
     * opposite, so the parameter names the mode rather than a visibility.
     */
    public void setBackgroundVisible(boolean bonus) {
        background1.setVisible(!bonus);
        background2.setVisible(bonus);
        reelBoard.setBonusMode(bonus);
    }

    public Vector2 getReelBoardCenter() {
        return reelBoard.getCenter();
    }

    public Vector2 getReelBoardSize() {
        return reelBoard.getOrigin();
    }
    
    public void setBonusEffectVisible(boolean shown) {
        bonusEffect.setShown(shown);
    }

    public SwipeCarousel getReelRenderer() {
        return reelBoard.getBoard();
    }

    public JackpotPresentation getPaylineView() {
        return paylineView;
    }

    public void showFreeGamesLabel(int freeGames) {
        reelBoard.setCell(5000L, freeGames);
    }

    /**
     * Draws only the board's front carousel layer and, when visible, the jackpot presentation,
     * using the viewport camera's combined matrix; the camera is updated first so the projection
     * is current. Nothing is drawn when the stage has no batch.
     */
    public void drawStage() {
        Camera camera = getViewport().getCamera();
        camera.update();
        Batch batch = getBatch();
        if (batch != null) {
            batch.setProjectionMatrix(camera.combined);
            batch.begin();
            reelBoard.drawBoard(batch);
            if (paylineView.isVisible()) {
                paylineView.draw(batch, 1.0f);
            }
            batch.end();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        reelAnimator.update(delta);
        paylineView.act(delta);
    }
}
