/*
 * Top-level libGDX screen for the slot: create starts the asset load, onLoadStarted builds the
 * views and routes input to them, and once assets report loaded, render draws them each frame in a
 * fixed back-to-front order. Win popups are queued through scheduleSpinResult and
 * scheduleTransactionResult, which run one second later on the libGDX Timer via DelayedSpinTask
 * and DelayedRequestTask. Those tasks reach the package-private spinController and
 * transactionSender fields directly. dispose releases assets and then the views it built.
 */
package com.bralevo.nativecasino.game.slot.view;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ProcessorMultiplexer;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.TempleTroveDimens;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.view.reel.CheatsMenu;
import com.bralevo.nativecasino.game.bonus.flow.PyramidGame;
import com.bralevo.nativecasino.game.animation2.PayLineRenderer;
import com.bralevo.nativecasino.game.animation2.SymbolAnimator;
import com.bralevo.nativecasino.game.bonus3.BonusScreen;
import com.bralevo.nativecasino.game.templetrove.diamondbonus.DiamondBonusScreen;
import com.bralevo.nativecasino.game.cheats2.CheatScreen;
import com.bralevo.nativecasino.game.paytable3.PaytableScreen;
import com.bralevo.nativecasino.game.texture2.SymbolTextureProvider;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

public class GameScreen extends BaseGame implements AssetLoadListener {

    private static final String TAG = GameScreen.class.getSimpleName();


    private ViewController gameHost;
    private PyramidGame gameRoom;
    private Context context;
    private GameStage stage;
    private ControlsStage stageInput;
    private PayLineRenderer reelRenderer;
    private SymbolAnimator lineHighlighter;
    private CheatsMenu reelsView;
    private PaytableScreen soundControl;
    private BonusScreen betController;
    private DiamondBonusScreen spinHandler;
    /**
     * Created in create, before loading starts, because SymbolAnimator, DiamondBonusScreen and
     * VideoOverlay all take it when the views are built.
     */
    private TextureRenderer sessionClock;
    YouWinStage spinController;
    VideoOverlay transactionSender;


    /**
     * Both arguments are cast: gameHost must also be an Android Context and gameRoom a
     * PyramidGame, or construction throws ClassCastException.
     */
    public GameScreen(ViewController gameHost, GameController gameRoom) {
        this.gameHost = gameHost;
        this.gameRoom = (PyramidGame) gameRoom;
        this.context = (Context) gameHost;
    }

    @Override
    public void create() {
        super.create();

        sessionClock = new TextureRenderer();
        TempleTroveGame.getInstance().load(this);
    }

    @Override
    public void render() {

        // The view fields are assigned only in createGameViews, and nothing here runs until the
        // asset singleton reports loaded.
        if (TempleTroveGame.getInstance().isLoaded()) {
            // While the paytable screen is enabled, the game stage and the two bonus screens are
            // neither drawn nor advanced, and the overlay's layer 1 is skipped.
            if (!soundControl.isEnabled()) {
                stage.draw();
                stage.act(Gdx.graphics.getDeltaTime());
            }

            // Layers are drawn in call order, each over the last; the overlay is drawn at layer 0
            // beneath the win stage and controls, and at layer 1 above the bonus screens.
            sessionClock.drawZOrder(-1);



            lineHighlighter.draw(reelRenderer.getBatch());

            reelRenderer.act(Gdx.graphics.getDeltaTime());
            reelRenderer.draw();

            transactionSender.drawFrame(0);



            spinController.act(Gdx.graphics.getDeltaTime());
            spinController.draw();

            stageInput.draw();
            stageInput.act(Gdx.graphics.getDeltaTime());

            if (!soundControl.isEnabled()) {
                betController.draw();
                betController.act(Gdx.graphics.getDeltaTime());

                spinHandler.draw();
                spinHandler.act(Gdx.graphics.getDeltaTime());

                transactionSender.drawFrame(1);
            }

            // The paytable and cheat screens always draw last, so they cover everything else.
            soundControl.act(Gdx.graphics.getDeltaTime());
            soundControl.draw();

            reelsView.act(Gdx.graphics.getDeltaTime());
            reelsView.draw();

        }
    }

    @Override
    public void unloadResources() {
        TempleTroveGame.getInstance().unload();
        SlotSoundManager.releaseInstance();
    }

    @Override
    public void dispose() {

        // Assets are released first; each view field may still be null if createGameViews never
        // ran, hence the checks.
        unloadResources();
        if (transactionSender != null) {
            transactionSender.dispose();
        }
        if (lineHighlighter != null) {
            lineHighlighter.releaseAll();
        }
        if (stage != null) {
            stage.dispose();
        }
        if (stageInput != null) {
            stageInput.dispose();
        }
        if (reelRenderer != null) {
            reelRenderer.dispose();
        }
        if (spinController != null) {
            spinController.dispose();
        }
        if (betController != null) {
            betController.dispose();
        }
        if (spinHandler != null) {
            spinHandler.dispose();
        }
        if (soundControl != null) {
            soundControl.dispose();
        }
        if (reelsView != null) {
            reelsView.dispose();
        }
    }

    @Override
    public void onLoadStarted() {
        createGameViews();

        // The views exist before the host is handed this screen.
        gameHost.onMarker(this);

        SlotSoundManager.getInstance().playBackgroundMusic();
    }

    @Override
    public void onLoadFinished() {

        gameHost.onServerError(50000 * 10);
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        // Load errors are only logged, and loading is not stopped here.
        CoreUtils.logMessage(TAG, "Error while loading " + asset.fileName + " exception: " + throwable.getMessage());
    }

    public void createGameViews() {
        TempleTroveDimens soundAssets = Services.getSoundAssets();
        TempleTroveGame assets = TempleTroveGame.getInstance();

        // Order matters: the controls stage is passed into GameStage, and the stage must exist
        // before its reel positions are read for the pay-line renderer and symbol animator.
        stageInput = new ControlsStage(gameRoom, assets, SlotSoundManager.getInstance(), gameRoom.getHistory());
        stage = new GameStage(gameRoom, stageInput);

        Vector2 topPos = stage.getTopPosition();
        Vector2 bottomPos = stage.getBottomPosition();


        reelRenderer = new PayLineRenderer((int) (topPos.x), (int) (topPos.y), bottomPos.x, bottomPos.y);

        spinController = new YouWinStage(assets);
        lineHighlighter = new SymbolAnimator(context, sessionClock, topPos);
        reelsView = new CheatScreen(gameRoom, gameRoom.getConfig(), SymbolTextureProvider.getInstance(), assets);
        betController = new BonusScreen();
        spinHandler = new DiamondBonusScreen(context, sessionClock);

        soundControl = new PaytableScreen();
        transactionSender = new VideoOverlay(context, sessionClock, soundAssets, assets);

        ProcessorMultiplexer handler = new ProcessorMultiplexer();
        InputMultiplexer inputMultiplexer = new InputMultiplexer();

        // In the InputMultiplexer the controls stage sees each event before the game stage, which
        // gets it only if the controls do not handle it.
        inputMultiplexer.addProcessor(stageInput);
        inputMultiplexer.addProcessor(stage);


        // The cheat, paytable and bonus screens are registered before the stage multiplexer, which
        // is added last.
        handler.addProcessor(reelsView);
        handler.addProcessor(soundControl);
        handler.addProcessor(spinHandler);
        handler.addProcessor(betController);
        handler.addProcessor(inputMultiplexer);

        // Replaces whatever input processor was set before.
        Gdx.input.setInputProcessor(handler);
    }

    public GameStage getStage() {
        return stage;
    }

    public void toggleQuickSpin() {
        // render checks this flag to hide the game stage and the bonus screens.
        soundControl.setEnabled(!soundControl.isEnabled());
    }

    public void refreshBetInfo() {
        reelsView.applyCheats(gameRoom.getGrid());
    }

    public PayLineRenderer getReelRenderer() {
        return reelRenderer;
    }

    public SymbolAnimator getLineHighlighter() {
        return lineHighlighter;
    }

    public BonusScreen getBetController() {
        return betController;
    }

    public DiamondBonusScreen getSpinController() {
        return spinHandler;
    }

    public void scheduleSpinResult(long winAmount, PopupCallback resultCallback) {
        // The long is stored as the task's round id, and the task fires once after a one-second
        // delay.
        Timer.schedule(new DelayedSpinTask(this, winAmount, resultCallback), 1);
    }

    public void scheduleTransactionResult(long winAmount, PopupCallback resultCallback) {
        Timer.schedule(new DelayedRequestTask(this, winAmount, resultCallback), 1);
    }
}
