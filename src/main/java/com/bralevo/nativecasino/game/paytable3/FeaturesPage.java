/*
 * Builds the features page of the paytable. A background image fixes the page size, and a centred
 * heading sits above wild, bonus and scatter sections. A column of counts 5, 4 and 3 sits beside
 * values 50, 10 and 2, with an X and a rotated total bet caption. Most positions are fractions of
 * the page size or offsets from labels placed earlier, so the order of the placements below
 * matters.
 */
package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Every column on this page lines up with wildTitle's getX(), which is 20% of getWidth().
 */
public class FeaturesPage extends Group {
	public FeaturesPage() {
		Image title = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_2.png"));
		addActor(title);
		// The size comes from the image before any placement, since every position below reads
		// getWidth() or getHeight().
		setSize(title.getWidth(), title.getHeight());
		
		Label titleLabel = new Label(I18nManager.getInstance().translate("FEATURES"), TempleTroveGame.getInstance().getPaytableTitleStyle());
    	addActor(titleLabel);
    	// y is the page height minus 0.7 of the label height, so a 600 high page and a 40 high
    	// label give 572. The label's top then sits 12 above the page.
    	titleLabel.setPosition((int) (getWidth() / 2f - titleLabel.getWidth() / 2f), (int) (getHeight() - titleLabel.getHeight() * 0.7f));
    	
    	Label wildTitle = new Label(I18nManager.getInstance().translate("Wild"), TempleTroveGame.getInstance().getPaytableFeaturesStyle());
    	addActor(wildTitle);
    	wildTitle.setPosition((int) (getWidth() * 0.2f), (int) (getHeight() * 0.82f));
    	
    	Label wildText = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_WILD_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	// A fixed width with wrapping breaks long translations into lines within 80% of the page
    	// width.
    	wildText.setWidth((int) (getWidth() * 0.8f));
    	wildText.setWrap(true);
    	wildText.setAlignment(Align.topLeft);
    	// Sits 1.1 times font.getCapHeight() below the title's getY(), so getY() = 500 and
    	// getCapHeight() = 30 give 467. This y is not cast to int.
    	wildText.setPosition((int) wildTitle.getX(), wildTitle.getY() - wildText.getStyle().font.getCapHeight() * 1.1f);
    	addActor(wildText);
    	
    	Label bonusTitle = new Label(I18nManager.getInstance().translate("Bonus"), TempleTroveGame.getInstance().getPaytableFeaturesLightStyle());
    	addActor(bonusTitle);
    	// The bonus section reuses wild's x and, like wildText, its text sits 1.1 cap heights
    	// below its title.
    	bonusTitle.setPosition((int) wildTitle.getX(), (int) (getHeight() * 0.5f));
    	
    	Label bonusText = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_BONUS_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	bonusText.setWidth((int) (getWidth() * 0.8f));
    	bonusText.setWrap(true);
    	bonusText.setAlignment(Align.topLeft);
    	bonusText.setPosition((int) wildTitle.getX(), bonusTitle.getY() - bonusText.getStyle().font.getCapHeight() * 1.1f);
    	addActor(bonusText);
    	
    	Label five = new Label("5", TempleTroveGame.getInstance().getDiamondBonusTipWhiteStyle());
    	Label four = new Label("4", TempleTroveGame.getInstance().getDiamondBonusTipWhiteStyle());
    	Label three = new Label("3", TempleTroveGame.getInstance().getDiamondBonusTipWhiteStyle());
    	// topRight alignment right-aligns each count inside its label bounds.
    	five.setAlignment(Align.topRight);
    	four.setAlignment(Align.topRight);
    	three.setAlignment(Align.topRight);
    	// The counts start at 18% of the height, the same y as scatterTitle, so the payout column
    	// and the scatter section share a baseline.
    	five.setPosition((int) wildTitle.getX(), (int) (getHeight() * 0.18f));
    	// Each count sits one font.getLineHeight() below the previous one, stacking 5, 4 and 3.
    	four.setPosition((int) wildTitle.getX(), (int) (five.getY() - four.getStyle().font.getLineHeight()));
    	three.setPosition((int) wildTitle.getX(), (int) (four.getY() - three.getStyle().font.getLineHeight()));
    	addActor(five);
    	addActor(four);
    	addActor(three);
    	
    	Label fifty = new Label("50", TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	Label ten = new Label("10", TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	Label two = new Label("2", TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	Label x = new Label("X", TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	fifty.setAlignment(Align.topRight);
    	ten.setAlignment(Align.topRight);
    	two.setAlignment(Align.topRight);
    	x.setAlignment(Align.topRight);
    	// fifty sets the shared right edge. Each value then takes the y of the count on the same
    	// row: five, four or three.
    	fifty.setPosition((int) (getWidth() * 0.23f), (int) five.getY());
    	// ten and two are placed at fifty.getRight() minus their own getWidth(), so all three share
    	// one right edge. getRight() = 220 with getWidth() = 30 gives 190.
    	ten.setPosition((int) (fifty.getRight() - ten.getWidth()), (int) four.getY());
    	two.setPosition((int) (fifty.getRight() - two.getWidth()), (int) three.getY());
    	// The X sits on the middle row at 28% of the width, right of the values.
    	x.setPosition((int) (getWidth() * 0.28f), (int) four.getY());
    	addActor(fifty);
    	addActor(ten);
    	addActor(two);
    	addActor(x);
    	
    	// Rotated "total bet" caption beside the payout column
    	Group g = new Group();
    	Label totalBet = new Label(I18nManager.getInstance().translate("Total_Bet"), TempleTroveGame.getInstance().getDiamondBonusTipPinkStyle());
    	g.addActor(totalBet);
    	addActor(g);
    	// The group is rotated 90 degrees and takes totalBet's getHeight() and getWidth() swapped.
    	g.rotateBy(90);
    	g.setSize(totalBet.getHeight(), totalBet.getWidth());
    	// y = (two.getY() + fifty.getTop() - g.getHeight()) / 2, so 100, 180 and 60 give 110.
    	g.setPosition ((int) (getWidth() * 0.34f), (int) ((two.getY() + fifty.getTop() - g.getHeight()) / 2f));
    	
    	
    	Label scatterTitle = new Label(I18nManager.getInstance().translate("Scatter"), TempleTroveGame.getInstance().getPaytableFeaturesAltStyle());
    	addActor(scatterTitle);
    	// At 35% of the width, just right of the total bet caption at 34%.
    	scatterTitle.setPosition((int) (getWidth() * 0.35), (int) (getHeight() * 0.18f));
    	
    	Label scatterText = new Label(I18nManager.getInstance().translate("TEMPLE_TROVE_SCATTER_EXPLANATION"), TempleTroveGame.getInstance().getPaytableStyle());
    	// A width of 65% starting at 35% makes the text run to the page's right edge, since 0.35 +
    	// 0.65 = 1.
    	scatterText.setWidth((int) (getWidth() * 0.65f));
    	scatterText.setWrap(true);
    	scatterText.setAlignment(Align.topLeft);
    	// Same 1.1 cap-height offset below the title as the wild and bonus text.
    	scatterText.setPosition((int) scatterTitle.getX(), scatterTitle.getY() - scatterText.getStyle().font.getCapHeight() * 1.1f);
    	addActor(scatterText);
	}
}
