/*
 * Runs the slot game screen. create sizes a main stage and a seat-picker stage to landscape
 * dimensions, then starts loading GameAssets with this screen as listener. onLoadStarted either
 * builds the game at once, when a seat is already chosen, or shows the seat picker; the picker's
 * listener sets ready, and resize then builds the game. render draws the base screen alone until
 * assets load, then layers the stage, reels, picker and videos. Once the game is built it adds the
 * win stage, reel overlay, paytable and cheats overlay. One ProcessorMultiplexer gains input
 * processors as each part is created.
 */
package com.bralevo.nativecasino.game.bigwin;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ProcessorMultiplexer;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.game.bigwin.assets.EntryFactory;
import com.bralevo.nativecasino.game.bigwin.model.BigWinVideoManager;
import com.bralevo.nativecasino.game.slots.bigwin.reel.geometry.ReelGeometry;
import com.bralevo.nativecasino.game.slots.bigwin.paytable.PayTablePage;
import com.bralevo.nativecasino.game.cheats.ui.CheatsOverlay;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;
import com.bralevo.nativecasino.game.handle.HandleCallback;
import com.bralevo.nativecasino.game.handle.HandleScene;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.reel.ReelSet;
import com.bralevo.nativecasino.game.seatselect.SeatPickerStage;
import com.bralevo.nativecasino.game.spin.GameSession;
import com.bralevo.nativecasino.game.spin.SlotGameController;
import com.bralevo.nativecasino.game.spin.SpinGameActions;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelScreen extends BaseGame implements AssetLoadListener, GameSession, HandleCallback {
    private static final String LOG_TAG = WheelScreen.class.getSimpleName();

    Stage stage;
    SeatPickerStage tutorial;
    private ReelSet spinController;
    private SlotGameView reels;
    private PayTablePage overlay;
    private ViewController host;
    SlotGameController gameModel;
    private YouWinStage soundPlayer;
    private BigWinVideoManager backdrop;
    private CheatsOverlay betController;
    ProcessorMultiplexer inputRouter;
    private SlotSounds controller;
    private TextureRenderer renderer;
    private Context context;
    private Viewport viewport;
    /**
     * ready is set once a seat is chosen. reelsReady is set at the end of buildGame and guards
     * against building twice.
     */
    boolean ready = false;
    private boolean reelsReady = false;

    /**
     * The host must also be an Android Context and gameModel a SlotGameController, because both
     * casts throw otherwise.
     */
    public WheelScreen(ViewController host, GameController gameModel) {
        this.host = host;
        this.gameModel = (SlotGameController) gameModel;
        this.context = (Context) host;
    }

    @Override
    public void create() {
        super.create();

        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();
        // Forces landscape sizes: a 1080x1920 portrait screen becomes width 1920 and height 1080.
        if (width < height) {
            width = Gdx.graphics.getHeight();
            height = Gdx.graphics.getWidth();
        }

        stage = new Stage(new ScalingViewport(Scaling.stretch, width, height,
                new OrthographicCamera()));
        // The stage's stretching viewport is swapped for a ScreenViewport on the same camera;
        // resize updates only this one.
        viewport = new ScreenViewport(stage.getCamera());
        stage.setViewport(viewport);
        tutorial = new SeatPickerStage(new ScalingViewport(Scaling.stretch, width, height,
                new OrthographicCamera()));
        renderer = new TextureRenderer();

        GameAssets.getInstance().load(this);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        boolean shrink = false;
        // The check must come before viewport.update, which overwrites the stored screen height.
        // For example, going from 1080 to 900 sets shrink.
        if (height < viewport.getScreenHeight()) {
            shrink = true;
        }
        viewport.update(width, height, true);

        // Builds the game view once a seat is chosen and the screen height shrinks.
        if (ready && !reelsReady && shrink) {
            buildGame();
            tutorial.fadeOutAndHide();
            gameModel.reattachSession();
        }
    }

    @Override
    public void render() {
        // Until loading completes only the base render runs. Past this point backdrop is used
        // without a null check, so onLoadStarted must already have created it.
        if (!GameAssets.getInstance().isLoaded()) {
            super.render();
            return;
        }

        Gdx.gl.glClearColor(255, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        // The main stage is drawn only while the paytable is hidden; while it is shown, the reels
        // are neither advanced nor drawn.
        if (overlay != null && !overlay.isEnabled()) {
            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();
        }

        Batch batch = stage.getBatch();
        if (reels != null && overlay != null && !overlay.isEnabled()) {
            if (reels.isVisible()) {
                // The second argument is true only while the cheats overlay is disabled.
                spinController.advance(reels.getColor().a, !betController.isEnabled());
            } else {
                spinController.update(!betController.isEnabled());
            }

            batch.begin();
            reels.drawLayers(batch, 1.0f);
            batch.end();
        }

        tutorial.act(Gdx.graphics.getDeltaTime());
        tutorial.draw();

        backdrop.renderVideos(batch, 1.0f);

        // Before buildGame, soundPlayer, overlay and betController are still null, so only the
        // base render follows.
        if (!reelsReady) {
            super.render();
            return;
        }

        // The draw order sets the layering: win stage, then reel overlay, then paytable, then
        // cheats overlay on top.
        soundPlayer.act(Gdx.graphics.getDeltaTime());
        soundPlayer.draw();

        batch.begin();
        reels.drawOverlay(batch, 1.0f);
        batch.end();

        overlay.act(Gdx.graphics.getDeltaTime());
        overlay.draw();

        betController.act(Gdx.graphics.getDeltaTime());
        betController.draw();

        super.render();
    }

    @Override
    public void pause() {
        // Pausing releases the sounds and unloads every game asset before disposing the videos.
        unloadResources();
        if (backdrop != null) {
            backdrop.disposeVideos();
        }
    }

    @Override
    public void unloadResources() {
        SlotSounds.release();
        GameAssets.getInstance().unload();
    }

    @Override
    public void onLoadStarted() {
        BurningCherryDimens dims = Services.getButtonAssets();

        backdrop = new BigWinVideoManager(context, renderer, dims);
        inputRouter = new ProcessorMultiplexer();

        // With a seat already chosen the picker is skipped: the stage takes input, the game is
        // built and the session starts right away.
        if (gameModel.isSeatSelected()) {
            ready = true;
            inputRouter.addProcessor(stage);
            buildGame();
            gameModel.enterSession(this);
        } else {
            setupTutorial();
        }
        host.onMarker(this);

        controller = SlotSounds.getInstance();
        controller.playBackgroundMusic();

        // The multiplexer is installed last, after its first processors are in place.
        Gdx.input.setInputProcessor(inputRouter);
    }

    @Override
    public void onLoadFinished() {
        host.finishGame(500000);
    }

    @Override
    public void error(AssetDescriptor descriptor, Throwable cause) {
        // Only logs the file name and message; nothing else is done here.
        CoreUtils.logMessage(LOG_TAG, "Error while loading " + descriptor.fileName + " exception: " + cause.getMessage());
    }

    private void setupTutorial() {
        // Only initVideos runs here; buildGame later calls createVideos.
        backdrop.initVideos();
        tutorial.showSeatPicker(backdrop, new TutorialListener(this));
        inputRouter.addProcessor(tutorial);
    }

    private void buildGame() {
        SpinGameActions spinGameActions = new SpinGameActions(gameModel);
        backdrop.createVideos();

        // handleY is scaled by the screen height, while handleX, the camera distance and the cover
        // are passed through unscaled.
        float width = Services.getButtonAssets().handleX;
        float height = Services.getButtonAssets().handleY * Gdx.graphics.getHeight();
        float distance = Services.getButtonAssets().handleCameraDistance;
        float cover = Services.getButtonAssets().handleCover;

        HandleScene scene = new HandleScene(this, width, height, distance, cover);
        inputRouter.addProcessor(scene.getInputProcessor());

        reels = new SlotGameView(spinGameActions, backdrop, scene);
        stage.addActor(reels);

        ReelGeometry geometry = new ReelGeometry();

        // Eight symbol entries are built; WILD is not among them.
        List symbols = new ArrayList();
        symbols.add(EntryFactory.getInstance().createEntry(FruitSymbol.SEVEN));
        symbols.add(EntryFactory.getInstance().createEntry(FruitSymbol.WATERMELON));
        symbols.add(EntryFactory.getInstance().createEntry(FruitSymbol.GRAPE));
        symbols.add(EntryFactory.getInstance().createEntry(FruitSymbol.ORANGE));
        symbols.add(EntryFactory.getInstance().createEntry(FruitSymbol.PLUM));
        symbols.add(EntryFactory.getInstance().createEntry(FruitSymbol.LEMON));
        symbols.add(EntryFactory.getInstance().createEntry(FruitSymbol.CHERRY));
        symbols.add(EntryFactory.getInstance().createEntry(FruitSymbol.BAR));

        SlotGameController props = gameModel;
        // gameModel is passed in both as the props and as the SlotRemovalListener.
        spinController = new WheelSpinner(this, geometry, symbols, props);

        overlay = new PayTablePage();

        SlotGameController controller = gameModel;
        GameConfig properties = gameModel.getBettingModel();
        EntryFactory factory = EntryFactory.getInstance();
        GameAssets assetManager = GameAssets.getInstance();
        betController = new CheatsOverlay(controller, properties, factory, assetManager);
        inputRouter.addProcessor(betController);

        inputRouter.addProcessor(overlay);

        GameAssets assets = GameAssets.getInstance();
        soundPlayer = new YouWinStage(assets);

        // Set last, so render and toggleOverlay treat the game as built only once every part above
        // exists.
        reelsReady = true;
    }

    public void hideOverlay() {
        overlay.setEnabled(false);
    }

    public void toggleOverlay() {
        // The paytable cannot be toggled before a seat is chosen and the game is built.
        if (ready && reelsReady) {
            overlay.setEnabled(!overlay.isEnabled());
        }
    }

    public boolean isOverlayShown() {
        return overlay != null && overlay.isEnabled();
    }

    public void refreshBet() {
        betController.updateReels(gameModel.getReelSymbols());
    }

    @Override
    public SlotViewCallbacks getView() {
        return reels;
    }

    @Override
    public ReelSet getReels() {
        return spinController;
    }

    @Override
    public BigWinVideoManager getBonusController() {
        return backdrop;
    }

    /**
     * The handle callback plays the pull sound and then asks the controller to spin.
     */
    @Override
    public void onLimitReached() {
        controller.playPullHandle();
        gameModel.trySpin();
    }

    @Override
    public void onTick() {
        controller.playPullHandleClick();
    }

    public void setSoundEnabled(boolean enableSound) {
        if (enableSound) {
            SlotSounds.getInstance().playBackgroundMusic();
        } else {
            SlotSounds.getInstance().stopBackgroundMusic();
        }
    }

    /**
     * Changes the spin sound only while the reels are spinning; otherwise nothing happens.
     */
    public void setAutoPlay(boolean isAutoplay) {
        if (spinController.isSpinning()) {
            if (isAutoplay) {
                SlotSounds.getInstance().startReelSpin();
            } else {
                SlotSounds.getInstance().pauseReelSpin();
            }
        }
    }

    @Override
    public void setBalance(long amount) {
        soundPlayer.showYouWin(amount);
    }
}
