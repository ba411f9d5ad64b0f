package com.bralevo.nativecasino.game.clovergold;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.game.spin3.SlotGameScreen;
import com.bralevo.nativecasino.game.widget.animation.TapToStopHint;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;

/**
 * Stage holding the centred background, the reels and the tap-to-stop hint. Panel state changes
 * are forwarded to the two panels of the controls stage.
 */
public class GameStage extends Stage {
	private ReelsView reels;
	private TapToStopHint overlay;
	private ControlsStage controller;

	public GameStage(SlotGameScreen game, ControlsStage controller) {
		this.controller = controller;

		Image background = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/main_bg.jpg"));
		// Centred on screen. The int cast drops the fraction so the image lands on a whole pixel.
		background.setPosition((int)(Gdx.graphics.getWidth()/2 - background.getWidth()/2),
				(int)(Gdx.graphics.getHeight()/2 - background.getHeight()/2));
		addActor(background);

		reels = new ReelsView(game);
		reels.setPosition((float)(int)(Gdx.graphics.getWidth()/2 - reels.getWidth()/2),
				(float)(int)(Gdx.graphics.getHeight()/2 - reels.getHeight()/2));
		addActor(reels);

		overlay = new TapToStopHint(CloverGoldAssets.getInstance());
		overlay.setPosition(Gdx.graphics.getWidth() / 2, 0, 2);
		addActor(overlay);

		// One listener is shared by the background and the reels, so a tap on either reaches the
		// screen. The hint has no listener.
		StageClickListener listener = new StageClickListener(this, game);
		background.addListener(listener);
		reels.addListener(listener);
	}

	public void updateBalance(long balance, long totalWin, int requestId) {
		controller.getLeftPanel().update(balance, totalWin, requestId);
	}

	public void showSymbols(int[] symbols) {
		reels.setSymbols(symbols);
	}

	/**
	 * The reels are stopped first, and then both panels are released from the spinning state and
	 * re-enabled.
	 */
	public void finishSpin(int[] symbols) {
		reels.setStops(symbols);
		controller.getLeftPanel().enableButtons();
		controller.getRightPanel().hideOptions();
		controller.getRightPanel().deactivateHandle();
		controller.getLeftPanel().enableButtons();
		controller.getLeftPanel().show();
	}

	/**
	 * A spin starts: the handle and the bet buttons are disabled and the left panel hidden while
	 * the reels spin.
	 */
	public void resetReels() {
		controller.getRightPanel().activateHandle();
		controller.getLeftPanel().disableButtons();
		controller.getLeftPanel().hide();
		reels.reset();
	}

	public void startReelSpin() {
		reels.getBoard().endReveal();
	}

	/**
	 * Back in betting: the handle and the bet buttons are enabled and the left panel shown.
	 */
	public void prepareWin() {
		controller.getRightPanel().deactivateHandle();
		controller.getLeftPanel().enableButtons();
		controller.getLeftPanel().show();
	}

	/**
	 * Autoplay has ended: the options are put away. While the reels still spin (true) the handle
	 * stays disabled until the spin ends; otherwise the controls are back for betting.
	 */
	public void setAutoPlay(boolean autoPlay) {
		controller.getRightPanel().hideOptions();
		if (autoPlay) {
			controller.getRightPanel().activateHandle();
		} else {
			prepareWin();
		}
	}

	public void stopAnimations(){
		controller.getRightPanel().hideOptions();
	}

	public Vector2 getReelsCenter() {
		return reels.getCenter();
	}
	public Vector2 getReelsOrigin() {
		return reels.getOrigin();
	}

	public void setOverlayVisible(boolean visible){
		overlay.setShown(visible);
	}

	public SwipeCarousel getReelLayer() {
		return reels.getBoard();
	}
}
