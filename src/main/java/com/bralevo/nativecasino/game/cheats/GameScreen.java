/*
 * Runs the game screen. create starts the load of GameAssets with the screen as listener,
 * onLoadStarted builds the stage and its actors, and render draws nothing until the load reports
 * completion. Delayed tasks reach back into the package-visible messageLayer and gameController
 * fields 0.4 seconds after scheduling, and pause releases the assets and sounds again.
 */
package com.bralevo.nativecasino.game.cheats;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.common.game.engine.YouWinPopup;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.gamble.GambleController;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

public class GameScreen extends BaseGame implements AssetLoadListener {

    private static final String TAG = GameScreen.class.getSimpleName();

    private ViewController navigator;

    private Context context;

    private Stage stage;

    private CheatStage controlsPanel;

    private GameTablePanel tableView;

    YouWinPopup messageLayer;

    VideoOverlay gameController;

    private TextureRenderer paytableModel;

    private InputMultiplexer inputProcessor;

    private GambleController gameData;

    /**
     * Both casts throw ClassCastException unless the navigator is also an Android Context and the
     * controller is a GambleController.
     */
    public GameScreen(ViewController navigator, GameController gameStuff) {
        this.navigator = navigator;
        this.gameData = (GambleController) gameStuff;
        this.context = (Context) this.navigator;
    }

    @Override
    public void create() {
        super.create();
        GameAssets.getInstance().load(this);
    }

    @Override
    public void render() {
        // Nothing is drawn until loading completes. The draw order sets the layering: the stage
        // first, then the overlay, and last the controls panel, which is not a stage actor and so
        // is drawn here by hand.
        if (GameAssets.getInstance().isLoaded()) {
            Gdx.gl.glClearColor(255, 0, 0, 0);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();
            gameController.draw();
            controlsPanel.draw();
            super.render();
        }
    }

    @Override
    public void pause() {
        // Assets and the sound singleton are released on every pause; the overlay is then disposed
        // only if createStage has built it.
        unloadResources();
       
        if(gameController != null){
            gameController.dispose();
        }

    }

    @Override
    public void unloadResources() {
        GameAssets.getInstance().unload();
        GameSounds.releaseInstance();
    }

    @Override
    public void onLoadStarted() {
        // createStage runs before the navigator is notified, so the stage and input multiplexer
        // already exist by then.
        createStage();
        navigator.onMarker(this);
        GameSounds.getInstance().playBackgroundMusic();
    }

    @Override
    public void onLoadFinished() {
        navigator.finishGame(500000);

    }

    @Override
    public void error(AssetDescriptor assetDescriptor, Throwable throwable) {
        CoreUtils.logMessage(TAG, "Error while loading " + assetDescriptor.fileName + " exception: "
                + throwable.getMessage());
    }


    public void createStage(){
        // Disposing the previous stage keeps a repeated load from leaking it; the other panels are
        // simply replaced.
        if (stage != null) {
            stage.dispose();
        }
        stage = new Stage();
        paytableModel = new TextureRenderer();
        JacksOrBetterDimens dimens = Services.getChipAssets();
        gameController = new VideoOverlay(context, paytableModel, dimens, GameAssets.getInstance());

        tableView = new GameTablePanel(gameData);
        stage.addActor(tableView);

        messageLayer = new YouWinPopup(GameAssets.getInstance());

        stage.addActor(messageLayer);

        // The controls panel is kept out of both the stage and the multiplexer, so it receives no
        // input through this screen and is drawn separately in render.
        controlsPanel = new CheatStage(gameData);

        inputProcessor = new InputMultiplexer();
        inputProcessor.addProcessor(stage);
        Gdx.input.setInputProcessor(inputProcessor);
    }

    public void ensureInputProcessor() {
        // With identity set to false, contains compares by equals. The check keeps the stage from
        // being added twice, which would deliver each input event to it twice.
        if (!inputProcessor.getProcessors().contains(stage, false)) {
            inputProcessor.addProcessor(stage);
        }
    }

    public void removeInputProcessor() {
        inputProcessor.removeProcessor(stage);
    }

    public GameTablePanel getTableView(){
        return tableView;
    }

    public void showMessageLater(long timestamp, PopupCallback mes){
        DelayedPanelTask t = new DelayedPanelTask(this, timestamp, mes);
        // Timer.schedule runs the task once, 0.4 seconds from now, on libGDX's timer, and the
        // timestamp and callback wait in the task until then.
        Timer.schedule(t, 0.4f);
    }
    public void showTableLater(long timestamp, Callback mes){
        DelayedTableTask t = new DelayedTableTask(this, timestamp, mes);
        Timer.schedule(t, 0.4f);
    }

    public void refreshControls() {
        controlsPanel.openCheatPanel();
    }

    public void updateTable() {
        tableView.onDrawPressed();
    }
}
