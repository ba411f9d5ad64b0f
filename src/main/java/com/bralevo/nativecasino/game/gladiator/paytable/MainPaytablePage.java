/*
 * Lays out the first paytable page: a title, the main paytable image under it, and three groups of
 * text placed over the image at offsets from the shared dimension values. Each group is centred on
 * an x offset from the image's left edge. The first two groups stack downward from a y offset. The
 * third group stacks upward from the bottom line of the first group.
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

public class MainPaytablePage extends Group {
	
	public MainPaytablePage(float width, float height) {

		setSize(width, height);

		final GladiatorResources resources = GladiatorResources.getInstance();

		Image paytable = new Image(resources.getTextureRegion("gladiator/paytable/Paytable-01.png"));
		addActor(paytable);

		Label paytableLabel = new Label(I18nManager.getInstance().translate("PAYTABLE"), resources.getPaytableTitleStyle());
		addActor(paytableLabel);
		paytableLabel.setPosition((int) (getWidth() / 2 - paytableLabel.getWidth() / 2), getHeight() - 1.25f*paytableLabel.getHeight());

		// The image hangs half a title height below the title.
		paytable.setPosition((int) (getWidth() / 2 - paytable.getWidth() / 2), (int) (paytableLabel.getY() - paytableLabel.getHeight() / 2 - paytable.getHeight()));
		
		final GladiatorDimens dimens = Services.getBackgroundAssets();

		Label startTxt = new Label(I18nManager.getInstance().translate("STARTS_THE"), new Label.LabelStyle(resources.getFont("paytableFont1.ttf"), null));
		Label gladiatorTxt = new Label(I18nManager.getInstance().translate("GLADIATOR"), new Label.LabelStyle(resources.getFont("paytableFont2.ttf"), null));
		Label bonusTxt = new Label(I18nManager.getInstance().translate("BONUS"), new Label.LabelStyle(resources.getFont("paytableFont3.ttf"), null));

		// startTxt's top sits paytableTextY1 above the image bottom, and each text is centred on x
		// = image x + paytableTextX1; gladiatorTxt and bonusTxt hang directly under it, so these
		// three must be positioned in this order.
		startTxt.setPosition((float) (int) (paytable.getX() + dimens.paytableTextX1 - startTxt.getWidth() / 2), (float) (int) (paytable.getY() + dimens.paytableTextY1 - startTxt.getHeight()));
		gladiatorTxt.setPosition((float) (int) (paytable.getX() + dimens.paytableTextX1 - gladiatorTxt.getWidth() / 2), (float) (int) (startTxt.getY() - gladiatorTxt.getHeight()));
		bonusTxt.setPosition((float) (int) (paytable.getX() + dimens.paytableTextX1 - bonusTxt.getWidth() / 2), (float) (int) (gladiatorTxt.getY() - bonusTxt.getHeight()));

		Label coliseumTxt = new Label(I18nManager.getInstance().translate("COLISEUM"), new Label.LabelStyle(resources.getFont("paytableFont4.ttf"), null));
		Label bonusTxt1 = new Label(I18nManager.getInstance().translate("BONUS"), new Label.LabelStyle(resources.getFont("paytableFont5.ttf"), null));

		// Here paytableTextY2 sets the bottom of coliseumTxt, not its top, and bonusTxt1 hangs
		// below it.
		coliseumTxt.setPosition((float) (int) (paytable.getX() + dimens.paytableTextX2 - coliseumTxt.getWidth() / 2),(float) (int)(paytable.getY() + dimens.paytableTextY2));
		bonusTxt1.setPosition((float) (int) (paytable.getX() + dimens.paytableTextX2 - bonusTxt1.getWidth() / 2), (float) (int) (coliseumTxt.getY() - bonusTxt1.getHeight()));

		Label wildsCountyTxt = new Label(I18nManager.getInstance().translate("APPEARS_ON_REELS_2_3_AND_4"), new Label.LabelStyle(resources.getFont("paytableFont6.ttf"), null));
		Label wildsTxt = new Label(I18nManager.getInstance().translate("SUBSTITUTES_FOR_ALL_SYMBOLS_EXCEPT_SCATTER"), new Label.LabelStyle(resources.getFont("paytableFont7.ttf"), null));
		wildsCountyTxt.setAlignment(Align.center);
		wildsTxt.setAlignment(Align.center);

		// wildsTxt shares bonusTxt's bottom edge, so those lower lines line up; wildsCountyTxt
		// then rests on wildsTxt's top, which is why wildsTxt is positioned first.
		wildsTxt.setPosition((int) (paytable.getX() + dimens.paytableTextX3 - wildsTxt.getWidth() / 2), bonusTxt.getY());
		wildsCountyTxt.setPosition((int) (paytable.getX() + dimens.paytableTextX3 - wildsCountyTxt.getWidth() / 2), wildsTxt.getTop());

		// The labels are added after the image, so they draw over it.
		addActor(startTxt);
		addActor(gladiatorTxt);
		addActor(bonusTxt);
		addActor(coliseumTxt);
		addActor(bonusTxt1);
		addActor(wildsCountyTxt);
		addActor(wildsTxt);

	}	
}
