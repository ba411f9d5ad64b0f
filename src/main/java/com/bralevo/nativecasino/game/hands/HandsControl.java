/*
 * Top-bar group that holds the hand-count selector and the paytable button and keeps them in step
 * with the round state. State changes from the double-up controller enable or disable both
 * controls. The selector's open and close callbacks turn the paytable button off while the list is
 * open and back on when it closes, except when one hand is selected.
 */
package com.bralevo.nativecasino.game.hands;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.RoundStateListener;
import com.bralevo.nativecasino.game.paytable2.PaytableMenu;

public class HandsControl extends Group implements RoundStateListener, HandsListener{

	private PaytableMenu model;
	private PaytableButton paytableButton;
	private HandsPanel handsPanel;
	
	public HandsControl(ButtonClickListener listener, PaytableMenu model) {

		this.model = model;
		
		JacksOrBetterDimens dimens = Services.getChipAssets();
		int halfWidth = Gdx.graphics.getWidth() / 2;
		int height = Gdx.graphics.getHeight();
		int width = Gdx.graphics.getWidth();
		
		paytableButton = new PaytableButton(listener);
        
        addActor(paytableButton);
		
		handsPanel = new HandsPanel(listener, this);
		addActor(handsPanel);
		
		// With a 800-wide screen, halfWidth is 400; if handsButtonX is 300 the panel starts at x
		// 100 and the paytable's right edge ends at 700, symmetric about the centre, while a
		// handsButtonX above 400 pins the panel to the left edge and the paytable to the right
		// edge.
		if (dimens.handsButtonX > halfWidth) {
			handsPanel.setPosition(0f, height - dimens.topButtonY);
			paytableButton.setPosition(width - paytableButton.getWidth(), height - dimens.topButtonY);
		} else {
			handsPanel.setPosition(halfWidth - dimens.handsButtonX, height - dimens.topButtonY);
			paytableButton.setPosition(halfWidth + dimens.handsButtonX - paytableButton.getWidth(), height - dimens.topButtonY);
		}
		
	}
	
	public void resetHands() {
		// Resets only when the list of hand counts is open, so a closed selector keeps its arrow
		// and callbacks untouched.
		if (handsPanel.isDoubleSelected())
			handsPanel.reset();
	}

	public void setPaytableVisible(boolean visible) {
		if (visible)
			paytableButton.enable();
		else
			paytableButton.disable();
	}

	public void setPaytableActive(boolean active) {
		this.paytableButton.setActive(active);
	}

	/**
	 * Collapsed while the list of hand counts is closed.
	 */
	public boolean isCollapsed() {
		return !handsPanel.isDoubleSelected();
	}

	public boolean isPaytableActive() {
		// Reports whether the paytable button is in its Normal state, not the separate yellow
		// highlight flag.
		return paytableButton.isNormal();
	}

	public void onStateChanged2(DoubleUpController controller) {
		handsPanel.showFirstButton();
		// Re-enables the hand selector and allows the paytable only when more than one hand is in
		// play.
		if (controller.getHandCount() == 1)
			paytableButton.disable();
		else
			paytableButton.enable();
	}
	
	public void hideAll() {
		handsPanel.hideFirstButton();
		paytableButton.disable();
	}
	
	public void selectHandCount(int count) {
		handsPanel.selectHands(count);
	}
	
	@Override
	public void onPanelHide() {
		// The opened list covers the paytable, so the button is disabled.
		paytableButton.disable();
	}

	@Override
	public void onPanelShow() {
		// After the list closes the paytable returns, except with one hand, matching the rule in
		// onStateChanged2.
		if (handsPanel.getSelectedHands() != 1)
			paytableButton.enable();
	}
	
	@Override
	public void onStateChanged(DoubleUpController controller) {
		// BETTING and SHOWING_RESULT take the same path, the dealing states lock both controls,
		// and states not listed leave them as they are.
		switch(controller.getState()) {
			case BETTING:
				onStateChanged2(controller);
				break;
			case DEALING:
			case FINISH_DEALING:
			case DEALT:
				hideAll();
				break;
			// During the gamble the hand count is locked but the paytable stays available.
			case GAMBLE:
				handsPanel.hideFirstButton();
				paytableButton.enable();
				break;
			case SHOWING_RESULT:
				onStateChanged2(controller);
				break;
		}
	}
}
