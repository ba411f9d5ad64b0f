package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Holds only the title image and heading. The heading x is half the difference of the getWidth()
 * values, so 800 and 120 give 340.
 */
public class LinesPage extends Group {
	public LinesPage() {
		Image title = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_1.png"));
		addActor(title);
		setSize(title.getWidth(), title.getHeight());
		
		Label titleLabel = new Label(I18nManager.getInstance().translate("LINES"), TempleTroveGame.getInstance().getPaytableTitleStyle());
    	addActor(titleLabel);
    	titleLabel.setPosition((int) (getWidth() / 2f - titleLabel.getWidth() / 2f), (int) (getHeight() - titleLabel.getHeight() * 0.7f));
	}
}
