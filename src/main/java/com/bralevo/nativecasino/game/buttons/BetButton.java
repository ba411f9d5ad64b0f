/*
 * Shows the clear icon with the translated CLEAR label. Both are added before layoutContent runs.
 * A click calls the panel's onClose and then plays the click sound.
 */
package com.bralevo.nativecasino.game.buttons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.baccarat.BaccaratAssets;
import com.bralevo.nativecasino.game.baccarat.BaccaratLoader;
import com.bralevo.nativecasino.game.baccarat.BaseButton;
import com.bralevo.nativecasino.game.baccarat.BottomPanelListener;

public class BetButton extends BaseButton {
	
	public BetButton(BottomPanelListener callback) {
		super(callback);
		icon = new Image(BaccaratAssets.getInstance().getTexture("baccarat/ic_clear.png"));
		label = new Label(I18nManager.getInstance().translate("CLEAR"), new Label.LabelStyle(BaccaratAssets.getInstance().getFont(), Color.WHITE));
		label.setPosition(1, 1);
		
		addActor(icon);
		addActor(label);
		layoutContent();
	}
	
	@Override
	public void onClick() {
		callback.onClose();
        BaccaratLoader.getInstance().playClick();
	}
}
