package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Every column on this page lines up with wildTitle's l(), which is 20% of n().
 */
public class FeaturesPage extends Group {
	public FeaturesPage() {
		Image title = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_2.png"));
		c(title);
		c(title.n(), title.o());
		
		Label titleLabel = new Label(I18nManager.getInstance().translate("FEATURES"), TempleTroveGame.getInstance().getPaytableTitleStyle());
    	c(titleLabel);
    	titleLabel.a((int) (n() / 2f - titleLabel.n() / 2f), (int) (o() - titleLabel.o() * 0.7f));
    	
    	Label wildTitle = new Label(I18nManager.getInstance().translate("Wild"), TempleTroveGame.getInstance().getPaytableFeaturesStyle());
    	c(wildTitle);
    	wildTitle.a((int) (n() * 0.2f), (int) (o() * 0.82f));
    	
    	Label wildText = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_WILD_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	wildText.d((int) (n() * 0.8f));
    	wildText.c(true);
    	wildText.e(10);
    	// Sits 1.1 times font.g() below the title's m(), so m() = 500 and g() = 30 give 467. This
    	// y is not cast to int.
    	wildText.a((int) wildTitle.l(), wildTitle.m() - wildText.E().font.g() * 1.1f);
    	c(wildText);
    	
    	Label bonusTitle = new Label(I18nManager.getInstance().translate("Bonus"), TempleTroveGame.getInstance().getPaytableFeaturesLightStyle());
    	c(bonusTitle);
    	bonusTitle.a((int) wildTitle.l(), (int) (o() * 0.5f));
    	
    	Label bonusText = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_BONUS_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	bonusText.d((int) (n() * 0.8f));
    	bonusText.c(true);
    	bonusText.e(10);
    	bonusText.a((int) wildTitle.l(), bonusTitle.m() - bonusText.E().font.g() * 1.1f);
    	c(bonusText);
    	
    	Label five = new Label("5", TempleTroveGame.getInstance().getDiamondBonusTipWhiteStyle());
    	Label four = new Label("4", TempleTroveGame.getInstance().getDiamondBonusTipWhiteStyle());
    	Label three = new Label("3", TempleTroveGame.getInstance().getDiamondBonusTipWhiteStyle());
    	five.e(18);
    	four.e(18);
    	three.e(18);
    	five.a((int) wildTitle.l(), (int) (o() * 0.18f));
    	// Each count sits one font.f() below the previous one, stacking 5, 4 and 3.
    	four.a((int) wildTitle.l(), (int) (five.m() - four.E().font.f()));
    	three.a((int) wildTitle.l(), (int) (four.m() - three.E().font.f()));
    	c(five);
    	c(four);
    	c(three);
    	
    	Label fifty = new Label("50", TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	Label ten = new Label("10", TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	Label two = new Label("2", TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	Label x = new Label("X", TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	fifty.e(18);
    	ten.e(18);
    	two.e(18);
    	x.e(18);
    	fifty.a((int) (n() * 0.23f), (int) five.m());
    	// ten and two are placed at fifty.q() minus their own n(), so all three share one right
    	// edge. q() = 220 with n() = 30 gives 190.
    	ten.a((int) (fifty.q() - ten.n()), (int) four.m());
    	two.a((int) (fifty.q() - two.n()), (int) three.m());
    	x.a((int) (n() * 0.28f), (int) four.m());
    	c(fifty);
    	c(ten);
    	c(two);
    	c(x);
    	
    	// Rotated "total bet" caption beside the payout column
    	Group g = new Group();
    	Label totalBet = new Label(I18nManager.getInstance().translate("Total_Bet"), TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	g.c(totalBet);
    	c(g);
    	// The group is rotated 90 degrees and takes totalBet's o() and n() swapped.
    	g.g(90);
    	g.c(totalBet.o(), totalBet.n());
    	// y = (two.m() + fifty.p() - g.o()) / 2, so 100, 180 and 60 give 110.
    	g.a ((int) (n() * 0.34f), (int) ((two.m() + fifty.p() - g.o()) / 2f));
    	
    	
    	Label scatterTitle = new Label(I18nManager.getInstance().translate("Scatter"), TempleTroveGame.getInstance().getPaytableScatterStyle());
    	c(scatterTitle);
    	scatterTitle.a((int) (n() * 0.35), (int) (o() * 0.18f));
    	
    	Label scatterText = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_SCATTER_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	scatterText.d((int) (n() * 0.65f));
    	scatterText.c(true);
    	scatterText.e(10);
    	scatterText.a((int) scatterTitle.l(), scatterTitle.m() - scatterText.E().font.g() * 1.1f);
    	c(scatterText);
	}
}
