/*
 * Runs the Football Carnival game screen. create starts an asset load with this object as the
 * listener, and onLoadStarted then calls setupGameComponents, which builds every stage, layer and
 * overlay and installs them as the input processor. render skips whole frames until the assets
 * report loaded; after that it updates and draws the layers in a fixed order each frame. The reel
 * scissor rectangle limits the TextureRenderer's z-order -1 pass, and controlPanel's enabled flag,
 * flipped by toggleFastMode, hides reelsView and both overlays. The two delayed task classes read
 * the package-private reelController and winAnimator fields one second after scheduleReelStop or
 * scheduleWinShow.
 */
package com.bralevo.nativecasino.game.carnival;

import android.content.Context;
import android.opengl.GLES20;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ProcessorMultiplexer;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.table.symbols.ContextLayer;
import com.bralevo.nativecasino.game.table.symbols.WinAnimationController;
import com.bralevo.nativecasino.game.table.symbols.WinLineLayer;
import com.bralevo.nativecasino.game.football.paytable.PaytableScreen;
import com.bralevo.nativecasino.game.carnival.popup.FreeGameIntroOverlay;
import com.bralevo.nativecasino.game.carnival.popup.GameWinOverlay;
import com.bralevo.nativecasino.game.symbols.SymbolTextureProvider;
import com.bralevo.nativecasino.game.slots.SlotGameScreen;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.view.reel.CheatsMenu;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

public class FootballGameScreen extends BaseGame implements AssetLoadListener {

    private static final String TAG = FootballGameScreen.class.getSimpleName();

    /**
     * Created disabled in setupGameComponents; only enableBetButtons turns it on here.
     */
    private FreeGameIntroOverlay betPanel;

    private TextureRenderer spinController;

    private WinLineLayer reelGrid;
    private WinAnimationController effectsLayer;
    /**
     * Package-private so DelayedReelStopTask can call showYouWin on it.
     */
    YouWinStage reelController;

    private CheatsMenu infoBar;
    private ControlsStage touchHandler;
    private PaytableScreen controlPanel;
    private GameWinOverlay winPanel;
    private Context context;

    /**
     * Package-private so DelayedWinShowTask can reach it. It holds a ContextLayer.
     */
    VideoOverlay winAnimator;

    private ViewController host;
    private SlotGameScreen gameConfig;

    private TableStage reelsView;

    /**
     * Holds the reel rectangle, truncated to ints, that render passes to glScissor.
     */
    private ScissorViewport viewport;

    public FootballGameScreen(ViewController host, GameController controller) {
        this.host = host;
        // Both casts throw ClassCastException if host is not a Context or controller is not a
        // SlotGameScreen.
        this.gameConfig = (SlotGameScreen) controller;
        this.context = (Context) host;
    }

    @Override
    public void create() {
        super.create();
        spinController = new TextureRenderer();
        // Components are not built here but in the onLoadStarted callback, so render must not use
        // them before that callback has run.
        FootballCarnivalAssets.getInstance().load(this);
    }

    @Override
    public void render() {
        // Nothing below has a null check, so this guard plus onLoadStarted having run is what
        // keeps the components valid.
        if (FootballCarnivalAssets.getInstance().isLoaded()) {
            float deltaTime = Gdx.graphics.getDeltaTime();

            // While controlPanel.isEnabled() is true, reelsView and both overlays are neither
            // updated nor drawn; the other layers always run. toggleFastMode flips this flag.
            if (!controlPanel.isEnabled()) {
                reelsView.draw();
                reelsView.act(deltaTime);
            }

            // The scissor test is on only for the TextureRenderer's z-order -1 pass, clipping it
            // to the reel area.
            GLES20.glScissor(viewport.scissorX, viewport.scissorY, viewport.scissorWidth, viewport.scissorHeight);
            GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
            spinController.drawZOrder(-1);
            GLES20.glDisable(GLES20.GL_SCISSOR_TEST);

            if (!controlPanel.isEnabled()) {
                reelsView.renderStage();

                betPanel.act(deltaTime);
                betPanel.draw();

                winPanel.act(deltaTime);
                winPanel.draw();
            }

            // effectsLayer draws with reelGrid's own batch before reelGrid draws.
            effectsLayer.draw(reelGrid.getBatch(), deltaTime);
            reelGrid.draw();
            reelGrid.act(deltaTime);

            winAnimator.drawFrame(0);
            winAnimator.drawFrame(1);

            reelController.act(deltaTime);
            reelController.draw();

            touchHandler.draw();
            touchHandler.act(deltaTime);

            controlPanel.act(deltaTime);
            controlPanel.draw();

            infoBar.act(deltaTime);
            infoBar.draw();
        }
    }

    @Override
    public void unloadResources() {
        FootballCarnivalAssets.getInstance().unload();
        FootballCarnivalSounds.releaseInstance();
    }

    @Override
    public void dispose() {
        // Assets and sounds are released first, then each component that exists.
        unloadResources();
        if(winAnimator != null) {
            winAnimator.dispose();
        }
        if(effectsLayer != null ) {
            effectsLayer.release();
        }
        // controlPanel is the last of these stages that setupGameComponents creates.
        if(controlPanel != null) {
            reelsView.dispose();
            betPanel.dispose();
            winPanel.dispose();
            reelGrid.dispose();
            reelController.dispose();
            touchHandler.dispose();
            controlPanel.dispose();
            infoBar.dispose();
        }
        // spinController comes from create, not setupGameComponents, so it can exist even when the
        // stages were never built.
        if(spinController != null) {
            spinController.dispose();
        }
    }

    @Override
    public void onLoadStarted() {
        setupGameComponents();

        // The host is notified only after every component exists, and background music starts
        // after that.
        host.onMarker(this);
        FootballCarnivalSounds.getInstance().playBackgroundMusic();
    }

    @Override
    public void onLoadFinished() {
        // Passes a fixed value to the host's onServerError and changes no component.
        host.onServerError(500000);
    }

    @Override
    public void error(final AssetDescriptor asset, final Throwable throwable) {
        // Load errors are only logged and nothing is torn down or retried.
        CoreUtils.logMessage(TAG, "Error while loading " + asset.fileName + " exception: " + throwable.getMessage());
    }

    /**
     * Order matters here. touchHandler must exist before reelsView, which takes it. reelsView's
     * reel origin and size then feed reelGrid, the scissor viewport and effectsLayer, so those
     * must follow it.
     */
    public void setupGameComponents() {
        FootballCarnivalDimens imageAsset = Services.getIconAssets();
        FootballCarnivalAssets resourceContext = FootballCarnivalAssets.getInstance();

        touchHandler = new ControlsStage(gameConfig, resourceContext, FootballCarnivalSounds.getInstance(), this.gameConfig.getBetHistory());
        touchHandler.getLeftPanel().setLinesEnabled(true);

        reelsView = new TableStage(this.gameConfig, touchHandler);
        betPanel =new FreeGameIntroOverlay(this.gameConfig);
        betPanel.setEnabled(false);

        winPanel = new GameWinOverlay(this.gameConfig);
        winPanel.setEnabled(false);

        // The origin and size are truncated to ints for reelGrid's position and all four scissor
        // values, while reelGrid keeps the float width and height.
        Vector2 clucthch = reelsView.getReelOrigin();
        Vector2 bruise = reelsView.getReelSize();

        reelGrid = new WinLineLayer((int) clucthch.x,
                (int) clucthch.y,
                bruise.x,
                bruise.y);

        viewport = new ScissorViewport(this);
        viewport.scissorX        = (int) clucthch.x;
        viewport.scissorY       = (int) clucthch.y;
        viewport.scissorWidth  = (int) bruise.x;
        viewport.scissorHeight = (int) bruise.y;

        reelController = new YouWinStage(resourceContext);
        effectsLayer = new WinAnimationController(context, spinController, clucthch);

        winAnimator = new ContextLayer(context, spinController, imageAsset, resourceContext);

        infoBar  = new CheatsMenu(this.gameConfig, this.gameConfig.getCoinModel(), SymbolTextureProvider.getInstance(), resourceContext);
        controlPanel = new PaytableScreen();

        // The InputMultiplexer offers each event to touchHandler before reelsView and stops at the
        // first that handles it. That pair is added last to the outer multiplexer, after infoBar,
        // controlPanel, betPanel and winPanel.
        ProcessorMultiplexer multiplexer = new ProcessorMultiplexer();

        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(touchHandler);
        inputMultiplexer.addProcessor(reelsView);

        multiplexer.addProcessor(infoBar);
        multiplexer.addProcessor(controlPanel);
        multiplexer.addProcessor(betPanel);
        multiplexer.addProcessor(winPanel);
        multiplexer.addProcessor(inputMultiplexer);

        // Replaces whatever global input processor was set before.
        Gdx.input.setInputProcessor(multiplexer);

    }

    public TableStage getReelsActor() {
        return reelsView;
    }

    /**
     * Passes the negation of controlPanel.isEnabled(), the flag that render() checks to skip
     * reelsView and the overlays.
     */
    public void toggleFastMode() {
        controlPanel.setEnabled(!controlPanel.isEnabled());
    }

    public void refreshLines() {
        // Rebuilds infoBar from gameConfig's current payout table.
        infoBar.applyCheats(gameConfig.getPayoutTable());
    }

    public WinLineLayer getReelGrid() {
        return reelGrid;
    }

    public WinAnimationController getEffectsLayer() {
        return effectsLayer;
    }

    public void applyServerState(SpinStats spinStats) {
        // winPanel is drawn only while controlPanel is disabled, so these wins stay hidden in the
        // other state.
        winPanel.showWins(spinStats.getTotalWin(), spinStats.getBonusWin());
    }

    public void enableBetButtons() {
        betPanel.setEnabled(true);
    }

    public void scheduleReelStop(long state) {
        // The libGDX Timer delay is in seconds, so the task fires once, one second from now.
        Timer.schedule(new DelayedReelStopTask(this, state),1);
    }

    public void scheduleWinShow(long state) {
        // Fires DelayedWinShowTask once, one second from now, with state as the amount.
        Timer.schedule(new DelayedWinShowTask(this, state),1);
    }

}
