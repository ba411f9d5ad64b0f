/*
 * Runs the Clover Gold slot screen. create() starts asset loading with this object as listener,
 * onLoadStarted() builds every stage and wires input, and render() draws them each frame once the
 * assets report loaded. Stages are layered by draw order, and the cheats menu is painted last. Win
 * presentations are queued on the libGDX Timer as ShowResultTask or DelayedResultTask, which reach
 * back into the package-visible youWinStage and bonusVideoView fields. dispose() releases the
 * assets and each component that was created.
 */
package com.bralevo.nativecasino.game.clovergold;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ProcessorMultiplexer;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.game.spin3.SlotGameScreen;
import com.bralevo.nativecasino.game.slots.clovergold.bonus.BonusStage;
import com.bralevo.nativecasino.game.clovergold.view.reels.ReelStopStrategy;
import com.bralevo.nativecasino.game.stage.reel.BonusVideoView;
import com.bralevo.nativecasino.game.stage.reel.ReelWinAnimator;
import com.bralevo.nativecasino.game.stage.reel.WinLineRenderer;
import com.bralevo.nativecasino.game.clovergold.view.screen.PaytableScreen;
import com.bralevo.nativecasino.game.view.reel.CheatsMenu;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

public class GameScreen extends BaseGame
        implements AssetLoadListener {

    private final static String TAG = GameScreen.class.getSimpleName();
    /* Used for animation and effects */
    BonusVideoView bonusVideoView;
    /**
     * Package-private for ShowResultTask; same lifecycle as bonusVideoView.
     */
    YouWinStage youWinStage;
    /*  Used as main stages/widgets for a game */
    private GameStage gameStage;
    private WinLineRenderer winLineRenderer;
    private CheatsMenu cheatsMenu;

    private TextureRenderer renderer;
    private ReelWinAnimator reelWinAnimator;

    private BonusStage bonusStage;
    private ViewController viewController;

    private Context context;
    private SlotGameScreen slotScreen;
    private ControlsStage controlsStage;
    private PaytableScreen overlayPanel;

    /**
     * The controller must be a SlotGameScreen and the view controller an Android Context, or a
     * cast throws ClassCastException.
     */
    public GameScreen(ViewController viewController, GameController controller) {
        super();
        this.viewController = viewController;
        this.slotScreen = (SlotGameScreen) controller;
        this.context = (Context) viewController;
    }

    @Override
    public void create() {
        super.create();
        // initComponents hands this renderer to ReelWinAnimator and BonusVideoView, so create()
        // must have run before components are built.
        renderer = new TextureRenderer();
        CloverGoldAssets.getInstance().load(this);
    }

    @Override
    public void render() {
        // Until the assets report loaded, nothing is cleared, drawn or advanced.
        if (CloverGoldAssets.getInstance().isLoaded()) {
            Gdx.gl.glClear(GL20.GL_DEPTH_BUFFER_BIT | GL20.GL_COLOR_BUFFER_BIT);
            float dt = Gdx.graphics.getDeltaTime();

            // the reels are hidden while the overlay or the bonus stage is shown
            if (!overlayPanel.isEnabled() && !bonusStage.isEnabled()) {
                gameStage.draw();
                gameStage.act(dt);
            }

            // The shared renderer's -1 layer is painted above the reels and beneath the win lines
            // and every later stage.
            renderer.drawZOrder(-1);

            winLineRenderer.draw();
            winLineRenderer.act(dt);

            bonusVideoView.drawFrame(0);

            youWinStage.act(dt);
            youWinStage.draw();

            controlsStage.draw();
            controlsStage.act(dt);

            bonusStage.draw();
            bonusStage.act(dt);

            overlayPanel.act(dt);
            overlayPanel.draw();

            // Drawn last, so the cheats menu sits over every other layer.
            cheatsMenu.act(dt);
            cheatsMenu.draw();
        }
    }

    @Override
    public void unloadResources() {
        CloverGoldAssets.getInstance().unload();
        CloverGoldSounds.releaseInstance();
    }

    @Override
    public void dispose() {
        // Components are null-checked because they only exist after initComponents has run, so an
        // early dispose finds them unset.
        unloadResources();
        if (bonusVideoView != null) {
            bonusVideoView.dispose();
        }
        if (reelWinAnimator != null) {
            reelWinAnimator.releasePlayers();
        }
        if (gameStage != null) {
            gameStage.dispose();
        }
        if (controlsStage != null) {
            controlsStage.dispose();
        }
        if (winLineRenderer != null) {
            winLineRenderer.dispose();
        }
        if (youWinStage != null) {
            youWinStage.dispose();
        }
        if (bonusStage != null) {
            bonusStage.dispose();
        }
        if (overlayPanel != null) {
            overlayPanel.dispose();
        }
        if (cheatsMenu != null) {
            cheatsMenu.dispose();
        }
        if (renderer != null) {
            renderer.dispose();
        }
    }

    @Override
    public void onLoadStarted() {
        // Components are built here, after create() has made the renderer and before the view
        // controller is notified and music starts.
        initComponents();
        viewController.onMarker(this);
        CloverGoldSounds.getInstance().playBackgroundMusic();
    }

    @Override
    public void onLoadFinished() {
        viewController.finishGame(500000);
    }

    @Override
    public void error(AssetDescriptor assetDescriptor, Throwable throwable) {
        CoreUtils.logMessage(TAG, "Error while loading " + assetDescriptor.fileName + " exception: " + throwable.getMessage());
    }

    public void initComponents() {
        CloverGoldDimens dimens = Services.getFontAssets();
        CloverGoldAssets assets = CloverGoldAssets.getInstance();

        // The controls stage comes first because GameStage takes it as a constructor argument.
        controlsStage = new ControlsStage(slotScreen, assets, CloverGoldSounds.getInstance(), slotScreen.getHistory());
        gameStage = new GameStage(slotScreen, controlsStage);

        // Win lines are positioned from the reel geometry, so gameStage must exist first; the
        // center is truncated to int, while the origin keeps its floats.
        Vector2 reelsCenter = gameStage.getReelsCenter();
        Vector2 reelsOrigin = gameStage.getReelsOrigin();

        winLineRenderer = new WinLineRenderer((int) reelsCenter.x, (int) reelsCenter.y, reelsOrigin.x, reelsOrigin.y);
        youWinStage = new YouWinStage(assets);

        // Animations and videos
        reelWinAnimator = new ReelWinAnimator(context, renderer, reelsCenter);
        bonusVideoView = new BonusVideoView(context, renderer, dimens, assets);

        // BonusStage shares the same BonusVideoView instance that DelayedResultTask uses for big
        // wins.
        bonusStage = new BonusStage(bonusVideoView);

        cheatsMenu = new CheatsMenu(slotScreen, slotScreen.getSpinResultModel(), ReelStopStrategy.getInstance(), assets);
        overlayPanel = new PaytableScreen();

        ProcessorMultiplexer processor = new ProcessorMultiplexer();
        // libGDX's InputMultiplexer offers each event to the controls stage before the game stage
        // and stops at the first one that handles it.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(controlsStage);
        multiplexer.addProcessor(gameStage);

        // Added to the outer multiplexer in this order: cheats menu, paytable overlay, bonus
        // stage, then the controls/game pair as one entry.
        processor.addProcessor(cheatsMenu);
        processor.addProcessor(overlayPanel);
        processor.addProcessor(bonusStage);
        processor.addProcessor(multiplexer);

        Gdx.input.setInputProcessor(processor);
    }

    public GameStage getReelView() {
        return gameStage;
    }

    /**
     * Flips the paytable overlay's enabled state; while it is enabled, render() skips drawing and
     * advancing the reels.
     */
    public void toggleSpin() {
        overlayPanel.setEnabled(!overlayPanel.isEnabled());
    }

    /**
     * Applies the cheats menu's settings to the slot screen's current reel layout.
     */
    public void toggleAutoPlay() {
        cheatsMenu.applyCheats(slotScreen.getReelLayout());
    }

    public WinLineRenderer getWinView() {
        return winLineRenderer;
    }

    public BonusStage getBottomBar() {
        return bonusStage;
    }

    public ReelWinAnimator getEffects() {
        return reelWinAnimator;
    }

    public void scheduleResult(final long win, final PopupCallback callback) {
        // Fires once, one second from now, on the libGDX Timer; the win value reaches YouWinStage
        // through the task's time field.
        Timer.schedule(new ShowResultTask(this, win, callback), 1);
    }

    public void scheduleDelayedResult(final long win, final PopupCallback callback) {
        // Uses the same one-second delay, but the value goes to the big-win video, and the
        // callback runs when the video completes.
        Timer.schedule(new DelayedResultTask(this, win, callback), 1);
    }

}
