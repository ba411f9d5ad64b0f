/*
 * Lays out the coliseum bonus page: a title at the top, an image under it, and two centred lines
 * under the image. Below them come two columns of lines and a closing line centred under both
 * columns. Each label's y comes from the label above it, so the positions must be set in this
 * top-down order. The "OR_MORE" label is placed relative to the image instead, using an offset
 * from the shared dimension values.
 */
package com.bralevo.nativecasino.game.gladiator.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

public class ColiseumBonusPage extends Group {

	public ColiseumBonusPage(float width, float height) {

		setSize(width, height);

		final GladiatorResources resources = GladiatorResources.getInstance();
		// dimens is used here only for paytableColiseumTextY, the offset of the "OR_MORE" label.
		final GladiatorDimens dimens = Services.getBackgroundAssets();

		Image arena = new Image(resources.getTextureRegion("gladiator/paytable/Paytable-02.png"));
		addActor(arena);
		
		Label coliseum = new Label(I18nManager.getInstance().translate("COLISEUM_BONUS"), resources.getPaytableTitleStyle());
		addActor(coliseum);
		// The title's bottom sits 1.25 title heights below the page top, which leaves a
		// quarter-height margin above it; for a page 600 high and a title 40 high, it spans y 550
		// to 590.
		coliseum.setPosition((int) (getWidth() / 2 - coliseum.getWidth() / 2), getHeight() - 1.25f*coliseum.getHeight());
		
		// The image hangs below the title with a gap of a quarter of the title height.
		arena.setPosition((int) (getWidth() / 2 - arena.getWidth() / 2), (int) (coliseum.getY() - coliseum.getHeight() / 4 - arena.getHeight()));
		
		Label l1 = new Label(I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_1"), new Label.LabelStyle(resources.getFont("paytableColiseumFont1.ttf"), null));		
		l1.setAlignment(Align.center);
		// A new label is sized to its text, so subtracting half its width centres it on the page;
		// its top touches the bottom of the element above.
		l1.setPosition((int) (getWidth() / 2 - l1.getWidth() / 2), arena.getY() - l1.getHeight());
		
		Label l2 = new Label(I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_2"), new Label.LabelStyle(resources.getFont("paytableColiseumFont2.ttf"), null));		
		l2.setAlignment(Align.center);
		l2.setPosition((int) (getWidth() / 2 - l2.getWidth() / 2), l1.getY() - l2.getHeight());
		
		Label l3 = new Label(I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_3"), new Label.LabelStyle(resources.getFont("paytableColiseumFont3.ttf"), null));		
		// Left column: l3 to l7 are centred on x = width/4 and stacked down from l2; on a page 800
		// wide, that centre is x = 200.
		l3.setPosition((int) (getWidth() / 4 - l3.getWidth() / 2), l2.getY() - l3.getHeight());
		
		Label l4 = new Label("- " + I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_4"), new Label.LabelStyle(resources.getFont("paytableColiseumFont4.ttf"), null));		
		l4.setPosition((int) (getWidth() / 4 - l4.getWidth() / 2), l3.getY() - l4.getHeight());
		
		Label l5 = new Label("- " + I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_5"), new Label.LabelStyle(resources.getFont("paytableColiseumFont4.ttf"), null));		
		l5.setAlignment(Align.center);
		l5.setPosition((int) (getWidth() / 4 - l5.getWidth() / 2), l4.getY() - l5.getHeight());
		
		Label l6 = new Label("- " + I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_6"), new Label.LabelStyle(resources.getFont("paytableColiseumFont4.ttf"), null));		
		l6.setAlignment(Align.center);
		l6.setPosition((int) (getWidth() / 4 - l6.getWidth() / 2), l5.getY() - l6.getHeight());
		
		Label l7 = new Label("- " + I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_7"), new Label.LabelStyle(resources.getFont("paytableColiseumFont4.ttf"), null));		
		l7.setPosition((int) (getWidth() / 4 - l7.getWidth() / 2), l6.getY() - l7.getHeight());
		
		Label l8 = new Label(I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_8"), new Label.LabelStyle(resources.getFont("paytableColiseumFont3.ttf"), null));		
		// Right column: l8 to l13 start again under l2, not under the left column, and are centred
		// on x = 0.75 * width, which is 600 on a page 800 wide.
		l8.setPosition((int) (0.75 * getWidth() - l8.getWidth() / 2), l2.getY() - l8.getHeight());
		
		Label l9 = new Label("- " + I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_9"), new Label.LabelStyle(resources.getFont("paytableColiseumFont4.ttf"), null));		
		l9.setPosition((int) (0.75 * getWidth() - l9.getWidth() / 2), l8.getY() - l9.getHeight());
		
		Label l10 = new Label("- " + I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_10"), new Label.LabelStyle(resources.getFont("paytableColiseumFont4.ttf"), null));		
		l10.setPosition((int) (0.75 * getWidth() - l10.getWidth() / 2), l9.getY() - l10.getHeight());
		
		Label l11 = new Label("- " + I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_11"), new Label.LabelStyle(resources.getFont("paytableColiseumFont4.ttf"), null));
		l11.setPosition((int) (0.75 * getWidth() - l11.getWidth() / 2), l10.getY() - l11.getHeight());
		
		Label l12 = new Label("- " + I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_12"), new Label.LabelStyle(resources.getFont("paytableColiseumFont4.ttf"), null));
		l12.setAlignment(Align.center);
		l12.setPosition((int) (0.75 * getWidth() - l12.getWidth() / 2), l11.getY() - l12.getHeight());
		
		Label l13 = new Label(I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_13"), new Label.LabelStyle(resources.getFont("paytableColiseumFont3.ttf"), null));
		l13.setAlignment(Align.center);
		l13.setPosition((int) (0.75 * getWidth() - l13.getWidth() / 2), l12.getY() - l13.getHeight());
		
		Label l14 = new Label(I18nManager.getInstance().translate("COLISEUM_BONUS_TEXT_14"), new Label.LabelStyle(resources.getFont("paytableColiseumFont1.ttf"), null));
		// Math.min picks the lower of the two column bottoms, so l14 sits under whichever column
		// is longer; if the left column ends at y 120 and the right at 90, l14's top is at 90.
		l14.setPosition((int) (0.5 * getWidth() - l14.getWidth() / 2), Math.min(l7.getY() - l14.getHeight(), l13.getY() - l14.getHeight()));
		
		Label l = new Label(I18nManager.getInstance().translate("OR_MORE"), new Label.LabelStyle(resources.getFont("paytableColiseumFont5.ttf"), null));				
		// Measured from the image's bottom edge plus the dimension offset, independent of the text
		// stack.
		l.setPosition((float) (int) (getWidth() / 2 - l.getWidth() / 2), arena.getY()+dimens.paytableColiseumTextY);
		
		// The labels are added after the image and the title, so they draw over both; l is added
		// last and draws over everything else on the page.
		addActor(l1);
		addActor(l2);
		addActor(l3);
		addActor(l4);
		addActor(l5);
		addActor(l6);
		addActor(l7);
		addActor(l8);
		addActor(l9);
		addActor(l10);
		addActor(l11);
		addActor(l12);
		addActor(l13);
		addActor(l14);
		addActor(l);
		
	}
}
