/*
 * Shows the undo icon and a scaled UNDO label, laid out by layoutContent. A click calls the
 * panel's onNewGame, then plays the click sound.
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

public class UndoButton extends BaseButton {
	public UndoButton(BottomPanelListener callback) {
		super(callback);
		
		icon = new Image(BaccaratAssets.getInstance().getTexture("baccarat/ic_undo.png"));
		label = new Label(I18nManager.getInstance().translate("UNDO"), new Label.LabelStyle(BaccaratAssets.getInstance().getFont(), Color.WHITE));
		// The scale comes from the screen assets, and the linear filter on the font texture
		// smooths the scaled glyphs.
		label.setFontScale(Services.getScreenAssets().undoButtonScale);
		label.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		label.setPosition(1, 1);
		addActor(icon);
		addActor(label);
		layoutContent();

	}

	@Override
	public void onClick() {
		callback.onNewGame();
		BaccaratLoader.getInstance().playClick();
	}

}
