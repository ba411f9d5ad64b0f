/*
 * Builds and runs the main slot screen: background, captions and totals, wild chooser, big win
 * popup, line highlights, win panel, spin controls, coin slot and tutorial layer. Game logic
 * drives it through the SlotViewCallbacks and BigWinListener methods, and button presses arrive
 * through onSelect and onLongSelect as SpinGameActions calls. Helper classes in this package use
 * the package-private fields to finish deferred steps, such as the wild choice after a slide and a
 * spin after the slide back. Drawing is split into draw for the background, drawLayers for the
 * rest and drawOverlay for the popup.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.GdxAppPreferences;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bonus.CoinSelectListener;
import com.bralevo.nativecasino.game.bonus.CoinSlot;
import com.bralevo.nativecasino.game.bonus.FreeSpinWinPanel;
import com.bralevo.nativecasino.game.bonus.LineWinGroup;
import com.bralevo.nativecasino.game.bonus.TotalBetDisplay;
import com.bralevo.nativecasino.game.bonus.WildIndicator;
import com.bralevo.nativecasino.game.handle.HandleScene;
import com.bralevo.nativecasino.game.linedisplay.LineHighlights;
import com.bralevo.nativecasino.game.bigwin.model.BigWinVideoManager;
import com.bralevo.nativecasino.game.slots.bigwin.tutorial.TutorialPanel;
import com.bralevo.nativecasino.game.spin.SpinGameActions;
import com.bralevo.nativecasino.game.spin2.SpinResult;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;
import com.bralevo.nativecasino.game.model.WinLine;

public class SlotGameView extends Group implements BigWinListener, CoinSelectListener, SlotViewCallbacks {

	/**
	 * Package-private so ExitRunnable can call trySpin.
	 */
	SpinGameActions gameController;
	/**
	 * Set by setSpinnable and by a coin drop; setAutoSpin changes nothing until it is true.
	 */
	boolean spinsEnabled = false;

	private BigWinVideoManager renderer;
	/**
	 * Enabled and disabled together with the bet buttons, and rendered between batch end and begin
	 * in drawLayers.
	 */
	private HandleScene backdrop;

	private BurningCherryDimens layout;

	private Group contentGroup;
	private Image background;
	private Image backgroundHover;

	/**
	 * Shares a spot with tipPanel: showing one hides the other.
	 */
	Label redTipLabel;
	private LineWinGroup tipPanel;
	private Label totalBetLabel;
	private TotalBetDisplay balancePanel;
	
	/**
	 * Package-private so ChooseWildRunnable can hand it the chosen symbol.
	 */
	WildChooser slotViewPart;

	private BigWinPopup autoSpinPanelHolder;
	WildIndicator autoSpinPanel;

	private LineHighlights winAnimation;

	private FreeSpinWinPanel coinPanel;

	SpinControls spinControls;
	/**
	 * Drawn only while the tutorial layer is hidden.
	 */
	CoinSlot coinGroup;

	private TutorialPanel symbolLayer;

	public SlotGameView(SpinGameActions gameActions, BigWinVideoManager renderer, HandleScene backdrop) {
		this.gameController = gameActions;
		this.renderer = renderer;
		this.backdrop = backdrop;

		this.layout = Services.getButtonAssets();

		final int width = Gdx.graphics.getWidth();
		// Integer division: a width of 1281 gives 640, and elements are placed relative to it.
		final int centerX = width / 2;
		
		this.contentGroup = new Group();
		addActor(contentGroup);

		background = new Image(GameAssets.getInstance().getTexture("bc3d/bg_main.jpg"));
		// Centers the image horizontally; for example 640 - 1400 / 2 gives x = -60.
		background.setPosition((int) (centerX - (background.getWidth() / 2)), 0);
		addActor(background);

		backgroundHover = new Image(GameAssets.getInstance().getTexture("bc3d/bg_main_hover.png"));
		backgroundHover.setPosition((int) (centerX - (backgroundHover.getWidth() / 2) + layout.bgHoverX), layout.bgHoverY);
		contentGroup.addActor(backgroundHover);

		redTipLabel = new Label(I18nManager.getInstance().translate("BC3D_RED_TIP"),
				new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/red_tooltip.fnt"), Color.WHITE));
		redTipLabel.setFontScale(layout.redTipFontScale);
		redTipLabel.setPosition((int) (centerX + layout.redTipX - (redTipLabel.getWidth() / 2)), (int) (layout.redTipY - (redTipLabel
				.getGlyphLayout().height / 2)));
		contentGroup.addActor(redTipLabel);

		tipPanel = new LineWinGroup();
		contentGroup.addActor(tipPanel);

		totalBetLabel = new Label(I18nManager.getInstance().translate("TOTAL_BET") + ":", new Label.LabelStyle(
				GameAssets.getInstance().getFont("bc3d/fonts/total_bet.fnt"), Color.WHITE));
		totalBetLabel.setPosition((int) (centerX + layout.totalBetX), (int) (layout.totalBetY - (totalBetLabel.getGlyphLayout().height / 2)));
		contentGroup.addActor(totalBetLabel);
		totalBetLabel.setFontScale(layout.amountDescriptionTextScale);

		balancePanel = new TotalBetDisplay();
		contentGroup.addActor(balancePanel);

		final Label amountSpinLabel = new Label(I18nManager.getInstance().translate("SELECT_LINES"),
				new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/total_bet_small.fnt"), Color.WHITE));
		amountSpinLabel.setPosition((int) (centerX + layout.selectLinesX - (amountSpinLabel.getWidth() / 2)), layout.selectLinesY);
		contentGroup.addActor(amountSpinLabel);
		
		final Label chooseBetLabel = new Label(I18nManager.getInstance().translate("CHOOSE_YOUR_BET"), new Label.LabelStyle(GameAssets.getInstance().getFont(
				"bc3d/fonts/total_bet_small.fnt"), Color.WHITE));
		chooseBetLabel.setPosition((int) (centerX + layout.chooseBetX - (chooseBetLabel.getWidth() / 2)), layout.chooseBetY);
		contentGroup.addActor(chooseBetLabel);

		slotViewPart = new WildChooser(this, renderer);
		autoSpinPanelHolder = new BigWinPopup(this, slotViewPart, renderer, layout);
		contentGroup.addActor(slotViewPart);

		autoSpinPanel = new WildIndicator();
		autoSpinPanel.setVisible(false);
		contentGroup.addActor(autoSpinPanel);

		// Added last to contentGroup so the popup root sits above the chooser and the indicator.
		contentGroup.addActor(autoSpinPanelHolder.getRootActor());

		winAnimation = new LineHighlights();
		addActor(winAnimation);

		// On dismissal the win panel calls SpinCompleteListener, which restores the controls and
		// resumes auto spin.
		coinPanel = new FreeSpinWinPanel(new SpinCompleteListener(this, backdrop, gameActions));
		addActor(coinPanel);

		spinControls = new SpinControls(this);
		addActor(spinControls);

		// A coin drop calls FreeSpinStartListener, which enables spins and the bet controls.
		coinGroup = new CoinSlot(new FreeSpinStartListener(this, backdrop));
		coinGroup.setPosition(centerX + layout.coinGroupX, 0);
		addActor(coinGroup);

		// When the tutorial completes, CoinPanelListener shows the coin slot again.
		symbolLayer = new TutorialPanel(background.getHeight(), backdrop.getHandleTarget(), new CoinPanelListener(this));
		addActor(symbolLayer);

		// With the tutorial on, the coin slot stays hidden until the tutorial completes.
		if (GdxAppPreferences.getSharedInstance().shouldShowBc3dTutorial()) {
			symbolLayer.setVisible(true);
			coinGroup.setVisible(false);
		}

	}

	@Override
	public void scheduleReveal(int reelIndex, FruitSymbol spinResult, float delay) {
		// The delay is in seconds; the task shows the wild indicator when it fires.
		Timer.schedule(new ReelRevealTask(this, spinResult, reelIndex), delay);
	}

	@Override
	public void showFreeSpinsWin(long winAmount) {
		// Replaces the TOTAL_BET caption; showSpinTotals puts it back.
		totalBetLabel.setText(I18nManager.getInstance().translate("FREE_SPINS_WIN") + ":");
		balancePanel.setTotal(winAmount);
		// Recomputed after setTotal because balancePanel.getWidth() enters the x offset. For
		// example, center 640 + totalBetNumbersX 100 - 80 gives 660.
		balancePanel.setPosition((int) (Gdx.graphics.getWidth() / 2 + layout.totalBetNumbersX - balancePanel.getWidth()), layout.totalBetNumbersY);
	}

	@Override
	public void showSpinTotals(long winAmount, long totalWinAmount, int totalFreeSpins) {
		spinControls.setWinAmount(winAmount);
		spinControls.setFreeSpinsCount(totalFreeSpins);

		// Restores the caption that showFreeSpinsWin replaces, then right-aligns the total the
		// same way.
		totalBetLabel.setText(I18nManager.getInstance().translate("TOTAL_BET") + ":");
		balancePanel.setTotal(totalWinAmount);
		balancePanel.setPosition((int) (Gdx.graphics.getWidth() / 2 + layout.totalBetNumbersX - balancePanel.getWidth()), layout.totalBetNumbersY);
	}

	@Override
	public void setLines(int lineCount) {
		winAnimation.showLinesBelow(lineCount);
	}

	@Override
	public void showWin(WinLine line) {
		winAnimation.setSelection(line);
		showLineTip(line);
	}

	@Override
	public void showWinInfo() {
		// Hides the line tip without bringing back the red tip; showTip does that.
		winAnimation.clearSelection();
		tipPanel.setVisible(false);
	}

	@Override
	public void setSpinnable(boolean spinnable) {
		// controls are always updated
		spinsEnabled = true;
		// Only the coin slot's drop receives the flag; spinsEnabled becomes true even when it is
		// false.
		coinGroup.drop(spinnable);
		spinControls.setBetControlsEnabled(true);
		backdrop.setEnabled(true);
	}
	
	@Override
	public void showWildChoosing(FruitSymbol spinResult) {
		// disable stop button while wild is being chosen
		spinControls.setStopEnabled(false);
		// Moves the view to y = -(wildChoosingY - height / 2) over 0.75 s, then runs
		// ChooseWildRunnable; wildChoosingY 900 and height 720 give y = -540.
		addAction(Actions.sequence(Actions.moveTo(0, -(int) (layout.wildChoosingY - Gdx.graphics.getHeight() / 2), .75f),
				Actions.run(new ChooseWildRunnable(this, spinResult))));
	}

	@Override
	public void onSpinResult(long gameWin, long featureWin) {
		// Shows the win panel and locks the bets, the handle scene and the coin slot until
		// SpinCompleteListener reopens them.
		coinPanel.showWins(gameWin, featureWin);
		spinControls.setBetControlsEnabled(false);
		backdrop.setEnabled(false);
		updateSpinButtons(false);
	}

	@Override
	public void resetIndicators() {
		autoSpinPanel.setVisible(false);
	}

	public void updateSpinButtons(boolean spinnable) {
		// Visible only when asked for and while the win panel is hidden; onSpinResult passes
		// false, so the slot hides there.
		coinGroup.setVisible(spinnable && !coinPanel.isVisible());
	}

	public void returnToIdle() {
		// Slides back to y = 0 over 0.75 s, then ExitRunnable asks for a spin.
		addAction(Actions.sequence(Actions.moveTo(0, 0, .75f), Actions.run(new ExitRunnable(this))));
	}

	@Override
	public void onHide() {
		// Auto spin stops first; the slide back still ends in a trySpin call.
		gameController.stopAutoSpin();
		returnToIdle();
	}

	@Override
	public void setAutoSpin(boolean autoSpin) {
		if (spinsEnabled) {
			// Enables only when autoSpin is true and the win panel is hidden; true while the panel
			// shows still disables.
			spinControls.setBetControlsEnabled(autoSpin && !coinPanel.isVisible());
			backdrop.setEnabled(autoSpin && !coinPanel.isVisible());
		}
	}

	@Override
	public void setAutoSpinActive(boolean active) {
		// Shows the stop button in place of spin while active, and swaps the red tip text to
		// match.
		spinControls.setSpinMode(active);
		redTipLabel.setText(active ? I18nManager.getInstance().translate("STOP_AUTOSPINS_TIP")
				: I18nManager.getInstance().translate("BC3D_RED_TIP"));
	}

	@Override
	public void setCoinsVisible(boolean visible) {
		// Hiding the tutorial lets drawLayers draw the coin slot.
		symbolLayer.setVisible(visible);
	}

	@Override
	public void showTip() {
		tipPanel.setVisible(false);
		redTipLabel.setVisible(true);
	}

	@Override
	public void hideTip() {
		redTipLabel.setVisible(false);
	}

	@Override
	public void showBigWin(SpinResult spinResult, BigWinPopupCallback trigger) {
		autoSpinPanelHolder.show(spinResult, trigger);
	}

	private void showLineTip(WinLine line) {
		tipPanel.setVisible(true);
		redTipLabel.setVisible(false);
		tipPanel.setResult(line);
	}

	// ////////////////////////////////////////////////////////////
	// CoinSelectListener methods
	// ////////////////////////////////////////////////////////////

	@Override
	public void onSelect(int index) {
		// Indexes are the ids SpinControls gives its buttons: spin 0, bet max 1, left minus 2,
		// left plus 3, right minus 4, right plus 5, stop 6; others are ignored.
		switch (index) {
		case 0:
			gameController.trySpin();
			break;
		case 1:
			gameController.changeCoinSize();
			break;
		case 2:
			gameController.incrementBet();
			break;
		case 3:
			gameController.decrementBet();
			break;
		case 4:
			gameController.clearBets();
			break;
		case 5:
			gameController.rebet();
			break;
		case 6:
			gameController.resetSpinState();
			break;
		default:
			break;
		}
	}

	@Override
	public void onLongSelect(int index) {
		// A long press on spin turns on auto spin, and on stop it acts as a short press; other ids
		// do nothing.
		switch (index) {
		case 0:
			gameController.enableAutoSpin();
			break;
		case 6:
			gameController.resetSpinState();
			break;
		default:
			break;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// only the background is drawn inside the group's transform
		if (isTransform()) {
			// Applies the group's transform so the background follows the slides started by
			// showWildChoosing and returnToIdle.
			applyTransform(batch, computeTransform());
		}
		background.draw(batch, parentAlpha);
		if (isTransform()) {
			resetTransform(batch);
		}
	}

	public void drawLayers(Batch batch, float parentAlpha) {
		winAnimation.draw(batch, parentAlpha);
		contentGroup.draw(batch, parentAlpha);
		coinPanel.draw(batch, parentAlpha);
		// The batch is ended so the handle scene can render on its own, then begun again for the
		// rest.
		batch.end();
		if (isTransform()) {
			// With a transform, the scene gets the group's y offset from the slide instead of a
			// plain render.
			backdrop.update(getY());
		} else {
			backdrop.render();
		}
		batch.begin();
		renderer.renderOverlay(batch, parentAlpha);
		spinControls.draw(batch, parentAlpha);
		// The tutorial draws last, covering everything before it.
		if (!symbolLayer.isVisible()) {
			coinGroup.draw(batch, parentAlpha);
		}
		symbolLayer.draw(batch, parentAlpha);
	}

	public void drawOverlay(Batch batch, float parentAlpha) {
		// Draws the big win popup in a pass separate from drawLayers.
		autoSpinPanelHolder.draw(batch, parentAlpha);
	}

}
