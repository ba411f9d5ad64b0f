/*
 * Builds the carnival table stage: two background images, the reel board centered horizontally,
 * and a tap hint, with one shared touch listener on the top background and the board. The public
 * methods pass spin lifecycle events to the board and to the left and right panels of the
 * ControlsStage. startSpin disables the left panel's buttons, and stopSpin or resetForNextRound
 * enable them again. showOutcome hides both panels and turns on backdrop mode, and
 * resetForNextRound undoes both. scheduleReveal delays a board update by 0.1 seconds through a
 * Timer task.
 */
package com.bralevo.nativecasino.game.carnival;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.slots.SlotGameScreen;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.widget.animation.TapToStopHint;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;

/**
 * <h1>TableStage class.</h1> Stage holding the backgrounds, the reel board and the tap hint
 */
public class TableStage extends Stage{

    private ControlsStage gameState;
    private Image topBackground, bottomBackground;
    FootballBoardActor reelGrid;
    private TapToStopHint effectLayer;

    public TableStage(SlotGameScreen table, ControlsStage gameState){
        this.gameState = gameState;
        final FootballCarnivalDimens dimens = Services.getIconAssets();
        topBackground = new Image(FootballCarnivalAssets.getInstance().getTexture("football_carnival/BG1.jpg"));
        addActor(topBackground);
        // Centered horizontally and aligned to the top edge, with x cast to int so the image sits
        // on a whole pixel; for example, a 1080 screen and a 1000 wide image give x = 540 - 500 =
        // 40.
        topBackground.setPosition((int)(Gdx.graphics.getWidth()/2 - topBackground.getWidth()/2), Gdx.graphics.getHeight() - topBackground.getHeight());
        bottomBackground = new Image(FootballCarnivalAssets.getInstance().getTexture("football_carnival/BG2.jpg"));
        addActor(bottomBackground);
        bottomBackground.setPosition((int)(Gdx.graphics.getWidth()/2 - bottomBackground.getWidth()/2), 0);

        reelGrid = new FootballBoardActor(table);
        addActor(reelGrid);
        // The board is centered horizontally, and its y is half the screen height minus half the
        // slot height minus the bottom margin; for example, height 1920, slotHeight 600 and margin
        // 100 give 960 - 300 - 100 = 560.
        reelGrid.setPosition((int)(Gdx.graphics.getWidth()/2 - reelGrid.getWidth()/2), (Gdx.graphics.getHeight()/2 - dimens.slotHeight/2 - dimens.slotBottomMargin));

        effectLayer = new TapToStopHint(FootballCarnivalAssets.getInstance());
        // 2 is the top alignment
        effectLayer.setPosition(Gdx.graphics.getWidth()/2, 0, 2);
        addActor(effectLayer);

        // The same listener object is attached to both actors, so a release on either one
        // refreshes the screen's buttons.
        StageTouchListener listener = new StageTouchListener(this, table);

        topBackground.addListener(listener);
        reelGrid.addListener(listener);

        // Starts in normal mode: top background shown, bottom background hidden, and the board out
        // of free-game mode.
        setBackdropMode(false);
    }

    public void placeBet(long bet, long line, int position){
        gameState.getLeftPanel().update(bet, line,position);
    }

    public void stopReels(int[] reelSymbols){
        reelGrid.setSymbols(reelSymbols);
    }

    public void startSpin(){
        // Puts the controls into their spinning state before the board is reset. stopSpin turns
        // the handle off and enables the buttons again but does not make the panels visible; only
        // resetForNextRound does that.
        gameState.getRightPanel().activateHandle();
        gameState.getLeftPanel().hide();
        gameState.getLeftPanel().disableButtons();
        reelGrid.reset();
    }

    public void clearWins(){
        reelGrid.getBoard().endReveal();
    }

    public void stopSpin() {
        gameState.getRightPanel().hideOptions();
        gameState.getRightPanel().deactivateHandle();
        gameState.getLeftPanel().enableButtons();
    }

    public void setFastMode(boolean switchOn) {
        gameState.getRightPanel().hideOptions();
        if(switchOn) {
            gameState.getRightPanel().activateHandle();
        } else {
            gameState.getLeftPanel().enableButtons();
        }
    }

    public void showWinAnimation() { gameState.getRightPanel().hideOptions();   }

    public void lockControls(){ gameState.getLeftPanel().setVisible(false); gameState.getRightPanel().setVisible(false); }

    public void showOutcome(SpinStats game){
        // Both panels are hidden and backdrop mode is turned on before the board shows the result,
        // so the outcome appears without controls until resetForNextRound restores them.
        lockControls();
        setBackdropMode(true);
        reelGrid.updateWinDisplay(game);
    }

    public void scheduleReveal(int i){
        // Each call creates a new task, so several reel indexes can be waiting at once; each one
        // reaches the board about 0.1 seconds after its call.
        Timer.schedule(new DelayedRevealTask(this, i), 0.1f);
    }

    public void setReelSeed(long seed){                         reelGrid.setWinCounter(seed); }

    public void highlightSymbol(int j){                         reelGrid.setLinesCount(j); }

    public void resetForNextRound(){
        gameState.getLeftPanel().setVisible(true);
        gameState.getLeftPanel().enableButtons();
        gameState.getRightPanel().setVisible(true);
        setBackdropMode(false);
        gameState.getRightPanel().hideOptions();
        gameState.getRightPanel().deactivateHandle();
    }

    public void setBackdropMode(boolean visible){
        // The two backgrounds never show together: true hides the top one and shows the bottom
        // one, false does the opposite, and the board's free-game mode follows the same flag.
        topBackground.setVisible(!visible);
        bottomBackground.setVisible(visible);
        reelGrid.setFreeGameMode(visible);
    }

    public Vector2 getReelOrigin()                              { return reelGrid.getCenter(); }

    public Vector2 getReelSize()                                { return reelGrid.getOrigin(); }

    public void setEffectsVisible(boolean visible){             effectLayer.setShown(visible); }

    public SwipeCarousel getSymbolGrid(){                       return reelGrid.getBoard(); }

    public void renderStage(){
        // Draws only the board's frame, outside the normal Stage.draw pass. The camera is updated
        // first so the projection matrix is current, and nothing is drawn if the stage has no
        // batch.
        Camera camera = getViewport().getCamera();
        camera.update();
        Batch batch = getBatch();
        if (batch != null) {
            batch.setProjectionMatrix(camera.combined);
            batch.begin();
            reelGrid.drawFrame(batch);
            batch.end();
        }
    }

}
