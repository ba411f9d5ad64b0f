/*
 * Builds the control strip at the bottom of the screen: a background, seven CoinButtons, and the
 * free-spins counter and win displays. Each button reports its fixed id to the listener, which
 * SlotGameView turns into a game action. Spin and stop share one position, and setSpinMode shows
 * exactly one of them; the stop button is enabled separately from the bet buttons.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bonus.BetDisplay;
import com.bralevo.nativecasino.game.bonus.CoinButton;
import com.bralevo.nativecasino.game.bonus.CoinSelectListener;
import com.bralevo.nativecasino.game.bonus.LineNumberLabel;

public class SpinControls extends Group {

	private CoinButton spinButton;
	private CoinButton stopButton;
	private CoinButton betMaxButton;
	private CoinButton leftMinusButton;
	private CoinButton leftPlusButton;
	private CoinButton rightMinusButton;
	private CoinButton rightPlusButton;

	private LineNumberLabel counterPanel;
	private BetDisplay winPanel;
	
	public SpinControls(CoinSelectListener listener) {
		int width = Gdx.graphics.getWidth();
		// Integer half width; the background and the buttons are offset from it.
		int centerX = width/2;

		BurningCherryDimens layout = Services.getButtonAssets();
		
		Image controlsBg = new Image(GameAssets.getInstance().getTexture("bc3d/slot_bottom.png"));
		// Centers the strip image, then shifts it left by controlsPanelX.
		controlsBg.setPosition((int)(centerX - (controlsBg.getWidth() / 2) - layout.controlsPanelX), layout.controlsPanelY);
		addActor(controlsBg);

		spinButton = new CoinButton("bc3d/spin/spin_0000%d.png", listener, 0);
		spinButton.setPosition(centerX + layout.spinButtonX, layout.spinButtonY);
		addActor(spinButton);

		// Placed on top of spin at the same point; setSpinMode shows only one of them, and its id
		// 6 maps to resetSpinState.
		stopButton = new CoinButton("bc3d/stop/stop_0000%d.png", listener, 6);
		stopButton.setPosition(centerX + layout.spinButtonX, layout.spinButtonY);
		stopButton.setEnabled(true);
		addActor(stopButton);
		
		betMaxButton = new CoinButton("bc3d/betmax/betmax_0000%d.png", listener, 1);
		betMaxButton.setPosition(centerX + layout.betmaxX, layout.betmaxY);
		addActor(betMaxButton);
		
		leftMinusButton = new CoinButton("bc3d/left_minus/left_minus_0000%d.png", listener, 2);
		// The four side buttons sit at centerX minus their offsets, unlike spin and bet max, which
		// add theirs.
		leftMinusButton.setPosition(centerX - layout.leftMinusX, layout.leftMinusY);
		addActor(leftMinusButton);
		
		leftPlusButton = new CoinButton("bc3d/left_plus/left_plus_0000%d.png", listener, 3);
		leftPlusButton.setPosition(centerX - layout.leftPlusX, layout.leftPlusY);
		addActor(leftPlusButton);
		
		rightMinusButton = new CoinButton("bc3d/right_minus/right_minus_0000%d.png", listener, 4);
		rightMinusButton.setPosition(centerX - layout.rightMinusX, layout.rightMinusY);
		addActor(rightMinusButton);
		
		rightPlusButton = new CoinButton("bc3d/right_plus/right_plus_0000%d.png", listener, 5);
		rightPlusButton.setPosition(centerX - layout.rightPlusX, layout.rightPlusY);
		addActor(rightPlusButton);

		counterPanel = new LineNumberLabel();
		addActor(counterPanel);
		
		winPanel = new BetDisplay();
		addActor(winPanel);
		
		// Starts in spin mode with the stop button hidden.
		setSpinMode(false);
		
	}

	public void setBetControlsEnabled(boolean enabled) {
		// The stop button is left out; setStopEnabled controls it alone.
		spinButton.setEnabled(enabled);
		betMaxButton.setEnabled(enabled);
		leftMinusButton.setEnabled(enabled);
		leftPlusButton.setEnabled(enabled);
		rightMinusButton.setEnabled(enabled);
		rightPlusButton.setEnabled(enabled);
	}

	public void setStopEnabled(boolean enabled) {
		stopButton.setEnabled(enabled);
	}

	public void setWinAmount(long winAmount) {
		// The win amount is shown through a BetDisplay.
		winPanel.setBet(winAmount);
	}

	public void setFreeSpinsCount(int freeSpins) {
		// The free-spins count goes into the line-number label.
		counterPanel.setLineNumber(freeSpins);
	}

	public void resetIndicators() {
		counterPanel.setVisible(false);
		winPanel.setVisible(false);
	}

	public void setSpinMode(boolean spinMode) {
		spinButton.setVisible(!spinMode);
		stopButton.setVisible(spinMode);
	}

}
