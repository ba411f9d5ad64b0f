/*
 * Drives the libGDX screen of a slot game and owns all of its stages: create starts asset loading
 * with the screen as listener, onLoadStarted builds every stage through setUpGame and starts the
 * music, and render draws them each frame once FrankieDettoriAssets reports loaded. Input reaches
 * the stages through a ProcessorMultiplexer that setUpGame installs as the global processor.
 * scheduleSpinResult and scheduleRequest defer popups by one second through Timer tasks that read
 * the package-private reelRenderer and spinController fields. dispose unloads assets and sounds,
 * then frees the stages and, last, the shared TextureRenderer.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ProcessorMultiplexer;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.game.frankie.core.FrankieGameController;
import com.bralevo.nativecasino.game.bonus2.BonusScreen;
import com.bralevo.nativecasino.game.frankiedettori.paint.BonusVideoSequence;
import com.bralevo.nativecasino.game.frankiedettori.paint.LinePainter;
import com.bralevo.nativecasino.game.frankiedettori.paint.ReelWinAnimator;
import com.bralevo.nativecasino.game.paytable.PaytableDialog;
import com.bralevo.nativecasino.game.f.c.racetrack.RaceView;
import com.bralevo.nativecasino.game.textures.TextureLoader;
import com.bralevo.nativecasino.game.view.reel.CheatsMenu;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

public class GameScreen extends BaseGame implements AssetLoadListener {

    private static final String LOG_TAG = GameScreen.class.getSimpleName();
    private Context context;
    private ViewController host;
    private FrankieGameController gameModel;


    private GameStage board;
    private ControlsStage symbolAnimator;
    /**
     * Package-private so DelayedRequestTask can call showBigWin on it from a timer.
     */
    BonusVideoSequence reelRenderer;
    private ReelWinAnimator lineEffect;
    private TextureRenderer resourceCache;
    private BonusScreen infoPanel;
    private PaytableDialog bettingPanel;
    private LinePainter winLineOverlay;
    private RaceView paylineOverlay;
    /**
     * Package-private so DelayedSpinTask can call showYouWin on it from a timer.
     */
    YouWinStage spinController;
    private CheatsMenu bonusController;


    public GameScreen(ViewController host, GameController gameModel) {
        this.host = host;
        // host must be a Context and gameModel a FrankieGameController, or these casts throw
        // ClassCastException.
        this.gameModel = (FrankieGameController) gameModel;
        this.context = (Context) host;
    }

    @Override
    public void create() {
        super.create();
        // Created before loading starts because setUpGame passes this TextureRenderer to both
        // ReelWinAnimator and BonusVideoSequence.
        resourceCache = new TextureRenderer();
        // Passing this registers the screen as the AssetLoadListener, so onLoadStarted,
        // onLoadFinished and error are called on it.
        FrankieDettoriAssets.getInstance().load(this);
    }


    @Override
    public void render() {
        // Nothing is drawn until assets are loaded; the stage fields stay null until setUpGame has
        // run.
        if (FrankieDettoriAssets.getInstance().isLoaded()) {

            // While the betting panel is enabled the board is neither drawn nor advanced, so it
            // stays frozen behind the panel; the same gate holds paylineOverlay and infoPanel
            // below.
            if (!bettingPanel.isEnabled()) {
                board.draw();
                board.act(Gdx.graphics.getDeltaTime());
            }

            // Each later draw paints over earlier ones, so this sequence is the layering: this
            // layer and reel frame 0 sit under the win lines and popups, frame 1 over the info
            // panels, and bonusController ends on top.
            resourceCache.drawZOrder(-1);

            winLineOverlay.act(Gdx.graphics.getDeltaTime());
            winLineOverlay.draw();

            reelRenderer.drawFrame(0);

            spinController.act(Gdx.graphics.getDeltaTime());
            spinController.draw();

            symbolAnimator.draw();
            symbolAnimator.act(Gdx.graphics.getDeltaTime());

            if (!bettingPanel.isEnabled()) {
                paylineOverlay.draw();
                paylineOverlay.act(Gdx.graphics.getDeltaTime());

                infoPanel.draw();
                infoPanel.act(Gdx.graphics.getDeltaTime());
            }

            reelRenderer.drawFrame(1);

            // Unlike the gated stages, bettingPanel always acts and draws, so it keeps running
            // while it hides them.
            bettingPanel.act(Gdx.graphics.getDeltaTime());
            bettingPanel.draw();

            bonusController.act(Gdx.graphics.getDeltaTime());
            bonusController.draw();
        }
    }

    @Override
    public void unloadResources() {
        FrankieDettoriAssets.getInstance().unload();
        GameSounds.releaseInstance();
    }

    @Override
    public void dispose() {
        unloadResources();
        // Each null check lets dispose run even when setUpGame never ran.
        if (reelRenderer != null) {
            reelRenderer.dispose();
        }
        if (lineEffect != null) {
            lineEffect.release();
        }
        // bettingPanel is the last of these stages that setUpGame creates.
        if (bettingPanel != null) {
            symbolAnimator.dispose();
            board.dispose();
            winLineOverlay.dispose();
            spinController.dispose();
            bonusController.dispose();
            paylineOverlay.dispose();
            infoPanel.dispose();
            bettingPanel.dispose();
        }
        // Freed last, after reelRenderer and lineEffect, which were handed this renderer in
        // setUpGame.
        if (resourceCache != null) {
            resourceCache.dispose();
        }
    }

    @Override
    public void onLoadStarted() {
        // Stages are built before the host is notified, so they exist by the time the host reacts.
        setUpGame();
        host.onMarker(this);
        GameSounds.getInstance().playBackgroundMusic();
    }

    @Override
    public void onLoadFinished() {
        host.onServerError(500_000);
    }

    @Override
    public void error(final AssetDescriptor descriptor, final Throwable exception) {
        // Load failures are only logged here; render keeps skipping frames until isLoaded turns
        // true.
        CoreUtils.logMessage(LOG_TAG, "Error while loading " + descriptor.fileName + " exception: " + exception.getMessage());
    }

    public void setUpGame() {
        FrankieDettoriDimens dimens = Services.getDialogAssets();
        FrankieDettoriAssets textures = FrankieDettoriAssets.getInstance();

        // symbolAnimator comes first because GameStage takes it as a constructor argument.
        symbolAnimator = new ControlsStage(gameModel, textures, GameSounds.getInstance(), gameModel.getRegulationItems());
        board = new GameStage(gameModel, symbolAnimator);

        // The board's reel centre and size place the win-line painter and ReelWinAnimator, so
        // board must exist first; LinePainter gets the centre truncated to int, e.g. (640.7,
        // 360.2) becomes (640, 360).
        Vector2 midPoint = board.getReelCentre();
        Vector2 size = board.getReelSize();
        winLineOverlay = new LinePainter((int) midPoint.x, (int) midPoint.y, size.x, size.y);

        spinController = new YouWinStage(textures);
        lineEffect = new ReelWinAnimator(context, resourceCache, midPoint);

        bonusController = new CheatsMenu(gameModel, gameModel.getBetModel(), TextureLoader.getInstance(), textures);

        paylineOverlay = new RaceView(gameModel);
        infoPanel = new BonusScreen(gameModel);
        bettingPanel = new PaytableDialog();

        // Built after infoPanel because it needs that panel's logo Y coordinate.
        reelRenderer = new BonusVideoSequence(context, resourceCache, dimens, textures, infoPanel.getLogoY());

        ProcessorMultiplexer processors = new ProcessorMultiplexer();
        // The libGDX InputMultiplexer offers each event to symbolAnimator before board and stops
        // at the first processor that handles it.
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(symbolAnimator);
        inputMultiplexer.addProcessor(board);

        // Added in this order, with both reel stages grouped as a single processor at the end.
        processors.addProcessor(bonusController);
        processors.addProcessor(bettingPanel);
        processors.addProcessor(infoPanel);
        processors.addProcessor(paylineOverlay);
        processors.addProcessor(inputMultiplexer);

        // Replaces any earlier input processor, making this multiplexer the sole receiver of
        // input.
        Gdx.input.setInputProcessor(processors);
    }

    public GameStage getBoard() {
        return board;
    }

    public RaceView getPaylineOverlay() {
        return paylineOverlay;
    }

    public BonusScreen getInfoPanel() {
        return infoPanel;
    }

    /**
     * render reads isEnabled every frame, so a toggle takes effect on the next frame: enabling
     * hides and freezes the board, paylineOverlay and infoPanel.
     */
    public void toggleBettingPanel() {
        bettingPanel.setEnabled(!bettingPanel.isEnabled());
    }

    public void applyBonusSettings() {
        bonusController.applyCheats(gameModel.getGrid());
    }

    public LinePainter getWinLineOverlay() {
        return winLineOverlay;
    }

    public ReelWinAnimator getLineEffect() {
        return lineEffect;
    }

    public BonusVideoSequence getReelRenderer() {
        return reelRenderer;
    }

    /**
     * The second Timer.schedule argument is a wait in seconds, so the task fires once after one
     * second; the delay parameter is not that wait but goes unchanged to showYouWin.
     */
    public void scheduleSpinResult(long delay, PopupCallback callback) {
        Timer.schedule(new DelayedSpinTask(this, delay, callback), 1);
    }

    /**
     * Same one-second wait; delay goes to showBigWin, and callback is told only when
     * RequestCallback's onComplete fires.
     */
    public void scheduleRequest(long delay, PopupCallback callback) {
        Timer.schedule(new DelayedRequestTask(this, delay, callback), 1);
    }


}
