package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Holds only the title image and heading. The heading x is half the difference of the n() values,
 * so 800 and 120 give 340.
 */
public class LinesPage extends Group {
	public LinesPage() {
		Image title = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_1.png"));
		c(title);
		c(title.n(), title.o());
		
		Label titleLabel = new Label(I18nManager.getInstance().translate("LINES"), TempleTroveGame.getInstance().getPaytableTitleStyle());
    	c(titleLabel);
    	titleLabel.a((int) (n() / 2f - titleLabel.n() / 2f), (int) (o() - titleLabel.o() * 0.7f));
	}
}
