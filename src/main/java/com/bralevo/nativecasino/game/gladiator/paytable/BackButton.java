/*
 * Builds a paytable button that uses one texture for all three states and shows the translated
 * "BACK" text as a child label.
 */
package com.bralevo.nativecasino.game.gladiator.paytable;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

public abstract class BackButton extends ThreeStateButton {

	public BackButton() {
		super("gladiator/paytable/bt_back.png",
				"gladiator/paytable/bt_back.png",
				"gladiator/paytable/bt_back.png",
				GladiatorResources.getInstance());
		
		final Label label = new Label(I18nManager.getInstance().translate("BACK"), GladiatorResources.getInstance().getBackButtonStyle());
		addActor(label);
		// Centres the label horizontally and puts its bottom 40% of its height below the button's
		// middle, with both coordinates truncated to whole pixels.
		label.setPosition((float) (int) ((getWidth() - label.getWidth()) / 2), (float) (int) (getHeight() / 2 - label.getHeight()*0.4f));
	}

}
