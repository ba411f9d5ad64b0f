/*
 * Builds the bonus screen as one group and drives the selection round. The constructor adds the
 * background, logo, cups, multiplier images, labels, track buttons, hit-testing board and summary
 * overlay in that order, and that order sets which actor is drawn on top. A touch on the board
 * calls onSelect, which stores pendingIndex and disables the board. A later startBonus shows the
 * prize at that index, updates the total and multipliers, and either re-enables the board or
 * reveals every remaining prize. restoreBonus rebuilds the same state from lists of won indices,
 * and reset returns everything to the start of a round.
 */
package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriScreen;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;

import java.util.ArrayList;

/**
 * onSelect comes from SelectionListener and is called by the board's click listener; onDone is the
 * BonusCallback method.
 */
public class MagicSevenScreen extends Group implements BonusCallback, SelectionListener {
	private FrankieDettoriScreen screen;
	/** Collections and arrays for pieces of background graphics */
	private Array multiplierBoxes = new Array();
	/**
	 * Holds six small cups plus one big cup, so updateMultipliers can show up to seven cups.
	 */
	private Array cupImages = new Array();
	/**
	 * One FlippableImage per track-button texture, all stacked at the same position; the board
	 * decides which one a touch hits.
	 */
	private Array trackButtons = new Array();
	private com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens layout;
	/* Text views for multiplier and total win information */
	private Label equationLabel;
	private Label totalWinValueLabel;
	/**
	 * Horizontal centre for the equation and result labels, set in the constructor before the
	 * first updateTotal call needs it.
	 */
	private float totalWinCenterX;
	/* Major elements of the UI */
	private MagicSevenBoard board;
	private BonusSummaryView overlay;
	/** Index of the track button that was most recently pressed by the user */
	private int pendingIndex;
	
	public MagicSevenScreen(FrankieDettoriScreen owner) {
		screen = owner;
		layout = Services.getDialogAssets();
		// Insert bonus background first, so all other UI elements will be on top
		Image backgroundImage = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/bonus_game/bg_bonus.jpg"));
		addActor(backgroundImage);
		// The group takes its size from the background, so later layout that uses getWidth or
		// getHeight depends on this call.
		setSize(backgroundImage.getWidth(), backgroundImage.getHeight());
		setPosition((int)(getWidth() / 2 - getWidth() / 2f), (int)(getHeight() / 2 - getHeight() / 2f));
		// Feature logo
		Image logo = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/bonus_game/magic_seven_logo.png"));
		addActor(logo);
		logo.setPosition((int)(getWidth() / 2 - logo.getWidth() / 2f), (int)(layout.magicSevenLogoY - logo.getHeight() / 2f));
		// Multiplier images
		Texture[] multiplier_values = FrankieDettoriAssets.getInstance().getMultiplierTextures();
		// One image per multiplier texture. The positioning loop below indexes the six-entry dx
		// and dy arrays with this count.
		for (int i = 0; i < multiplier_values.length; i++) {
			multiplierBoxes.add(new Image(multiplier_values[i]));
		}
		int[] dx = new int[] {
			layout.magicSevenMultiplierX2X,
			layout.magicSevenMultiplierX3X,
			layout.magicSevenMultiplierX4X,
			layout.magicSevenMultiplierX5X,
			layout.magicSevenMultiplierX6X,
			layout.magicSevenMultiplierX7X
		};
		// The first five multipliers share one Y; the sixth, the x7 box, has its own Y.
		int[] dy = new int[] {
			layout.magicSevenMultiplierY,
			layout.magicSevenMultiplierY,
			layout.magicSevenMultiplierY,
			layout.magicSevenMultiplierY,
			layout.magicSevenMultiplierY,
			layout.magicSevenMultiplierX7Y
		};
		for (int i = 0; i < multiplierBoxes.size; i++) {
			((Image)multiplierBoxes.get(i)).setPosition(dx[i], dy[i]);
		}
		Texture cupSize = FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/bonus_game/mutiplier_cup_small.png");
		// Cup 0 has no multiplier above it; cups 1 to 5 sit under multipliers 0 to 4.
		for (int i = 0; i < 6; i++) {
			cupImages.add(new Image(cupSize));
			addActor((Actor)cupImages.get(i));
		}
		// Cups 1 to 5 are centred under the first five multipliers
		for (int i = 0; i < 5; i++) {
			// Example: a multiplier at x=100 with width 60 gives cupX=130, so a 40-wide cup is
			// placed at x=110.
			float cupX = ((Image)multiplierBoxes.get(i)).getX() + ((Image)multiplierBoxes.get(i)).getWidth() / 2f;
			((Image)cupImages.get(i + 1)).setPosition((int)(cupX - cupSize.getWidth() / 2), dy[i] - layout.bonusCupShiftY);
		}
		// First cup is positioned, knowing the spacing between cups
		float cupGap = ((Image)cupImages.get(2)).getX() - ((Image)cupImages.get(1)).getX();
		((Image)cupImages.get(0)).setPosition((int)(((Image)cupImages.get(1)).getX() - cupGap), ((Image)cupImages.get(1)).getY());
		// The last cup uses a bigger texture
		Image lastCup = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/bonus_game/mutiplier_cup_big.png"));
		// The big cup becomes index 6 and is placed relative to cup 5.
		cupImages.add(lastCup);
		lastCup.setPosition((int)(((Image)cupImages.get(5)).getX() + layout.bonusCupBigX),
		  ((Image)cupImages.get(5)).getY() - layout.bonusCupBigY);
		addActor(lastCup);
		// Multipliers are added after the cups so they are drawn on top
		for (int i = 0; i < multiplierBoxes.size; i++) {
			addActor((Actor)multiplierBoxes.get(i));
		}
		Label winLabel = new Label(
			I18nManager.getInstance().translate("WIN"),
			new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("magicSevenMultiplierWinFont.ttf"), null));
		addActor(winLabel);
		Label multiplierLabel = new Label(
			I18nManager.getInstance().translate("MULTIPLIER"),
			new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("magicSevenMultiplierFont.ttf"), null));
		addActor(multiplierLabel);
		multiplierLabel.setPosition(layout.magicSevenMultiplierTitleX, layout.magicSevenMultiplierTitleY);
		// The WIN label is centred over the MULTIPLIER label, with its bottom on that label's top
		// edge.
		winLabel.setPosition((int)(multiplierLabel.getX() + multiplierLabel.getWidth() / 2 - winLabel.getWidth() / 2f), (int)multiplierLabel.getTop());
		// Bottom texts show the total win title and the bonus calculation
		Label totalWinTitleLabel = new Label(
			I18nManager.getInstance().translate("TOTAL_WIN_"),
			new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("magicSevenTotalWinTitle.ttf"), null));
		addActor(totalWinTitleLabel);
		totalWinTitleLabel.setPosition(layout.magicSevenTotalWinTitleX, (int)(layout.magicSevenTotalWinTitleY - totalWinTitleLabel.getHeight() * 0.2f));
		// Total win values are centred between the title and the right part of the screen
		totalWinCenterX = (totalWinTitleLabel.getRight() + 0.832f * getWidth()) / 2f;
		equationLabel = new Label("$100 x7 = ", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("magicSevenTotalWinValue.ttf"), null));
		addActor(equationLabel);
		totalWinValueLabel = new Label("$700", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("magicSevenTotalWinResultValue.ttf"), null));
		addActor(totalWinValueLabel);
		updateTotal(80, 5);
		// Eventually, a set of buttons (main part of the UI)
		Texture[] roundButtons = FrankieDettoriAssets.getInstance().getTrackButtonTextures();
		Texture[] pressedButtons = FrankieDettoriAssets.getInstance().getTrackButtonPressedTextures(); 
		// pressedButtons needs at least as many entries as roundButtons.
		for (int i = 0; i < roundButtons.length; i++) {
			trackButtons.add(new FlippableImage(roundButtons[i], pressedButtons[i]));
			addActor((Actor)trackButtons.get(i));
			((FlippableImage)trackButtons.get(i)).setPosition(layout.trackButtonX, layout.trackButtonY);
			((FlippableImage)trackButtons.get(i)).setTouchable(Touchable.disabled);
		}
		// Game board (using trackButtons for input)
		board = new MagicSevenBoard(
			FrankieDettoriAssets.getInstance().getPixmap("frankie_dettori/bonus_game/colored_oval.png"), trackButtons, this);
		// The board takes its size from the first button, so the touch mask is read over the same
		// area as the stacked buttons.
		board.setSize(((FlippableImage)trackButtons.get(0)).getWidth(), ((FlippableImage)trackButtons.get(0)).getHeight());
		board.setPosition(layout.trackButtonX, layout.trackButtonY);
		addActor(board);
		// Layer drawn on top of all of the above (including game board)
		overlay = new BonusSummaryView(this);
		addActor(overlay);
		overlay.setPosition((int)(getWidth() / 2 - overlay.getWidth() / 2f), (int)(getHeight() / 2 - overlay.getHeight() / 2f));
	}
	
	/**
	 * Formats "spin x multiplier = " and the product, then centres the two labels together on
	 * totalWinCenterX. Example: widths 120 and 60 around 616 put the equation at 526 and the
	 * result at 646.
	 */
	private void updateTotal(long spinWin, int multiplier) {
		equationLabel.setText(String.format(
			"%s x%d = ", MoneyFormatter.getInstance().format(spinWin), multiplier));
		totalWinValueLabel.setText(MoneyFormatter.getInstance().format(multiplier * spinWin));
		// Center alignment, with dynamic label widths
		float totalWidth = equationLabel.getGlyphLayout().width + totalWinValueLabel.getGlyphLayout().width;
		equationLabel.setPosition(
			(int)(totalWinCenterX - totalWidth / 2f),
			(int)(layout.magicSevenTotalWinTitleY - equationLabel.getHeight() * 0.3f)
		);
		// The result follows right after the equation
		totalWinValueLabel.setPosition(
			(int)(equationLabel.getX() + equationLabel.getGlyphLayout().width),
			(int)(layout.magicSevenTotalWinTitleY - totalWinValueLabel.getHeight() * 0.3f)
		);
	}
	
	/**
	 * Box i stands for a multiplier of i+2 and stays visible only while it is above the current
	 * value; cups below the value are shown. With value 3, boxes 0 and 1 are hidden and cups 0 to
	 * 2 are visible.
	 */
	private void updateMultipliers(int value) {
		for (int i = 0; i < multiplierBoxes.size; i++) {
			((Image)multiplierBoxes.get(i)).setVisible(i + 2 > value);
		}
		for (int i = 0; i < cupImages.size; i++) {
			((Image)cupImages.get(i)).setVisible(i < value);
		}
	}
	
	/**
	 * Shows and unflips every button, clears the board's prizes, then shows a zero total at x1
	 * with only cup 0 visible, and re-enables touches.
	 */
	public void reset() {
		for (Object button : trackButtons) {
			((FlippableImage)button).setVisible(true);
			((FlippableImage)button).setFlipped(false);
		}
		board.reset();
		updateTotal(0, 1);
		updateMultipliers(1);
		board.setTouchable(Touchable.enabled);
	}
	
	/**
	 * Places the prize at pendingIndex, which onSelect sets. The sound follows the prize's own
	 * trophy flag. The trophy argument ends the round by revealing the rest; otherwise the board,
	 * disabled in onSelect, accepts touches again.
	 */
	public void startBonus(BonusPrizeInfo prize, ArrayList prizes, int multiplier, long spinTotal, boolean trophy, long prizeValue) {
		updateTotal(spinTotal, multiplier);
		updateMultipliers(multiplier);
		board.showPrize(prize, pendingIndex, prizeValue);
		if (prize.isTrophy()) {
			GameSounds.getInstance().playBonusTrophy();
		} else {
			GameSounds.getInstance().playBonusWin();
		}
		if (trophy) {
			showRevealed(prizes, prizeValue);
		} else {
			board.setTouchable(Touchable.enabled);
		}
	}
	
	/**
	 * won and prizes are parallel lists: won.get(i) is the button index for prizes.get(i), so won
	 * must hold at least prizes.size() entries. Every restored prize is shown with the same
	 * prizeValue.
	 */
	public void restoreBonus(ArrayList won, ArrayList prizes, int multiplier, long spinTotal, long prizeValue) {
		updateTotal(spinTotal, multiplier);
		updateMultipliers(multiplier);
		for (int i = 0; i < prizes.size(); i++) {
			board.showPrize((BonusPrizeInfo)prizes.get(i), (Integer)won.get(i), prizeValue);
			// Revealed buttons should stay revealed
			((FlippableImage)trackButtons.get((Integer)won.get(i))).setVisible(false);
		}
		board.setTouchable(Touchable.enabled);
	}

	public void showWin(long spinWin, long totalWin, int multiplier) {
		overlay.showResult(spinWin, totalWin, multiplier);
	}
	
	/**
	 * Hides every button; showRemaining then adds dimmed views only at indices that have no prize
	 * view yet.
	 */
	private void showRevealed(ArrayList prizes, long prizeValue) {
		for (Object button : trackButtons) {
			((FlippableImage)button).setVisible(false);
		}
		board.showRemaining(prizes, prizeValue);
	}

	/** Override for SelectionListener interface */
	@Override
	public void onSelect(int selected) {
		// The board stays disabled until startBonus or restoreBonus enables it, so a second
		// selection cannot arrive before the prize is shown.
		board.setTouchable(Touchable.disabled);
		pendingIndex = selected;
		screen.setSpinsLeft(selected);
	}

	/** Hides the bonus, resets the reels and hides the summary */
	@Override
	public void onDone() {
		((BonusScreen)getStage()).setEnabled(false);
		screen.resetReels();
		overlay.setVisible(false);
	}
}
