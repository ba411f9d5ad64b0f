/*
 * Runs the game screen. create() starts the asset load with this object as listener,
 * onLoadStarted() builds every stage and renderer in createScene(), and render() draws nothing
 * until the assets report loaded. Each frame draws layers back to front: the main stage or the
 * jackpot panel, then the TextureRenderer's z-order -1 pass clipped to the reel rectangle, then
 * win lines and controls, the video overlay, the you-win stage, the paytable and the pick-jackpot
 * panel. Input goes through a ProcessorMultiplexer that createScene fills. AwardTask and BonusTask
 * reach backgroundRenderer and autoSpinTimer through their package-private fields one second after
 * scheduleAward or scheduleBonus.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import android.content.Context;
import android.opengl.GLES20;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ProcessorMultiplexer;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;
import com.bralevo.nativecasino.game.ironman2.SlotGameScreen;
import com.bralevo.nativecasino.game.jackpot.JackpotPanel;
import com.bralevo.nativecasino.game.ironman2.screen.paytable.PaytableView;
import com.bralevo.nativecasino.game.jackpot.pick.PickJackpotPanel;
import com.bralevo.nativecasino.game.ironman2.screen.texture.GameTextureProvider;
import com.bralevo.nativecasino.game.winline.animation.VideoWinPresenter;
import com.bralevo.nativecasino.game.winline.animation.WinLineActor;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.view.reel.CheatsMenu;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

public class GameScreen  extends BaseGame implements AssetLoadListener {
    private static final String TAG = GameScreen.class.getSimpleName();
    private ViewController activity;
    private Context context;
    private SlotGameScreen game;
    private Stage stage;
    private ControlsStage model;
    private PaytableView infoPanel;
    private YouWonPanel overlay;
    private WinLineActor slotArea;
    /**
     * Package-private so BonusTask can call showWin on it; assigned in createScene.
     */
    VideoOverlay backgroundRenderer;
    private JackpotPanel scatterAnimation;
    private VideoWinPresenter winsBar;
    private ViewportRect viewport;
    private TextureRenderer soundManager;
    private GameView gameView;
    private CheatsMenu meters;
    /**
     * Package-private so AwardTask can call showYouWin on it; assigned in createScene.
     */
    YouWinStage autoSpinTimer;

    public GameScreen(ViewController host, GameController game) {
        this.activity = host;
        // The GameController must be a SlotGameScreen and the host must be a Context, or these
        // casts throw ClassCastException.
        this.game = (SlotGameScreen) game;
        this.context = (Context) host;
    }

    @Override
    public void create() {
        super.create();
        // Loading reports back to this object through onLoadStarted, onLoadFinished and error.
        IronMan2Assets.getInstance().load(this);
    }

    @Override
    public void render() {
        // Every field used below is assigned in createScene, which onLoadStarted runs, so that
        // must have happened before isLoaded() reports true.
        if(IronMan2Assets.getInstance().isLoaded()) {
            Gdx.gl.glClearColor(255.0f, 0.0f, 0.0f, 0.0f);
            Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            // While the paytable is enabled, neither the main stage nor the jackpot panel is acted
            // or drawn; the passes below still run.
            if(!infoPanel.isEnabled()) {
                // An enabled jackpot panel takes the main stage's place, and the check further
                // down also suppresses the win-line and controls layers while it is enabled.
                if (scatterAnimation.isEnabled()) {
                    scatterAnimation.act();
                    scatterAnimation.draw();
                } else {
                    stage.act(Gdx.graphics.getDeltaTime());
                    stage.draw();
                }
            }
            // The scissor test limits the z-order -1 pass to the reel rectangle set in
            // createScene. It is switched off straight after, so later layers draw across the
            // whole screen.
            GLES20.glScissor(viewport.x, viewport.y, viewport.width, viewport.height);
            GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
            soundManager.drawZOrder(-1);
            GLES20.glDisable(GLES20.GL_SCISSOR_TEST);

            //if jackpot isn't started
            if(!scatterAnimation.isEnabled()) {
                // winsBar draws with slotArea's batch before slotArea itself, so slotArea's actors
                // are drawn over it.
                winsBar.draw(slotArea.getBatch(), Gdx.graphics.getDeltaTime());
                slotArea.act(Gdx.graphics.getDeltaTime());
                slotArea.draw();

                model.act(Gdx.graphics.getDeltaTime());
                model.draw();
            }

            backgroundRenderer.drawFrame(0);

            autoSpinTimer.act(Gdx.graphics.getDeltaTime());
            autoSpinTimer.draw();

            infoPanel.act(Gdx.graphics.getDeltaTime());
            infoPanel.draw();

            meters.act(Gdx.graphics.getDeltaTime());
            meters.draw();

            // BaseGame's own render runs only after every layer here has drawn.
            super.render();
        }
    }

    @Override
    public void unloadResources() {
        IronMan2Assets.getInstance().unload();
        IronMan2Sounds.releaseInstance();
    }

    @Override
    public void dispose() {
        // Assets and sounds are released before the stages. Each field below is null-checked
        // because it is only set in createScene, which has not run if dispose comes before
        // loading.
        unloadResources();
        if(backgroundRenderer != null) {
            backgroundRenderer.dispose();
        }
        if(winsBar != null) {
            winsBar.releaseAll();
        }
        if(stage != null) {
            stage.dispose();
        }
        if(model != null) {
            model.dispose();
        }
        if(autoSpinTimer != null) {
            autoSpinTimer.dispose();
        }
        if(infoPanel != null) {
            infoPanel.dispose();
        }
        if(scatterAnimation != null) {
            scatterAnimation.dispose();
        }
        if(meters != null) {
            meters.dispose();
        }
        if(soundManager != null) {
            soundManager.dispose();
        }
    }

    @Override
    public void onLoadStarted() {
        // createScene runs before activity.onMarker(this), so the host is notified only after
        // every view exists.
        createScene();
        activity.onMarker(this);
        IronMan2Sounds.getInstance().playBackgroundMusic();
    }

    @Override
    public void onLoadFinished() {
        activity.finishGame(500000);
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        // Failures are only logged with the asset's file name and the exception message; nothing
        // is rethrown here.
        CoreUtils.logMessage(TAG, "Error while loading " + asset.fileName +
                         " exception: " + throwable.getMessage());
    }

    public void createScene() {
        stage = new Stage();
        // This one TextureRenderer is passed to the VideoOverlay, VideoWinPresenter and
        // JackpotPanel created below, and render also draws it directly.
        soundManager = new TextureRenderer();
        IronMan2Dimens dimens = Services.getTableAssets();

        model = new ControlsStage(game, IronMan2Assets.getInstance(),
                                      IronMan2Sounds.getInstance(), game.getHistory());
        model.getLeftPanel().show();

        // GameView gets the same ControlsStage, so its phase methods switch the panels that this
        // screen draws and feeds input to.
        gameView = new GameView(game, model);
        stage.addActor(gameView);

        Vector2 position = gameView.getReelsPosition();
        Vector2 slotMachineSize = gameView.getSlotSize();
        // slotArea is offset by both paddings, but the scissor rectangle only by the bottom one.
        // For reels at (100, 50) with paddingLeft 10 and paddingBottom 20, slotArea starts at
        // (110, 70) and the viewport at (100, 70). Their sizes come from getSlotSize() and from
        // the SwipeCarousel's width and height respectively.
        slotArea = new WinLineActor((int) position.x + dimens.slotPaddingLeft,
                                        (int) (position.y + dimens.slotPaddingBottom),
                                         slotMachineSize.x,
                                        slotMachineSize.y);
        viewport = new ViewportRect(this);
        viewport.x = (int) position.x;
        viewport.y = (int) (position.y + dimens.slotPaddingBottom);
        viewport.width = (int) gameView.getReelsView().getWidth();
        viewport.height = (int) gameView.getReelsView().getHeight();

        infoPanel = new PaytableView();

        autoSpinTimer = new YouWinStage(IronMan2Assets.getInstance());

        overlay = new YouWonPanel(game);
        // Added after gameView, so scene2d draws the YouWonPanel above the background and reels.
        stage.addActor(overlay);

        backgroundRenderer = new VideoOverlay(context, soundManager, dimens,
                                                  IronMan2Assets.getInstance());
        winsBar = new VideoWinPresenter(context, soundManager, position);
        scatterAnimation = new JackpotPanel(context, soundManager, game);
        meters = new PickJackpotPanel(game, game.getModel(),
                                             GameTextureProvider.getInstance(),
                                             IronMan2Assets.getInstance());
        // The three panels are added to the outer multiplexer ahead of the libGDX
        // InputMultiplexer. Inside that one, ControlsStage gets each event first, and the main
        // stage only sees it if ControlsStage returns false.
        ProcessorMultiplexer processors = new ProcessorMultiplexer();
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(model);
        multiplexer.addProcessor(stage);
        processors.addProcessor(meters);
        processors.addProcessor(infoPanel);
        processors.addProcessor(scatterAnimation);
        processors.addProcessor(multiplexer);
        Gdx.input.setInputProcessor(processors);
    }

    public void toggleInfoPanel() {
        // Flipping this also changes render: an enabled paytable stops the main stage and jackpot
        // panel from being drawn.
        infoPanel.setEnabled(!infoPanel.isEnabled());
    }

    public void updateMeters() {
        // Passes the game's current paylines to the PickJackpotPanel held in meters.
        meters.applyCheats(game.getPaylines());
    }

    public GameView getGameView() {
        return gameView;
    }

    public JackpotPanel getScatterAnimation() {
        return scatterAnimation;
    }

    public VideoWinPresenter getWinsBar() {
        return winsBar;
    }

    public WinLineActor getSlotArea() {
        return slotArea;
    }

    public void showOverlay() {
        overlay.setVisible(true);
    }

    public void scheduleAward(long win) {
        // Timer.schedule takes its delay in seconds, so the win shows one second after this call;
        // each call queues its own AwardTask.
        Timer.schedule(new AwardTask(this, win), 1.0F);
    }

    public void scheduleBonus(long bonus) {
        // Uses the same one-second delay as scheduleAward, but the amount goes to the
        // VideoOverlay's showWin.
        Timer.schedule(new BonusTask(this, bonus), 1.0F);
    }
}
