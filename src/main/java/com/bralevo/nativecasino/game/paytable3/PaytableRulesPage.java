/*
 * Builds the rules page of the paytable as a scene2d group with a background image, a translated
 * title near the top and a translated rules text wrapped and centred on the page. The group takes
 * its size from the background, and every later position is worked out from that size.
 */
package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class PaytableRulesPage extends Group {

	public PaytableRulesPage() {
		Image bgImage = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_5.png"));
		addActor(bgImage);
		// The title and text positions below read this group's getWidth() and getHeight(), so the
		// size has to be set here, before them.
		setSize(bgImage.getWidth(), bgImage.getHeight());

		Label titleLabel = new Label(I18nManager.getInstance().translate("RULES"), TempleTroveGame.getInstance().getPaytableTitleStyle());
		addActor(titleLabel);
		// The title is centred horizontally, and its bottom sits at the page height minus 0.7 of
		// its own height, so 0.3 of the label rises above the page's top edge. The int casts snap
		// both coordinates to whole pixels.
		titleLabel.setPosition((int) (getWidth() / 2f - titleLabel.getWidth() / 2f),
				(int) (getHeight() - titleLabel.getHeight() * 0.7f));

		Label rulesLabel = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_RULES_TEXT"), TempleTroveGame.getInstance().getPaytableStyle());
		// The rules text wraps within 80% of the page width, for example 400 pixels on a
		// 500-pixel-wide page, which leaves a 10% margin on each side once it is centred.
		rulesLabel.setWidth((int)(getWidth() * 0.8f));
		rulesLabel.setWrap(true);
		// Centring reads the label's own getWidth() and getHeight(), so the setWidth and
		// setWrap(true) calls above must stay before it.
		rulesLabel.setPosition((int) (getWidth() / 2f - rulesLabel.getWidth() / 2f),
				(int) (getHeight() / 2f - rulesLabel.getHeight() / 2f));
		addActor(rulesLabel);
	}

}
