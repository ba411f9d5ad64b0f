package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Title image plus two explanation labels, each placed at fractions of this page's n() and o().
 */
public class BonusPage extends Group {
	public BonusPage() {
		Image title = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_3.png"));
		c(title);
		// This call comes before the placements below, which are all computed from n() and o().
		c(title.n(), title.o());
		
		Label titleLabel = new Label(I18nManager.getInstance().translate("BONUS_GAME"), TempleTroveGame.getInstance().getPaytableTitleStyle());
    	c(titleLabel);
    	titleLabel.a((int) (n() / 2f - titleLabel.n() / 2f), (int) (o() - titleLabel.o() * 0.7f));
		
    	
    	Label l = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_BONUS_GAME_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	c(l);
    	l.d((int) (n() * 0.45f));
    	l.c(true);
    	// With n() = 800 this label gets 360 from the call above and x = 408. l2 gets 320 and x =
    	// 32.
    	l.a((int) (n() * 0.51f), (int) (o() * 0.68f));
    	
    	Label l2 = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_DIAMOND_GAME_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	c(l2);
    	l2.d((int) (n() * 0.4f));
    	l2.c(true);
    	l2.a((int) (n() * 0.04f), (int) (o() * 0.16f));
    	
	}
}
