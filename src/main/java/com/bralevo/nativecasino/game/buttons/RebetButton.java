/*
 * Shows the new-game icon with the translated words NEW and GAME stacked as two labels. A click
 * calls the panel's onDeal before the click sound.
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

public class RebetButton extends BaseButton {
	/**
	 * The second caption line, placed below label.
	 */
	private Label secondLabel;
	public RebetButton(BottomPanelListener callback) {
		super(callback);
		icon = new Image(BaccaratAssets.getInstance().getTexture("baccarat/ic_new_game.png"));
		label = new Label(I18nManager.getInstance().translate("NEW"), new Label.LabelStyle(BaccaratAssets.getInstance().getFont(), Color.WHITE));
		secondLabel = new Label(I18nManager.getInstance().translate("GAME"), new Label.LabelStyle(BaccaratAssets.getInstance().getFont(), Color.WHITE));
		label.setPosition(1,1);
		secondLabel.setPosition(1,1);
		addActor(icon);
		addActor(label);
		addActor(secondLabel);
		layoutContent();
		// This replaces the label positions set by layoutContent, so it must stay after that call.
		// Example: with background.getHeight() 100 and getHeight() 20 on both labels, label gets 46
		// and secondLabel 32. The int casts drop fractions.
		label.setPosition((float)(int)((background.getWidth()-label.getWidth())/2), (float)(int)((background.getHeight()-label.getHeight()+(secondLabel.getHeight() * 0.6f))/2));
		secondLabel.setPosition((float)(int)((background.getWidth()-secondLabel.getWidth())/2), (float)(int)((background.getHeight()-label.getHeight()-(secondLabel.getHeight() * 0.8f))/2));
	}
	
	@Override
	protected void onClick() {
		callback.onDeal();
        BaccaratLoader.getInstance().playClick();
	}
}
