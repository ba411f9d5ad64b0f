/*
 * Builds the coliseum bonus intro panel once, in the constructor, on a frame image whose size
 * becomes the group's size. Layout runs top down: the title's top sits a dimens offset below the
 * frame top, each later label takes its y from the one above, and a two-column block of row names
 * and bullet lines starts below the second intro text. Because each position reads earlier getY()
 * values, the statements that set positions must keep their order. The continue button, placed
 * from dimens, hides this group and then calls the listener.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

public class IntroScreen extends Group {

	/**
	 * continueListener is only handed on to the continue button.
	 */
	public IntroScreen(IntroContinueListener continueListener) {
		GladiatorResources resources = GladiatorResources.getInstance();
		Image frame = new Image(resources.getTexture("gladiator/coliseumbonus/frame.png"));
		addActor(frame);
		
		GladiatorDimens dimens = Services.getBackgroundAssets();
		
		// The frame's size becomes the group's, and every later getWidth()/getHeight() call lays
		// out against it, so this must come before any setPosition.
		setSize(frame.getWidth(), frame.getHeight());
		
		Label title = new Label(I18nManager.getInstance().translate("COLISEUM_BONUS"), new LabelStyle(resources.getFont("coliseumIntroTitleFont.ttf"), null));
		addActor(title);
		// With a height of 600, a title 50 high and introScreenTitleY 20, y is 600 - 50 - 20 =
		// 530, which puts the title's top 20 below the frame top.
		title.setPosition((int)((getWidth() / 2) - (title.getWidth() / 2)), (int)(getHeight() - title.getHeight() - dimens.introScreenTitleY));
		
		Label introText1 = new Label(I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_1"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		addActor(introText1);
		// The 1.5 factor leaves a gap between lines. For example, a label whose getHeight() is 20
		// sits 30 below the reference value.
		introText1.setPosition((int)((getWidth() / 2) - (introText1.getWidth() / 2)), (int)(title.getY() - introText1.getHeight() * 1.5));
		
		Label introText2 = new Label(I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_2"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		addActor(introText2);
		introText2.setPosition((int)((getWidth() / 2) - (introText2.getWidth() / 2)), (int)(introText1.getY() - introText2.getHeight() * 1.5));
		
		Label firstRowText = new Label(I18nManager.getInstance().translate("FIRST_ROW"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		Label secondRowText = new Label(I18nManager.getInstance().translate("SECOND_ROW"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		Label thirdRowText = new Label(I18nManager.getInstance().translate("THIRD_ROW"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		Label fourthRowText = new Label(I18nManager.getInstance().translate("FOURTH_ROW"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		// Bullet lines get a leading " - " and font 1, while the row names use font 2.
		Label freeGamesText = new Label(" - " + I18nManager.getInstance().translate("FREE_GAMES"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		Label bulletText3 = new Label(" - " + I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_3"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		Label bulletText4 = new Label(" - " + I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_4"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		Label bulletText5 = new Label(" - " + I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_5"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		Label goodLuckText = new Label(I18nManager.getInstance().translate("GOOD_LUCK"), new LabelStyle(resources.getFont("coliseumIntroFont3.ttf"), null));
		
		// Row names are right-aligned to 30% of the width, their prizes start there
		firstRowText.setPosition((int)(getWidth() * 0.3 - firstRowText.getWidth()), (int)(introText2.getY() - firstRowText.getHeight() * 1.5));
		// Row names stack with no gap: each y is the one above minus the label's own height.
		secondRowText.setPosition((int)(getWidth() * 0.3 - secondRowText.getWidth()), (int)(firstRowText.getY() - secondRowText.getHeight()));
		thirdRowText.setPosition((int)(getWidth() * 0.3 - thirdRowText.getWidth()), (int)(secondRowText.getY() - thirdRowText.getHeight()));
		fourthRowText.setPosition((int)(getWidth() * 0.3 - fourthRowText.getWidth()), (int)(thirdRowText.getY() - fourthRowText.getHeight()));
		
		// The right column starts from the same reference as the first row name, so the two
		// columns line up row by row only where both fonts give equal label heights. A width of
		// 800 puts their shared edge at 240.
		freeGamesText.setPosition((int)(getWidth() * 0.3), (int)(introText2.getY() - freeGamesText.getHeight() * 1.5));
		bulletText3.setPosition((int)(getWidth() * 0.3), (int)(freeGamesText.getY() - bulletText3.getHeight()));
		bulletText4.setPosition((int)(getWidth() * 0.3), (int)(bulletText3.getY() - bulletText4.getHeight()));
		bulletText5.setPosition((int)(getWidth() * 0.3), (int)(bulletText4.getY() - bulletText5.getHeight()));
		
		// A gap of 1.25 label heights separates the last bullet from the good-luck line.
		goodLuckText.setPosition((int)((getWidth() / 2) - (goodLuckText.getWidth() / 2)), (int)(bulletText5.getY() - goodLuckText.getHeight() * 1.25));
		
		// The labels are added after positioning, and the order they are added in sets their draw
		// order.
		addActor(firstRowText);
		addActor(secondRowText);
		addActor(thirdRowText);
		addActor(fourthRowText);
		addActor(freeGamesText);
		addActor(bulletText3);
		addActor(bulletText4);
		addActor(bulletText5);
		addActor(goodLuckText);
		
		ContinueButton continueButton = new IntroContinueButton(this, continueListener);
		addActor(continueButton);
		// The button's y is fixed by dimens and does not follow the text above it.
		continueButton.setPosition((int)((getWidth() / 2) - (continueButton.getWidth() / 2)), dimens.continueButtonY);
	}
	
}
