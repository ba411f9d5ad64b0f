/*
 * Runs the Casino Hold'em table screen. create starts loading TableAssets with this screen as the
 * listener. onLoadStarted then builds the stages, camera, 3D batch and animation queue and starts
 * the music, and render draws every layer only while the assets report loaded. pause and
 * unloadResources drop the chip actors, the assets and the sound singleton, so textures and clips
 * must load again before the table can be drawn.
 */
package com.bralevo.nativecasino.game.holdem.table;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.OrbitCamera;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CasinoHoldemDimens;
import com.bralevo.nativecasino.game.holdem.round.HoldemGame;
import com.bralevo.nativecasino.game.table.animation.AnimationQueue;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

public class TableScreen extends BaseGame implements AssetLoadListener {

	private static final String TAG = TableScreen.class.getSimpleName();
	private ViewController activity;
	private Context context;
	private HoldemGame gameModel;
	private TablePanel tableView;
	private VideoOverlay chipPanel;
	private OrbitCamera camera;
	private ModelBatch modelBatch;
	private AnimationQueue tableState;
	private Stage cardStage, backgroundStage;
	private TextureRenderer chipTextureCache;
	private YouWinStage overlay;

	public TableScreen(ViewController activity, GameController gameModel) {
		this.activity = activity;
		this.gameModel = (HoldemGame) gameModel;
		this.context = (Context) activity;
		// Chip values are set from the controller's coin sizes before any chip texture or actor is
		// built.
		Chip.setValues(gameModel.getCoinSizes());
	}

	@Override
	public void create() {
		super.create();
		TableAssets.getInstance().load(this);
	}

	public AnimationQueue getTableState() {
		return tableState;
	}

	@Override
	public void render() {
		TableAssets assetUtils = TableAssets.getInstance();
		// Every field drawn below is set by initTable, so render relies on onLoadStarted having
		// run by the time the assets report loaded.
		if (assetUtils.isLoaded()) {
			
			Gdx.gl.glClearColor(255, 0, 0, 0);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
			// Draw order sets the layering: background, then the 3D card models seen through the
			// camera, then the card stage, chip panel and win overlay on top, with the base render
			// last.
			backgroundStage.act(Gdx.graphics.getDeltaTime());
			backgroundStage.draw();
			// The animation queue is woken once per frame, before its models are drawn.
			tableState.wakeWorker();
			modelBatch.begin(camera);
			tableState.render(modelBatch);
			modelBatch.end();
			cardStage.act(Gdx.graphics.getDeltaTime());
			cardStage.draw();
			chipPanel.draw();
			overlay.act(Gdx.graphics.getDeltaTime());
			overlay.draw();
			super.render();
		}

	}

	@Override
	public void pause() {
		unloadResources();
		// chipPanel is still null if pause arrives before initTable has run.
		if (chipPanel != null) {
			chipPanel.dispose();
		}
	}

	@Override
	public void unloadResources() {
		Chip.resetActors();
		TableAssets.getInstance().unload();
		// Releasing the sound singleton means the next getInstance builds a new player that loads
		// its clips again.
		HoldemSounds.release();
	}

	@Override
	public void onLoadStarted() {
		initTable();
		activity.onMarker(this);
		
		HoldemSounds.getInstance().playBackgroundMusic();
		// The place-bets prompt plays only while the game model is not ready.
		if (!gameModel.isReady()) {
			HoldemSounds.getInstance().playPlaceBets();
		}
	}

	@Override
	public void onLoadFinished() {
		activity.finishGame(500000);
	}

	@Override
	public void error(AssetDescriptor descriptor, Throwable throwable) {
		CoreUtils.logMessage(TAG, "Error while loading " + descriptor.fileName
				+ " exception: " + throwable.getMessage());
	}

	private void initTable() {
		cardStage = new Stage();
		backgroundStage = new Stage();
		chipTextureCache = new TextureRenderer();
		camera = new OrbitCamera(45, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				31f, 50);
		modelBatch = new ModelBatch();
		tableState = new AnimationQueue(gameModel);

		CasinoHoldemDimens cardDimens = Services.getCardAssets();

		// project turns the queue's 3D player and dealer origins into screen coordinates, which
		// are passed to TablePanel.
		Vector3 playerOrigin = camera.project(tableState.getPlayerOrigin());
		Vector3 dealerOrigin = camera.project(tableState.getDealerOrigin());

		tableView = new TablePanel(gameModel, playerOrigin, dealerOrigin);
		cardStage.addActor(tableView);
		chipPanel = new VideoOverlay(context, chipTextureCache, cardDimens,
				TableAssets.getInstance());

		Image background = new Image(TableAssets.getInstance().getTexture(
				"casino_holdem/table_bg.jpg"));
		// Centres the background horizontally on the bottom edge. For example, a 1920-wide screen
		// and a 1600-wide image give x = 960 - 800 = 160.
		background.setPosition((int) (Gdx.graphics.getWidth() / 2 - background.getWidth() / 2), 0);
		backgroundStage.addActor(background);

		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// Only cardStage is added, so the chip panel and the overlay receive no input through this
		// multiplexer.
		inputMultiplexer.addProcessor(cardStage);
		Gdx.input.setInputProcessor(inputMultiplexer);

		overlay = new YouWinStage(TableAssets.getInstance());

	}

	public TablePanel getTableView() {
		return tableView;
	}

	public ViewController getActivity() {
		return activity;
	}
	
	public void update(long win) {
		// Shows the win amount on the overlay stage and plays the win melody together.
		overlay.showYouWin(win);
		HoldemSounds.getInstance().playWinMelody2();
	}
	
	public void updateChipPanel(long balance) {
		chipPanel.showWin(balance);
	}

}
