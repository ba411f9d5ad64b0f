/*
 * Lays out the gladiator bonus page: a title at the top, an image under it, and five full-width
 * lines of text in two alternating fonts. The lines are stacked upward from a start point near the
 * middle of the space between the page bottom and the image.
 */
package com.bralevo.nativecasino.game.gladiator.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

public class GladiatorBonusPage extends Group {

	public GladiatorBonusPage(float width, float height) {
		
		setSize(width, height);
		
		final GladiatorResources resources = GladiatorResources.getInstance();
		
		Image oppenentHand = new Image(resources.getTextureRegion("gladiator/paytable/Paytable-03.png"));
		addActor(oppenentHand);
		
		Label gladiatorBonus = new Label(I18nManager.getInstance().translate("GLADIATOR_BONUS"), resources.getPaytableTitleStyle());
		addActor(gladiatorBonus);
		gladiatorBonus.setPosition((int) (getWidth() / 2 - gladiatorBonus.getWidth() / 2), getHeight() - 1.25f*gladiatorBonus.getHeight());
		
		// The image hangs below the title with a gap of a quarter of the title height.
		oppenentHand.setPosition((int) (getWidth() / 2 - oppenentHand.getWidth() / 2), (int) (gladiatorBonus.getY() - gladiatorBonus.getHeight() / 4 - oppenentHand.getHeight()));
		
		Label l1 = new Label(I18nManager.getInstance().translate("GLADIATOR_BONUS_PAYTABLE_TEXT_0"),new Label.LabelStyle(resources.getFont("paytableGladiatorFont2.ttf"), null));
		Label l2 = new Label(I18nManager.getInstance().translate("GLADIATOR_BONUS_PAYTABLE_TEXT_1"),new Label.LabelStyle(resources.getFont("paytableGladiatorFont1.ttf"), null));
		Label l3 = new Label(I18nManager.getInstance().translate("GLADIATOR_BONUS_PAYTABLE_TEXT_2"),new Label.LabelStyle(resources.getFont("paytableGladiatorFont2.ttf"), null));
		Label l4 = new Label(I18nManager.getInstance().translate("GLADIATOR_BONUS_PAYTABLE_TEXT_3"),new Label.LabelStyle(resources.getFont("paytableGladiatorFont1.ttf"), null));
		Label l5 = new Label(I18nManager.getInstance().translate("GLADIATOR_BONUS_PAYTABLE_TEXT_4"),new Label.LabelStyle(resources.getFont("paytableGladiatorFont2.ttf"), null));
		// Each label gets the full page width and centre alignment, so the text is centred inside
		// the label rather than by moving the label.
		l1.setWidth(getWidth());
		l1.setAlignment(Align.center);
		l2.setWidth(getWidth());
		l2.setAlignment(Align.center);
		l3.setWidth(getWidth());
		l3.setAlignment(Align.center);
		l4.setWidth(getWidth());
		l4.setAlignment(Align.center);
		l5.setWidth(getWidth());
		l5.setAlignment(Align.center);
		
		// height1 sums only the five label heights; the four gaps between the lines add to it, so
		// the stack is taller than height1 by 4 * style.
		float height1 = l1.getHeight()+l2.getHeight()+l3.getHeight()+l4.getHeight()+l5.getHeight();
		// The gap between lines is a third of l3's height; for an l3 30 pixels high, the gap is 10
		// pixels.
		float style = l3.getHeight()/3;		
		
		// Stacked bottom-up, centred vertically below the image
		l5.setPosition((float) (int) (getWidth() / 2 - l3.getWidth() / 2), (float) (int) (oppenentHand.getY() / 2 - height1/ 2 ));
		// Every label is as wide as the page, so the x expression is 0 (for 800: 400 - 400);
		// getTop() is y plus height, so each line starts one gap above the top of the line below.
		l4.setPosition((int) (getWidth() / 2 - l3.getWidth() / 2), l5.getTop()+style);
		l3.setPosition((int) (getWidth() / 2 - l3.getWidth() / 2), l4.getTop()+style);
		l2.setPosition((int) (getWidth() / 2 - l2.getWidth() / 2), l3.getTop()+style);	
		l1.setPosition((int) (getWidth() / 2 - l1.getWidth() / 2), l2.getTop()+style);
		
		addActor(l1);
		addActor(l2);
		addActor(l3);
		addActor(l4);
		addActor(l5);

	}

}
