/*
 * Lays out the double, double-half and collect buttons in one row across the bottom panel and
 * switches them on or off as the double-up step changes. The three buttons share one click
 * listener. Only the ChoosingMode step enables them. Every other step disables all three.
 */
package com.bralevo.nativecasino.game.gamble2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.GambleStepListener;

public class GamblePanel extends Group implements GambleStepListener {
	
	private JobDoubleButton doubleButton;
	private DoubleHalfButton halfButton;
	private CollectButton collectButton;
	
	public GamblePanel(ButtonClickListener listener) {
		JacksOrBetterDimens dimens = Services.getChipAssets();
		setWidth(dimens.bottomPanelWidth);

		doubleButton = new JobDoubleButton(listener);
		doubleButton.setPosition(dimens.gambleControlsPadding, dimens.gambleControlsY);
		addActor(doubleButton);

		halfButton = new DoubleHalfButton(listener);
		// Centres the button in the panel; with a 600-wide panel and a 200-wide button, x = (600 -
		// 200) / 2 = 200, truncated to a whole pixel.
		halfButton.setPosition((int) ((getWidth() - halfButton.getWidth()) / 2.0F), dimens.gambleControlsY);
		addActor(halfButton);

		collectButton = new CollectButton(listener);
		// Right-aligned so the padding on the right mirrors the double button's padding on the
		// left.
		collectButton.setPosition(getWidth() - dimens.gambleControlsPadding - collectButton.getWidth(),
			dimens.gambleControlsY);
		addActor(collectButton);
	}
	
	private void showButtons() {
		doubleButton.enable();
		halfButton.enable();
		collectButton.enable();
	}

	private void hideButtons() {
		doubleButton.disable();
		halfButton.disable();
		collectButton.disable();
	}

	@Override
	public void onStepChanged(DoubleUpController controller) {
		switch (controller.getStep()) {
		case ChoosingMode:
			showButtons();
			// Enables everything first, then disables the half button again when the controller
			// reports no gamble amount.
			if (!controller.hasGambleAmount())
				this.halfButton.disable();
			break;
		// Any step other than ChoosingMode disables all three buttons.
		default:  
			hideButtons();
			break;
		}
		
	}
}
