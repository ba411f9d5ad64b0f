/*
 * Shows the rebet icon with a wrapped, scaled REBET label and places them itself rather than
 * calling layoutContent. A click calls the panel's onClear and plays the click sound.
 */
package com.bralevo.nativecasino.game.buttons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.baccarat.BaccaratAssets;
import com.bralevo.nativecasino.game.baccarat.BaccaratLoader;
import com.bralevo.nativecasino.game.baccarat.BaseButton;
import com.bralevo.nativecasino.game.baccarat.BottomPanelListener;

public class DoubleButton extends BaseButton {
	public DoubleButton(BottomPanelListener callback) {
		super(callback);
		icon = new Image(BaccaratAssets.getInstance().getTexture("baccarat/ic_rebet.png"));
		label = new Label(I18nManager.getInstance().translate("REBET"), new Label.LabelStyle(BaccaratAssets.getInstance().getFont(), Color.WHITE));
		label.setFontScale(Services.getScreenAssets().rebetButtonScale);
		label.setPosition(1, 1);
		label.setWrap(true);
		// Sizing the label to the background lets setWrap break long translations inside the
		// button.
		label.setWidth(background.getWidth());
		label.setHeight(background.getHeight());
		// The linear filter is set on the font's texture itself, which smooths the scaled glyphs.
		label.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		addActor(icon);
		addActor(label);
		// The icon is centred horizontally and raised so half of it sits above the top edge: a
		// 100x80 background and a 40x40 icon give (30, 60).
		icon.setPosition((int)((background.getWidth()- icon.getWidth()) / 2), (int)(background.getHeight() - (icon.getHeight() / 2)));
	}
	
	@Override
	protected void onClick() {
		callback.onClear();
        BaccaratLoader.getInstance().playClick();
	}
}
