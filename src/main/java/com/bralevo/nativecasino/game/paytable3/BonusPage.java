package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Title image plus two explanation labels, each placed at fractions of this page's getWidth() and
 * getHeight().
 */
public class BonusPage extends Group {
	public BonusPage() {
		Image title = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_3.png"));
		addActor(title);
		// This call comes before the placements below, which are all computed from getWidth() and
		// getHeight().
		setSize(title.getWidth(), title.getHeight());
		
		Label titleLabel = new Label(I18nManager.getInstance().translate("BONUS_GAME"), TempleTroveGame.getInstance().getPaytableTitleStyle());
    	addActor(titleLabel);
    	titleLabel.setPosition((int) (getWidth() / 2f - titleLabel.getWidth() / 2f), (int) (getHeight() - titleLabel.getHeight() * 0.7f));
		
    	
    	Label l = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_BONUS_GAME_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	addActor(l);
    	l.setWidth((int) (getWidth() * 0.45f));
    	l.setWrap(true);
    	// With getWidth() = 800 this label gets 360 from the call above and x = 408. l2 gets 320
    	// and x = 32.
    	l.setPosition((int) (getWidth() * 0.51f), (int) (getHeight() * 0.68f));
    	
    	Label l2 = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_DIAMOND_GAME_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	addActor(l2);
    	l2.setWidth((int) (getWidth() * 0.4f));
    	l2.setWrap(true);
    	l2.setPosition((int) (getWidth() * 0.04f), (int) (getHeight() * 0.16f));
    	
	}
}
