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
		controller.getLeftPanel().showBalance(balance, totalWin, requestId);
	}

	public void showSymbols(int[] symbols) {
		reels.setSymbols(symbols);
	}

	/**
	 * The reels are stopped first, and then both panels are released from the spinning state and
	 * re-enabled.
	 */
	public void finishSpin(int[] symbols) {
		reels.stopSpin(symbols);
		controller.getLeftPanel().setSpinning(false);
		controller.getRightPanel().setSpinning(false);
		controller.getRightPanel().enableButtons();
		controller.getLeftPanel().enableButtons();
		controller.getLeftPanel().activate();
	}

	public void resetReels() {
		controller.getRightPanel().enableButtons();
		controller.getLeftPanel().enableButtons();
		controller.getLeftPanel().activate();
		reels.reset();
	}

	public void startReelSpin() {
		reels.getReelLayer().startSpin();
	}

	/**
	 * Locks the right panel and keeps the left one marked as spinning while the win plays.
	 */
	public void prepareWin() {
		controller.getRightPanel().disableButtons();
		controller.getRightPanel().deactivate();
		controller.getLeftPanel().setSpinning(true);
		controller.getLeftPanel().deactivate();
	}

	/**
	 * The right buttons are disabled in both modes. Autoplay activates the right panel; otherwise
	 * the left panel is deactivated.
	 */
	public void setAutoPlay(boolean autoPlay) {
		controller.getRightPanel().disableButtons();
		if (autoPlay) {
			controller.getRightPanel().activate();
		} else {
			controller.getLeftPanel().deactivate();
		}
	}

	public void stopAnimations(){
		controller.getRightPanel().stopAnimations();
	}

	public Vector2 getReelsCenter() {
		return reels.getReelsCenter();
	}
	public Vector2 getReelsOrigin() {
		return reels.getReelsOrigin();
	}

	public void setOverlayVisible(boolean visible){
		overlay.setShown(visible);
	}

	public SwipeCarousel getReelLayer() {
		return reels.getReelLayer();
	}
}
