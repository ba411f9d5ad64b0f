/*
 * Shows the 2x rebet icon and a caption that depends on the regulation. Under Italian or Spain_EU
 * it uses separate REBET and X2 labels stacked in the middle; otherwise it uses one wrapped
 * REBET_x2 label. setDimmed greys every part that exists, and a click calls the panel's onUndo
 * before the click sound.
 */
package com.bralevo.nativecasino.game.buttons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.baccarat.BaccaratAssets;
import com.bralevo.nativecasino.game.baccarat.BaccaratLoader;
import com.bralevo.nativecasino.game.baccarat.BaseButton;
import com.bralevo.nativecasino.game.baccarat.BottomPanelListener;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

public class TipButton extends BaseButton {
	/**
	 * Set only in the Italian or Spain_EU branch of the constructor.
	 */
	Label x2Label;
	public TipButton(BottomPanelListener callback) {
		super(callback);
		icon = new Image(BaccaratAssets.getInstance().getTexture("baccarat/ic_rebet_2x.png"));
		addActor(icon);
		// There is no int cast, so the icon can sit at a fractional position; half of it rises
		// above the top edge.
		icon.setPosition((background.getWidth()-icon.getWidth())/2, (background.getHeight()-icon.getHeight()/2));
		// setDimmed reads the regulation again, so both checks must list the same regulations for
		// x2Label to exist when it is tinted.
		if(ConfigManager.getRegulation() == Regulation2.Italian || ConfigManager.getRegulation() == Regulation2.Spain_EU) {
			label = new Label(I18nManager.getInstance().translate("REBET"), new Label.LabelStyle(BaccaratAssets.getInstance().getFont(), Color.WHITE));
			x2Label = new Label(I18nManager.getInstance().translate("X2"), new Label.LabelStyle(BaccaratAssets.getInstance().getFont(), Color.WHITE));
			// Only label is scaled; x2Label keeps the font's own size.
			label.setFontScale(Services.getScreenAssets().rebet2xButtonScale);
			addActor(label);
			addActor(x2Label);
			label.setAlignment(Align.center);
			x2Label.setAlignment(Align.center);
			// Example: with background.getHeight() 100, label.getHeight() 20 and
			// x2Label.getHeight() 20, label gets 45 and x2Label 35.
			label.setPosition((float)(int)((background.getWidth()-label.getWidth())/2), (float)(int)((background.getHeight()-label.getHeight()+(x2Label.getHeight() * 0.5f))/2));
			x2Label.setPosition((float)(int)((background.getWidth()-x2Label.getWidth())/2), (float)(int)((background.getHeight()-label.getHeight()-(x2Label.getHeight() * 0.5f))/2));
		}
		else {
			label = new Label(I18nManager.getInstance().translate("REBET_x2"), new Label.LabelStyle(BaccaratAssets.getInstance().getFont(), Color.WHITE));
			label.setFontScale(Services.getScreenAssets().rebet2xButtonScale);
			addActor(label);
			label.setAlignment(Align.center);
			label.setWrap(true);
			// A width equal to the background gives x 0 below and lets long translations wrap.
			label.setWidth(background.getWidth());
			label.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			// The int cast covers only the difference, then integer division by 2 drops the half:
			// a background of 75 and a label of 20 give 27.
			label.setPosition((float)(int)((background.getWidth()-label.getWidth())/2), (float)((int)(background.getHeight()-label.getHeight())/2));
		}
	}
	
	@Override
	protected void setDimmed(boolean dimmed) {
		// Dimmed parts draw at 60 percent brightness with full opacity.
		float dim = dimmed ? 0.6f : 1.0f;
		icon.setColor(dim, dim, dim, 1.0f);
		label.setColor(dim, dim, dim, 1.0f);
		// Italian and Spain_EU tint x2Label. Under other regulations
		// it is null, so this check must never cover them.
		if(ConfigManager.getRegulation() == Regulation2.Italian || ConfigManager.getRegulation() == Regulation2.Spain_EU)
			x2Label.setColor(dim, dim, dim, 1.0f);
	}
	
	@Override
	public void onClick() {
		callback.onUndo();
        BaccaratLoader.getInstance().playClick();
	}
}
