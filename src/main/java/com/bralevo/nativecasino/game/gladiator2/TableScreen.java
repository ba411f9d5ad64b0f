/*
 * Drives one slot table screen: create makes the shared TextureRenderer and starts
 * GladiatorResources loading with this object as listener, onLoadStarted builds every stage and
 * wires input, and render draws them each frame once the resources report loaded. The
 * TextureRenderer must exist before loading starts because initComponents hands it to several
 * components. While the paytable overlay is enabled it hides the table layers, but the dealer,
 * you-win, paytable and bonus layers keep drawing on top. The two schedule methods queue the
 * delayed tasks, which reach back into the dealer and animations fields.
 */
package com.bralevo.nativecasino.game.gladiator2;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.ProcessorMultiplexer;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.coliseum.SpinController;
import com.bralevo.nativecasino.game.slots.gladiator.coliseumbonus.BonusScreen;
import com.bralevo.nativecasino.game.gladiator.coliseum.ColiseumView;
import com.bralevo.nativecasino.game.gladiator.bonus.BonusGameScreen;
import com.bralevo.nativecasino.game.gladiator.paytable.PaytableScreen;
import com.bralevo.nativecasino.game.reel.animation.SymbolAnimationPlayer;
import com.bralevo.nativecasino.game.reel.animation.WinLineLayer;
import com.bralevo.nativecasino.game.gladiator.resources.texture.GladiatorTextureProvider;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

public class TableScreen extends BaseGame implements AssetLoadListener {

    private static final String TAG = TableScreen.class.getSimpleName();

    private GameStage viewport;
    private ViewController host;
    private Context context;
    private SpinController game;

    private WinLineLayer background;
    private PaytableScreen overlay;
    private ControlsStage inputHandler;


    private SymbolAnimationPlayer bettingView;
    private ColiseumView tableLayer;
    private TextureRenderer session;
    /**
     * Package-private, unlike the other components, so DelayedShowTask and DelayedLoadTask can
     * call into them from their run methods.
     */
    YouWinStage animations;
    VideoOverlay dealer;
    private BonusGameScreen hud;
    private BonusScreen messageBox;

    /**
     * The host must also be an Android Context and the controller a SpinController, or a cast
     * throws ClassCastException; no components are built here.
     */
    public TableScreen(final ViewController host, GameController gameController) {
        this.host = host;
        game = (SpinController) gameController;
        context = (Context) host;
    }

    @Override
    public void create() {
        super.create();
        // Created before loading is requested, since initComponents passes this renderer to
        // GameStage and the other views.
        session = new TextureRenderer();
        GladiatorResources.getInstance().load(this);
    }

    @Override
    public void render() {
        // Nothing is cleared or drawn until loading reports done; the fields used below are only
        // assigned in initComponents, so they must be set by then.
        if (GladiatorResources.getInstance().isLoaded()) {
            Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
            // One delta is read and shared by most stages so they advance by the same step this
            // frame.
            float deltaTime = Gdx.graphics.getDeltaTime();
            // The table is only drawn while the paytable does not cover it
            if (!overlay.isEnabled()) {
                // Each layer draws before it acts, so what a frame shows is the state left by the
                // previous frame's update.
                viewport.draw();
                viewport.act(deltaTime);


                // The renderer's pass for z-order -1 sits between the stage's draw and drawStage,
                // so it lands between those two layers.
                session.drawZOrder(-1);

                viewport.drawStage();


                messageBox.draw();
                messageBox.act(deltaTime);

                background.draw();
                background.act(deltaTime);
                inputHandler.draw();
                inputHandler.act(deltaTime);

                tableLayer.draw();
                tableLayer.act(deltaTime);
            }

            // Layers from here on draw even while the paytable is enabled, with the bonus screen
            // drawn last and so on top.
            dealer.drawFrame(0);
            animations.act(Gdx.graphics.getDeltaTime());
            animations.draw();
            overlay.act(deltaTime);
            overlay.draw();
            hud.act(deltaTime);
            hud.draw();
        }
    }

    @Override
    public void unloadResources() {
        GladiatorResources.getInstance().unload();
        SoundManager.releaseInstance();
    }

    @Override
    public void dispose() {
        // Resources and the sound singleton are released first; each component is null-checked
        // because all of them stay null until initComponents runs.
        unloadResources();
        if (dealer != null) {
            dealer.dispose();
        }
        if (bettingView != null) {
            bettingView.dispose();
        }
        if (viewport != null) {
            viewport.dispose();
        }
        if (background != null) {
            background.dispose();
        }
        if (inputHandler != null) {
            inputHandler.dispose();
        }
        if (tableLayer != null) {
            tableLayer.dispose();
        }
        if (animations != null) {
            animations.dispose();
        }
        if (messageBox != null) {
            messageBox.dispose();
        }
        if (overlay != null) {
            overlay.dispose();
        }
        if (hud != null) {
            hud.dispose();
        }
        if (session != null) {
            session.dispose();
        }
    }

    @Override
    public void onLoadStarted() {
        initComponents();
        host.onMarker(this);
        SoundManager.getInstance().playBackgroundMusic();
    }

    @Override
    public void onLoadFinished() {
        host.onServerError(500000);
    }

    @Override
    public void error(AssetDescriptor descriptor,
                                 Throwable exception) {
        // Only logs; a null exception message is concatenated as the text null.
        CoreUtils.logMessage(TAG, "Error while loading " + descriptor.fileName + " " +
                "exception: " + exception.getMessage());
    }

    public void initComponents() {
        GladiatorDimens geom = Services.getBackgroundAssets();
        GladiatorResources resources1 = GladiatorResources.getInstance();
        // Built first because GameStage takes it as a constructor argument.
        inputHandler = new ControlsStage(game, resources1,
                SoundManager.getInstance(), game.getBetOptions());

        viewport = new GameStage(game, inputHandler, context, session);
        // Win lines are laid over the reel board: the centre coordinates are truncated to int, so
        // 640.7 becomes 640, while the size stays float.
        Vector2 vector = viewport.getReelBoardCenter();
        Vector2 vector1 = viewport.getReelBoardSize();
        background = new WinLineLayer((int) vector.x, (int) vector.y,
                vector1.x, vector1.y);
        animations = new YouWinStage(resources1);

        bettingView = new SymbolAnimationPlayer(context, session, vector, game.getGameInfo());
        dealer = new VideoOverlay(context, session, geom, resources1);
        tableLayer = new ColiseumView(context, session, game.getGameInfo());
        messageBox = new BonusScreen(game);
        overlay = new PaytableScreen();
        hud = new BonusGameScreen(game, game.getGameInfo(), GladiatorTextureProvider.getInstance(), resources1);

        // Overlays get input first; the controls and the reels share the last slot
        ProcessorMultiplexer playerFocus = new ProcessorMultiplexer();
        // libGDX InputMultiplexer offers each event to its processors in order and stops at the
        // first that handles it, so the controls stage can keep a touch from reaching the reel
        // stage.
        InputMultiplexer focus = new InputMultiplexer();
        focus.addProcessor(inputHandler);
        focus.addProcessor(viewport);

        playerFocus.addProcessor(hud);
        playerFocus.addProcessor(overlay);
        playerFocus.addProcessor(tableLayer);
        playerFocus.addProcessor(messageBox);
        playerFocus.addProcessor(focus);
        // Replaces whatever input processor was set before.
        Gdx.input.setInputProcessor(playerFocus);
    }

    public GameStage getViewport() {
        return viewport;
    }

    public WinLineLayer getBackground() {
        return background;
    }

    public void toggleOverlay() {
        // While enabled, render skips the table layers; calling this twice restores the previous
        // state.
        overlay.setEnabled(!overlay.isEnabled());
    }

    public void updateHud() {
        // Passes the controller's current reel grid, so it should be called after that grid has
        // been updated.
        hud.applyCheats(game.getReelGrid());
    }

    public SymbolAnimationPlayer getBettingView() {
        return bettingView;
    }

    public ColiseumView getTableLayer() {
        return tableLayer;
    }

    public void showMessage(SpinStats model) {
        // Total and bonus win are read from the given spin stats and passed separately.
        messageBox.showWins(model.getTotalWin(), model.getBonusWin());
    }

    public void hideMessage() {
        // Disables the message stage rather than disposing it; it stays alive until dispose.
        messageBox.setEnabled(false);
    }

    public void scheduleShow(final long delayMillis,
                                    final PopupCallback listener) {
        // The timer wait is fixed at one second; delayMillis is not that wait but is handed on, so
        // scheduleShow(2000, l) waits 1 s and then calls showYouWin(2000, l).
        Timer.schedule(new DelayedShowTask(this, delayMillis, listener), 1.0f);
    }

    public void scheduleLoad(final long delayMillis,
                                    final PopupCallback callback) {
        // Same fixed one-second wait; the task then starts showBigWin on the dealer and reports
        // completion to callback through LoadCallback.
        Timer.schedule(new DelayedLoadTask(this, delayMillis, callback), 1.0f);
    }
}
