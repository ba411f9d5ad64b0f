/*
 * Lays out the paylines page: a title, the paylines image under it, and a wrapped block of three
 * translated rules below the image.
 */
package com.bralevo.nativecasino.game.gladiator.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

public class PaylinesPage extends Group {

	public PaylinesPage(float width, float height) {
		
		setSize(width, height);
		
		Image paylinesImage = new Image(GladiatorResources.getInstance().getTextureRegion("gladiator/paytable/Paylines.png"));
		addActor(paylinesImage);
		
		Label paylines = new Label(I18nManager.getInstance().translate("PAYLINES"), GladiatorResources.getInstance().getPaytableTitleStyle());
		addActor(paylines);
		paylines.setPosition((int) (getWidth() / 2 - paylines.getWidth() / 2), getHeight() - 1.25f*paylines.getHeight());
		
		// The image hangs half a title height below the title.
		paylinesImage.setPosition((int) (getWidth() / 2 - paylinesImage.getWidth() / 2), (int) (paylines.getY() - paylines.getHeight() / 2 - paylinesImage.getHeight()));
		
		// The three translations are joined by line breaks, with a full stop appended after the
		// first and the third.
		Label text = new Label(I18nManager.getInstance().translate("ONLY_HIGHEST_WIN_PAYS_PER_LINE") + ".\n" 
				+ I18nManager.getInstance().translate("WIN_COMBINATIONS_PAY_LEFT_TO_RIGHT_ONLY_EXCEPT_SCATTER_WHICH_PAYS_ANY") + "\n"
				+ I18nManager.getInstance().translate("PAYLINE_WINS_ARE_MULTIPLIED_BY_THE_LINE_BET") + ".", GladiatorResources.getInstance().getPaylinesStyle());
		
		// With the image's width and wrapping on, the text stays within the image's width and each
		// line is centred.
		text.setWidth(paylinesImage.getWidth());
		text.setWrap(true);
		text.setAlignment(Align.top, Align.center);
		addActor(text);
		// Placed under the image with a gap of 5% of the image height, which is 20 pixels for an
		// image 400 high; both coordinates are truncated to whole pixels.
		text.setPosition((float) (int) (getWidth() / 2 - text.getWidth() / 2), (float) (int) (paylinesImage.getY()- 0.05*paylinesImage.getHeight() - text.getHeight()));
		
	}
}
