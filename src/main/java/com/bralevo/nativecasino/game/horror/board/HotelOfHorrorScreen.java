/*
 * The main slot screen: create starts asset loading with this object as the listener, and
 * onLoadStarted then builds every stage and the input chain through initComponents. Until that
 * happens all stage fields are null, which is why dispose and resize check for null. Each frame,
 * render draws nothing until the assets report loaded. After that it draws either the bonus stage
 * alone or the full stack of layers from back to front. The two schedule methods queue one-second
 * Timer tasks that later call back into spinHandler or networkClient.
 */
package com.bralevo.nativecasino.game.horror.board;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ProcessorMultiplexer;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.game.hotelbonus.BonusScreen;
import com.bralevo.nativecasino.game.horror.board.line.ReelVideoPlayer;
import com.bralevo.nativecasino.game.horror.board.line.WinLineRenderer;
import com.bralevo.nativecasino.game.hohpaytable.PaytableScreen;
import com.bralevo.nativecasino.game.hotelofhorror.board.texture.TextureProvider;
import com.bralevo.nativecasino.game.hotelofhorror.network.BettingGameScreen;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.view.reel.CheatsMenu;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

/**
 * Game screen.
 */
public class HotelOfHorrorScreen extends BaseGame implements AssetLoadListener {

    /**
     * Log tag used when reporting asset load errors.
     */
    private static final String TAG = HotelOfHorrorScreen.class.getSimpleName();

    /**
     * Created in create, before loading begins, because initComponents hands it to both the reel
     * video player and the video overlay; render also draws from it at z order -1.
     */
    private TextureRenderer slotMachine;
    private ViewController activity;
    private GameStage gameBoard;
    private ControlsStage reelController;
    private PaytableScreen pauseState;
    private WinLineRenderer paylineView;
    /**
     * Package-private so that SpinResponseTask can call showYouWin on it.
     */
    YouWinStage spinHandler;
    private ReelVideoPlayer hud;
    /**
     * Package-private so that DelayedServiceTask can call showBigWin on it.
     */
    VideoOverlay networkClient;
    private CheatsMenu bonusLayer;
    private BonusScreen stage;
    /**
     * Stays null until initComponents runs, and resize uses that to skip updates made before
     * loading.
     */
    private Viewport viewport;

    private BettingGameScreen gameController;
    private Context context;

    /**
     * Both casts assume concrete types: the activity must also be an Android Context and the
     * controller a BettingGameScreen, or construction throws ClassCastException.
     */
    public HotelOfHorrorScreen(final ViewController activity, final GameController controller) {
        this.activity = activity;
        gameController = (BettingGameScreen) controller;
        context = (Context) activity;
    }

    @Override
    public void create() {
        super.create();
        slotMachine = new TextureRenderer();
        // Registers this screen as the AssetLoadListener, so onLoadStarted, onLoadFinished and
        // error are invoked by the asset loader.
        HotelOfHorrorAssets.getInstance().load(this);
    }

    @Override
    public void render() {

        if (HotelOfHorrorAssets.getInstance().isLoaded()) {

            Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

            float delta = Gdx.graphics.getDeltaTime();

            // While the bonus stage is enabled, it is the only layer drawn or updated, so every
            // other stage is frozen until the stage is disabled.
            if (stage.isEnabled()) {
                stage.act(delta);
                stage.draw();
            } else {

                // An open paytable hides the board and stops its updates, but the paytable itself
                // is still drawn further down, on top of the other layers.
                if (!pauseState.isEnabled()) {
                    gameBoard.draw();
                    gameBoard.act(delta);
                }

                slotMachine.drawZOrder(-1);

                paylineView.draw();
                paylineView.act(delta);
                networkClient.drawFrame(0);

                spinHandler.act(delta);
                spinHandler.draw();

                reelController.draw();
                reelController.act(delta);

                pauseState.act(delta);
                pauseState.draw();

                bonusLayer.act(delta);
                bonusLayer.draw();

            }
        }

    }

    @Override
    public void unloadResources() {
        HotelOfHorrorAssets.getInstance().unload();
        HotelOfHorrorSounds.disposeInstance();
    }

    @Override
    public void dispose() {
        unloadResources();
        if (networkClient != null) {
            networkClient.dispose();
        }
        if (hud != null) {
            hud.releaseAll();
        }
        // stage is the last of these stages that initComponents creates.
        if (stage != null) {
            // All of these are created in the same initComponents call, so a non-null stage means
            // each of them exists.
            reelController.dispose();
            gameBoard.dispose();
            paylineView.dispose();
            spinHandler.dispose();
            pauseState.dispose();
            bonusLayer.dispose();
            stage.dispose();
        }
        if (slotMachine != null) {
            slotMachine.dispose();
        }
    }

    @Override
    public void onLoadStarted() {
        initComponents();
        activity.onMarker(HotelOfHorrorScreen.this);
        HotelOfHorrorSounds.getInstance().playBackgroundMusic();
    }

    @Override
    public void onLoadFinished() {
        // Reports the end of loading to the activity through onServerError with a fixed code.
        activity.onServerError(500000);
    }

    @Override
    public void error(final AssetDescriptor descriptor, final Throwable e) {
        CoreUtils.logMessage(TAG, "Error while loading " + descriptor.fileName + " exception: " + e.getMessage());
    }

    /**
     * Initialize all base components.
     */
    public void initComponents() {

        HotelOfHorrorDimens dimens = Services.getAvatarAssets();

        final HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();
        final HotelOfHorrorSounds sounds = HotelOfHorrorSounds.getInstance();

        // The controls are built first because GameStage takes them as a constructor argument.
        reelController = new ControlsStage(gameController, assets, sounds, gameController.getBetOptions());
        gameBoard = new GameStage(gameController, reelController);

        // The board position is shared by the win-line renderer and the reel video player so that
        // both line up with the board.
        Vector2 boardPosition = gameBoard.getBoardPosition();
        Vector2 boardSize = gameBoard.getBoardOffset();

        // Position is truncated to int, while the size is passed as float.
        paylineView = new WinLineRenderer((int) boardPosition.x, (int) boardPosition.y, boardSize.x, boardSize.y);
        spinHandler = new YouWinStage(assets);
        hud = new ReelVideoPlayer(context, slotMachine, boardPosition);
        networkClient = new VideoOverlay(context, slotMachine, dimens, assets);

        pauseState = new PaytableScreen();
        bonusLayer = new CheatsMenu(gameController, gameController.getResultModel(), TextureProvider.getInstance(), assets);

        stage = new BonusScreen();

        // A ScreenViewport on the bonus stage's camera maps one world unit to one pixel, and
        // resize updates it.
        viewport = new ScreenViewport(stage.getCamera());
        stage.setViewport(viewport);

        // Processors are added in this order: bonus stage, cheats menu, paytable, and then the
        // controls and board grouped in an InputMultiplexer.
        ProcessorMultiplexer processors = new ProcessorMultiplexer();
        InputMultiplexer multiplexer = new InputMultiplexer();

        // A libGDX InputMultiplexer stops at the first processor that handles an event, so the
        // board only receives events the controls leave unhandled.
        multiplexer.addProcessor(reelController);
        multiplexer.addProcessor(gameBoard);

        processors.addProcessor(stage);
        processors.addProcessor(bonusLayer);
        processors.addProcessor(pauseState);
        processors.addProcessor(multiplexer);

        Gdx.input.setInputProcessor(processors);

    }

    @Override
    public void resize(final int width, final int height) {
        super.resize(width, height);
        if (viewport != null) {
            // Height and width are joined with no separator; for example, height 1080 and width
            // 1920 log as "10801920".
            CoreUtils.logMessage(null, "resize viewport " + height + width);
            // The final true re-centres the camera on the new size.
            viewport.update(width, height, true);
            stage.resizeScene(width, height);
        }
    }

    public GameStage getGameBoard() {
        return gameBoard;
    }

    public WinLineRenderer getPaylineView() {
        return paylineView;
    }

    /**
     * Each call flips the paytable, and render hides the board for as long as it is enabled.
     */
    public void togglePause() {
        pauseState.setEnabled(!pauseState.isEnabled());
    }

    public void refreshBackground() {
        bonusLayer.applyCheats(gameController.getReelGrid());
    }

    public ReelVideoPlayer getHud() {
        return hud;
    }

    public BonusScreen getStage() {
        return stage;
    }

    public void scheduleSpinResponse(final long id, final PopupCallback callback) {
        // Runs SpinResponseTask after one second, and that task forwards the id and callback to
        // showYouWin.
        Timer.schedule(new SpinResponseTask(HotelOfHorrorScreen.this, id, callback), 1);
    }

    public void scheduleNetworkCall(final long delay, final PopupCallback callback) {
        // The delay argument becomes the task's id, which is passed on to showBigWin; the timer
        // always waits one second.
        Timer.schedule(new DelayedServiceTask(HotelOfHorrorScreen.this, delay, callback), 1);
    }

}
