/*
 * Runs the scrolling bonus board. One integer scrollOffset moves forward each frame while
 * scrolling is on, and it is fed to the background, ghost, fog, item track and train so they all
 * move together. The train reports checkpoints, items and stops through the three listener
 * interfaces. At each checkpoint a tilt-or-tap direction window opens, and its result goes out
 * through BonusScreen.chooseDirection. CountdownTask, StartButton and TapListener read and write
 * the package-private fields directly, so countdown, tiltPending, directionChosen and tapEnabled
 * are state they all share.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.Random;

public class BonusGame extends Group implements TrainEventListener, EndListener, TrackListener {

	private BonusBackground background;
	private ContinueButton startButton;
	PrizePanel hud;
	BonusStageBar header;
	TiltHintPanel messagePanel;

	private FogEffect fog;
	BonusScreen screen;
	TrainTrack train;
	private GhostEffect ghost;
	private RailwayTrack items;
	Random random;
	int countdown;
	/**
	 * True only while a direction can still be picked. The tilt check, the tap listener and the
	 * countdown each clear it once they act.
	 */
	boolean tiltPending;
	boolean directionChosen;
	private float initialTilt;
	private GameOverOverlay gameOver;
	/**
	 * Set by StartButton. Until it is set, the train is not updated and the tilt is not read.
	 */
	boolean tapEnabled;
	private float scrollSpeed;
	private int scrollOffset;
	private boolean scrolling;

	public BonusGame(BonusScreen artScreen) {
		screen = artScreen;
		HotelOfHorrorDimens dimens = Services.getAvatarAssets();

		random = new Random(System.currentTimeMillis());

		background = new BonusBackground();

		// The train and the RailwayTrack both take the three background section widths, so they
		// measure positions along the same strip.
		train = new TrainTrack(Gdx.graphics.getWidth() / 2, dimens.bonusTrainY, background.getFirstWidth(), background.getSecondWidth(), background.getThirdWidth(), this);
		train.setDirectionBackward();

		startButton = new StartButton(this);
		addActor(startButton);

		hud = new PrizePanel();
		addActor(hud);

		header = new BonusStageBar();
		addActor(header);

		messagePanel = new TiltHintPanel();
		addActor(messagePanel);

		fog = new FogEffect();
		ghost = new GhostEffect();

		items = new RailwayTrack(background.getFirstWidth(), background.getSecondWidth(), background.getThirdWidth(), train.getTrainTop(), train.getTrainHeight(), this);

		gameOver = new GameOverOverlay(this);
		addActor(gameOver);

		addListener(new TapListener(this, artScreen));
	}

	/**
	 * Resets the round flags and every layer to the given checkpoint. The start button is shown,
	 * and the HUD and header stay hidden until it is pressed. scrollOffset starts at the train's
	 * position for that checkpoint rather than at zero.
	 */
	public void startRound(ArrayList labels, ArrayList prizes, int checkpoint) {
		tiltPending = false;
		directionChosen = false;
		scrolling = false;
		tapEnabled = false;
		layoutActors();

		gameOver.setVisible(false);
		header.setVisible(false);
		hud.setVisible(false);
		startButton.setVisible(true);

		background.reset();

		items.setState(labels, prizes, checkpoint);

		hud.setResults(labels, checkpoint);
		header.setStage(checkpoint);
		train.restart(checkpoint);
		scrollOffset = train.getCheckpoint(checkpoint);

		fog.reset();

		messagePanel.showHint();
	}

	public void resize(int width, int height) {
		layoutActors();
		setSize(width, height);
	}

	private void layoutActors() {
		// The division is done on integers before the result becomes a float, so a 1080-pixel-high
		// screen scrolls at 360 pixels per second.
		scrollSpeed = Gdx.graphics.getHeight() / 3;
		startButton.setPosition((int) (Gdx.graphics.getWidth() / 2 - startButton.getWidth() / 2f), (int) ((Gdx.graphics.getHeight() / 2 - startButton.getHeight() / 2f)));
		hud.setPosition((int) (.1 * hud.getWidth()), (int) (Gdx.graphics.getHeight() - hud.getHeight()));
		header.setPosition((int) (Gdx.graphics.getWidth() / 2 - header.getWidth() / 2f), (int) (Gdx.graphics.getHeight() - header.getHeight()));
		messagePanel.setPosition((int) (Gdx.graphics.getWidth() / 2 - messagePanel.getWidth() / 2f), (int) (header.getY() - 1.5 * messagePanel.getHeight()));
	}

	
	/**
	 * Passes the pick to the item track, then points the train backward for stage 0 and forward
	 * for any other value.
	 */
	public void handleTouch(int stage, int item, boolean highlight) {
		items.setDirection(stage, item, highlight);

		if (stage == 0) {
			train.setDirectionBackward();
		} else {
			train.setDirectionForward();
		}
	}

	// Accelerometer Y, with the sign flipped for 180 and 270 degree rotations
	private float readTilt() {
		int rotation = Gdx.input.getRotation();
		if (rotation == 0 || rotation == 90) {
			return Gdx.input.getAccelerometerY();
		} else if (rotation == 180 || rotation == 270) {
			return -Gdx.input.getAccelerometerY(); 
		} else {
			return Gdx.input.getAccelerometerY();
		}
	}

	/**
	 * Draws the world layers back to front straight onto the batch, then lets super.draw put the
	 * child actors (buttons, HUD, header, hint panel, game-over overlay) on top.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!isVisible()) {
			return;
		}

		background.draw(batch);

		items.renderBackground(batch);

		train.draw(batch);

		items.render(batch);

		ghost.draw(batch);

		fog.draw(batch);

		super.draw(batch, parentAlpha);

	}

	@Override
	public void act(float delta) {
		if (!isVisible()) {
			return;
		}
		super.act(delta);
		updateScene(delta);

	}

	/**
	 * Each frame's step is cut to an integer: at 360 px/s with a 0.016 s frame, the offset grows
	 * by 5 rather than 5.76. Every layer gets the offset each frame, even while stopped.
	 */
	private void updateScene(float delta) {

		if (scrolling) {
			scrollOffset += (int) (scrollSpeed * delta);
		}

		background.setScrollOffset(scrollOffset);

		ghost.update(scrollOffset, delta);

		fog.update(scrollOffset, delta);

		items.update(scrollOffset, delta);

		if (tapEnabled) {
			train.update(scrollOffset, delta);		
			if (tiltPending) {
				float newTilt = readTilt();
				// Compares against the reading taken at the checkpoint, so the resting angle of
				// the device does not matter. A drop in Y of more than 2 picks 0, and a rise picks
				// 1.
				float diff = initialTilt - newTilt;
				// A tilt change of more than 2 picks the direction
				if (Math.abs(diff) > 2) {
					tiltPending = false;
					directionChosen = true;
					if (diff > 0) {
						screen.chooseDirection(0);
					} else {
						screen.chooseDirection(1);
					}
				}
			}

		}
	}

	/**
	 * Checkpoint 6 ends the bonus. Any other checkpoint stores the baseline tilt and opens the
	 * choice. With delay 0, interval 1 and repeat count 3, Timer runs CountdownTask four times: it
	 * shows 3, 2 and 1, then resumes scrolling.
	 */
	@Override
	public void onCheckpointReached(int stage) {

		stopScrolling();
		
		CoreUtils.logMessage(null, "BonusGame onStop " + stage);
		if (stage == 6) {
			screen.endBonus();
		} else {
			initialTilt = readTilt();
			tiltPending = true;
			directionChosen = false;
			messagePanel.showBackground();
			countdown = 3;
			header.markStagePassed();
			Timer.schedule(new CountdownTask(this), 0, 1, 3);
		}
	}

	@Override
	public void onItemReached(int item) {
		hud.highlightResult(item);
		train.revealItem(item);
	}

	@Override
	public void onFinished() {
		showGameOver();
	}

	/**
	 * Each of the three stop callbacks halts the scroll, moves the header on and plays its own
	 * prize sound. The first stop shrinks the train; the other two fade it out.
	 */
	@Override
	public void onFirstStopReached() {
		stopScrolling();
		header.markStagePassed();	
		HotelOfHorrorSounds.getInstance().playHolePrize();
		train.startShrink();
	}

	@Override
	public void onSecondStopReached() {
		stopScrolling();
		header.markStagePassed();	
		HotelOfHorrorSounds.getInstance().playPumpkinPrize();
		train.startFadeOut();
		
	}

	@Override
	public void onThirdStopReached() {		
		stopScrolling();
		header.markStagePassed();	
		HotelOfHorrorSounds.getInstance().playZombiePrize();
		train.startFadeOut();
	}

	private void showGameOver() {
		gameOver.start();
		HotelOfHorrorSounds.getInstance().playGameOver();
	}

	/**
	 * The cart sound is started and stopped together with the scrolling flag.
	 */
	final void startScrolling() {
		HotelOfHorrorSounds.getInstance().startCartBackground();
		scrolling = true;
	}

	private void stopScrolling() {
		HotelOfHorrorSounds.getInstance().stopCartBackground();
		scrolling = false;
	}

	/**
	 * GameOverOverlay calls this after its last pulse.
	 */
	@Override
	public void onGameOver() {
		screen.endBonus();
	}

}
