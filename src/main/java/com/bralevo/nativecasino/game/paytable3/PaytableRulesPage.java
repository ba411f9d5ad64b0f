package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Paytable page showing the translated rules text, centred over a background image.
 */
public class PaytableRulesPage extends Group {

	public PaytableRulesPage() {
		Image bgImage = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_5.png"));
		c(bgImage);
		c(bgImage.n(), bgImage.o());

		Label titleLabel = new Label(I18nManager.getInstance().translate("RULES"), TempleTroveGame.getInstance().getPaytableTitleStyle());
		c(titleLabel);
		titleLabel.a((int) (n() / 2f - titleLabel.n() / 2f),
				(int) (o() - titleLabel.o() * 0.7f));

		Label rulesLabel = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_RULES_TEXT"), TempleTroveGame.getInstance().getPaytableStyle());
		rulesLabel.d((int)(n() * 0.8f));
		rulesLabel.c(true);
		// Centring reads the label's own n() and o(), so the d() and c(true) calls above must stay
		// before it.
		rulesLabel.a((int) (n() / 2f - rulesLabel.n() / 2f),
				(int) (o() / 2f - rulesLabel.o() / 2f));
		c(rulesLabel);
	}

}
