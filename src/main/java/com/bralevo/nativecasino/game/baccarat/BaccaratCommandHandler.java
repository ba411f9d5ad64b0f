/*
 * Runs the 3D baccarat table as a libGDX game. create starts loading the shared BaccaratAssets
 * with this handler as listener, and onLoadStarted then builds the stage, camera, scene and input.
 * A round runs through dealCards, which preloads the cards on the render thread and starts the
 * animator. Each dealt card advances a score wheel, and the end of the deal settles the round,
 * pays out and may schedule a win popup that refreshes the buttons when done.
 */
package com.bralevo.nativecasino.game.baccarat;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BaccaratDimens;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.OrbitCamera;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipSize;
import com.bralevo.nativecasino.game.animation.CardAnimator;
import com.bralevo.nativecasino.game.animation.CardDealMove;
import com.bralevo.nativecasino.game.baccarat2.BetSpot;
import com.bralevo.nativecasino.game.baccarat2.ChipsPanel;
import com.bralevo.nativecasino.game.digits.DigitWheel;
import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;
import com.bralevo.nativecasino.game.baccarat3.BaccaratGameService;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.List;

public class BaccaratCommandHandler extends BaseGame implements AssetLoadListener, AnimationListener {

    private static final String TAG = BaccaratCommandHandler.class.getSimpleName();
    // Root stage.
    private Stage stage;
    // A model batch;
    private ModelBatch modelBatch;
    /**
     * Set in onLoadStarted; render uses it every frame once assets report loaded.
     */
    public OrbitCamera camera;
    private BottomPanel bottomPanel;
    private DigitWheel rightScore;
    private DigitWheel leftScore;
    private ChipsPanel chipsPanel;
    private final ViewController viewController;
    private final BaccaratGameService gameService;
    /**
     * Package-visible so StartDealTask can hand it cards and start it; this handler receives its
     * animation callbacks.
     */
    CardAnimator animator = new CardAnimator(this);
    /**
     * Holds only BetSpot objects, cast back on each use, and is filled in buildScene.
     */
    private List betSpots = new ArrayList();
    private Context context;
    private TextureRenderer textureRenderer;
    /**
     * Both are package-visible for BigWinTask and YouWinTask, and both are created in buildScene.
     */
    VideoOverlay videoOverlay;
    YouWinStage youWinStage;
    private BaccaratDimens dimens;

    public BaccaratCommandHandler(ViewController viewController, BaccaratGameService gameService) {
        this.viewController = viewController;
        this.gameService = gameService;
        // The view controller must also be a Context, or this cast throws ClassCastException.
        this.context = (Context) viewController;
        // Chip values are set from the service's coin sizes as soon as the handler is built.
        Chip.setValues(gameService.getCoinSizes());
    }

    @Override
    public void dispose() {
        unloadResources();
        // The overlay is created only in buildScene, so it may be null here.
        if (videoOverlay != null)
            videoOverlay.dispose();
        // The stage, model batch and win stage are likewise null if onLoadStarted never ran.
        if (stage != null)
            stage.dispose();
        if (modelBatch != null)
            modelBatch.dispose();
        if (youWinStage != null)
            youWinStage.dispose();
    }

    @Override
    public void create() {
        super.create();
        BaccaratAssets.getInstance().load(this);
    }

    @Override
    public void unloadResources() {
        // Resets chip actors and then releases the asset and loader singletons; dispose calls this
        // before freeing its own objects.
        Chip.resetActors();
        BaccaratAssets.getInstance().dispose();
        BaccaratLoader.disposeInstance();
    }

    @Override
    public void render() {
        // Nothing is drawn until loading completes. This relies on camera, stage, batch, overlay
        // and win stage all being set by then, since they are dereferenced without checks.
        if (BaccaratAssets.getInstance().isLoaded()) {
            camera.update();
            // Clear the screen.
            Gdx.gl.glClearColor(255.0f, 0.0f, 0.0f, 0.0f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
            // Draw the 2D images first ....
            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();
            // ... and finalize with the 3D model.
            animator.wakeWorker();
            modelBatch.begin(camera);
            animator.render(modelBatch);
            modelBatch.end();
            // The video overlay and win stage are drawn after the 3D cards, so they appear over
            // the table; super.render runs last.
            videoOverlay.draw();
            youWinStage.act(Gdx.graphics.getDeltaTime());
            youWinStage.draw();
            super.render();
        }
    }

    @Override
    public void resize(int i, int i1) {
    }

    @Override
    public void onLoadStarted() {
        viewController.onMarker(this);
        // Create a stage.
        stage = new Stage();
        textureRenderer = new TextureRenderer();
        dimens = Services.getScreenAssets();
        // Create the orbit camera.
        camera = new OrbitCamera(
                30f,                    // -- Camera field set to 30 degrees.
                Gdx.graphics.getWidth(),    // -- Target rendering resolution.
                Gdx.graphics.getHeight(),
                45.0,
                50.0
        );
        stage.clear();
        buildScene();
        setupInput();
        // Background music and the place-bets sound start only after the scene and input are in
        // place.
        BaccaratLoader.getInstance().playBackgroundMusic();
        BaccaratLoader.getInstance().playPlaceBets();
    }

    @Override
    public void onLoadFinished() {
        viewController.finishGame(500000);
    }

    /**
     * The stage is the multiplexer's only processor, so all touches go to stage actors.
     */
    public void setupInput() {
        // Create an InputMultiplexer
        InputMultiplexer multiplexer = new InputMultiplexer();
        // Add the stage
        multiplexer.addProcessor(stage);
        // Make the multiplexer as the primary input
        // processor in the application.
        Gdx.input.setInputProcessor(multiplexer);
    }

    private void buildScene() {
        stage.clear();
        videoOverlay = new VideoOverlay(context, textureRenderer, dimens, BaccaratAssets.getInstance());
        int screenHeight = Gdx.graphics.getHeight();
        int screenWidth = Gdx.graphics.getWidth();


        Texture backgroundTexture = BaccaratAssets.getInstance().getTexture("baccarat/table_bg.jpg");
        // The background is cropped to the screen: xOffset centres it horizontally and yOffset
        // keeps its bottom part, with backgroundBottomMargin shifting the region further down.
        // E.g. a 1280x1024 texture on a 1024x768 screen gives xOffset 128 and yOffset 256.
        int xOffset = (backgroundTexture.getWidth() - screenWidth) / 2;
        int yOffset = backgroundTexture.getHeight() - screenHeight;

        // Create the background sprite.
        TextureRegion region = new TextureRegion(
                BaccaratAssets.getInstance().getTexture("baccarat/table_bg.jpg"),
                xOffset,
                yOffset + (int) dimens.backgroundBottomMargin,
                screenWidth,
                screenHeight);
        Image backgroundImage = new Image(region);
        stage.addActor(backgroundImage);
        // Each bet spot is shifted left by xOffset and by the margin so it stays over its place on
        // the cropped background; each position gets its own chip size.
        betSpots.add(new BetSpot(BaccaratLoginResponse.BaccaratBetPosition.BaccaratBetTie, ChipSize.SMALL,
                new Vector2(dimens.betTieX - xOffset, dimens.betTieY + dimens.backgroundBottomMargin), gameService));
        betSpots.add(new BetSpot(BaccaratLoginResponse.BaccaratBetPosition.BaccaratBetBankerWin, ChipSize.MIDDLE,
                new Vector2(dimens.betBankerX - xOffset, dimens.betBankerY + dimens.backgroundBottomMargin), gameService));
        betSpots.add(new BetSpot(BaccaratLoginResponse.BaccaratBetPosition.BaccaratBetPlayerWin, ChipSize.LARGE,
                new Vector2(dimens.betPlayerX - xOffset, dimens.betPlayerY + dimens.backgroundBottomMargin), gameService));
        Chip.setFactory(new ChipActorFactory(ChipSize.DEFAULT));
        chipsPanel = new ChipsPanel(betSpots);
        stage.addActor(chipsPanel);
        Image bottomBar = new Image(BaccaratAssets.getInstance().getTexture("baccarat/bottom_bar.png"));
        bottomBar.setAlign(4);
        bottomBar.setWidth(screenWidth);
        // Untouchable, so touches on the bar reach the actors beneath it.
        bottomBar.setTouchable(Touchable.disabled);
        stage.addActor(bottomBar);
        // Actors added later draw on top and are hit first, so the bet spots sit above the chips
        // panel and the bottom bar.
        for (Object betSpot : betSpots)
            stage.addActor((BetSpot) betSpot);
        bottomPanel = new BottomPanel(gameService);
        stage.addActor(bottomPanel);
        rightScore = new DigitWheel(BaccaratAssets.getInstance());
        // The right wheel mirrors the left: its right edge sits as far from the screen's right
        // edge as the left wheel's left edge sits from the left.
        rightScore.setPosition(
                Gdx.graphics.getWidth() - (dimens.scoreBalloonX - xOffset) - rightScore.getWidth(),
                dimens.scoreBalloonY);
        stage.addActor(rightScore);
        leftScore = new DigitWheel(BaccaratAssets.getInstance());
        leftScore.setPosition(dimens.scoreBalloonX - xOffset, dimens.scoreBalloonY);
        stage.addActor(leftScore);

        modelBatch = new ModelBatch();
        youWinStage = new YouWinStage(BaccaratAssets.getInstance());
    }

    @Override
    public void error(AssetDescriptor desc, Throwable e) {
        CoreUtils.logMessage(TAG, "Error while loading " + desc.fileName + " exception: " + e.getMessage());
    }

    public void dealCards(final List player, final List banker) {


        // Runs on the render thread instead of immediately; the player list goes first and the
        // banker list second.
        Gdx.app.postRunnable(
                new PreloadTask(this, player, banker)
        );
    }


    @Override
    public void onCardAnimationFinished(BaccaratCard card, Class clazz) {
        CoreUtils.logMessage(TAG, "onCardAnimationFinished " + " card = " + card);
        // Only deal moves score: a selected card advances the right wheel by its baccarat value,
        // and any other card advances the left.
        if (clazz == CardDealMove.class) {
            if (card.isSelected())
                rightScore.advance(card.getBaccaratValue(), false);
            else leftScore.advance(card.getBaccaratValue(), false);
        }
    }

    @Override
    public void onAnimationFinished(Class clazz) {
        CoreUtils.logMessage(TAG, "onAnimationFinished " + clazz.getSimpleName());
        // The end of the whole deal, not of a single card, triggers settlement.
        if (clazz == CardDealMove.class)
            settleRound();
    }

    public void applyResults(final Runnable afterDealTasks, boolean rebet, long[] bets) {
        rightScore.layoutTip();
        leftScore.layoutTip();
        for (Object betSpot1 : betSpots) {
            BetSpot betSpot = (BetSpot) betSpot1;
            // bets must hold an entry for each spot's position index; rebet doubles it, so 50
            // becomes 100.
            long val = bets[betSpot.getPosition().getIndex()];
            if (rebet)
                val *= 2;
            betSpot.setTotalBet(val);
        }
        BaccaratLoader.getInstance().playChipMove();
        bottomPanel.hideAll();
        animator.dealArc(afterDealTasks);
    }

    public void setActionsHidden(boolean visible) {
        // True hides every bottom-panel button; false shows the action buttons.
        if (visible)
            bottomPanel.hideAll();
        else bottomPanel.showActionButtons();
    }

    public void lockBetting() {
        // Locks the table: no buttons, no chip choice and no touches on any bet spot until
        // enableBets runs.
        bottomPanel.hideAll();
        chipsPanel.hideChips();
        for (Object betSpot : betSpots)
            ((BetSpot) betSpot).setTouchable(Touchable.disabled);
    }

    public void clearBets() {
        for (Object betSpot : betSpots)
            ((BetSpot) betSpot).clearChips();
        bottomPanel.hideAll();
    }

    public void resetRound() {
        this.clearBets();
        rightScore.layoutTip();
        leftScore.layoutTip();
        // Bets come back only through the EnableBetsTask given to the arc deal, which also plays
        // the place-bets sound.
        animator.dealArc(new EnableBetsTask(this));
    }

    public void resetBets() {
        // Unlike resetRound, this re-enables betting at once and leaves the score wheels alone.
        enableBets();
        clearBets();
    }

    final void enableBets() {
        // The bottom panel is not shown here; updateButtons or setActionsHidden handle it.
        chipsPanel.showChips();
        for (Object betSpot : betSpots)
            ((BetSpot) betSpot).setTouchable(Touchable.enabled);
    }

    private void settleRound() {
        long totalWin = 0;
        // amountSequence starts at 1 and is threaded through every spot, so each settle receives
        // the value the previous one returned; payouts are summed against the same result.
        int amountSequence = 1;
        for (Object betSpot : betSpots) {
            totalWin += ((BetSpot) betSpot).calculatePayout(gameService.getResult());
            amountSequence = ((BetSpot) betSpot).settle(
                    gameService.getResult(),
                    amountSequence
            );
        }
        gameService.setTotalWin(totalWin);
        gameService.applyPayout(totalWin);
        // With a bet amount of 100, a win of 800 or more gets the big-win video, 101 to 799 gets
        // the you-win popup, and 100 or less gets no popup, so the buttons update at once.
        if (totalWin >= 8 * gameService.getBetAmount()) {
            BaccaratLoader.getInstance().playWinMelody2();
            scheduleBigWin(totalWin, new BigWinDoneCallback(this));
        } else if (totalWin > gameService.getBetAmount()) {
            BaccaratLoader.getInstance().configure();
            scheduleWin(totalWin, new WinDoneCallback(this));
        } else updateButtons();
        // The service round is reset right away, before any delayed popup appears.
        gameService.resetRound();

    }

    final void updateButtons() {
        bottomPanel.updateButtonStates(gameService.canAffordBets(), gameService.canDoubleAll());
    }

    private void scheduleWin(long win, PopupCallback callback) {
        // The popup appears 1.5 seconds after settlement through libGDX's Timer.
        Timer.schedule(new YouWinTask(this, win, callback), 1.5f);
    }

    public void scheduleBigWin(long win, Callback callback) {
        Timer.schedule(new BigWinTask(this, win, callback), 1.5f);
    }

    public ViewController getViewController() {
        return viewController;
    }

    public void reduceBet(int betPosition, long delta) {
        for (Object betSpot : betSpots) {
            // Every spot with a matching position index is reduced; an unknown index changes
            // nothing.
            if (((BetSpot) betSpot).getPosition().getIndex() == betPosition)
                ((BetSpot) betSpot).reduceBet(delta);
        }
    }
}
