package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

/**
 * Intro panel for the coliseum bonus. The whole layout is built once in the constructor from fixed
 * translation keys and fonts.
 */
public class IntroScreen extends Group {

	public IntroScreen(IntroContinueListener continueListener) {
		GladiatorResources resources = GladiatorResources.getInstance();
		Image frame = new Image(resources.getTexture("gladiator/coliseumbonus/frame.png"));
		c(frame);
		
		GladiatorDimens dimens = Services.getBackgroundAssets();
		
		c(frame.n(), frame.o());
		
		Label title = new Label(I18nManager.getInstance().translate("COLISEUM_BONUS"), new LabelStyle(resources.getFont("coliseumIntroTitleFont.ttf"), null));
		c(title);
		// Each heading line is placed from the line before it (title, then two intro lines), so
		// these placement steps must keep their order.
		title.a((int)((n() / 2) - (title.n() / 2)), (int)(o() - title.o() - dimens.introScreenTitleY));
		
		Label introText1 = new Label(I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_1"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		c(introText1);
		// The 1.5 factor leaves a gap between lines. For example, a label whose o() is 20 sits 30
		// below the reference value.
		introText1.a((int)((n() / 2) - (introText1.n() / 2)), (int)(title.m() - introText1.o() * 1.5));
		
		Label introText2 = new Label(I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_2"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		c(introText2);
		introText2.a((int)((n() / 2) - (introText2.n() / 2)), (int)(introText1.m() - introText2.o() * 1.5));
		
		Label firstRowText = new Label(I18nManager.getInstance().translate("FIRST_ROW"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		Label secondRowText = new Label(I18nManager.getInstance().translate("SECOND_ROW"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		Label thirdRowText = new Label(I18nManager.getInstance().translate("THIRD_ROW"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		Label fourthRowText = new Label(I18nManager.getInstance().translate("FOURTH_ROW"), new LabelStyle(resources.getFont("coliseumIntroFont2.ttf"), null));
		// The dash prefix is added here rather than in the translations, so it appears the same
		// way in every language.
		Label freeGamesText = new Label(" - " + I18nManager.getInstance().translate("FREE_GAMES"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		Label bulletText3 = new Label(" - " + I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_3"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		Label bulletText4 = new Label(" - " + I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_4"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		Label bulletText5 = new Label(" - " + I18nManager.getInstance().translate("COLISEUM_INTRO_TEXT_5"), new LabelStyle(resources.getFont("coliseumIntroFont1.ttf"), null));
		Label goodLuckText = new Label(I18nManager.getInstance().translate("GOOD_LUCK"), new LabelStyle(resources.getFont("coliseumIntroFont3.ttf"), null));
		
		// Row names are right-aligned to 30% of the width, their prizes start there
		firstRowText.a((int)(n() * 0.3 - firstRowText.n()), (int)(introText2.m() - firstRowText.o() * 1.5));
		// The remaining row names stack from the first one with no extra gap, unlike the 1.5 gap
		// used above.
		secondRowText.a((int)(n() * 0.3 - secondRowText.n()), (int)(firstRowText.m() - secondRowText.o()));
		thirdRowText.a((int)(n() * 0.3 - thirdRowText.n()), (int)(secondRowText.m() - thirdRowText.o()));
		fourthRowText.a((int)(n() * 0.3 - fourthRowText.n()), (int)(thirdRowText.m() - fourthRowText.o()));
		
		// The bullet column starts at the same 30% mark and uses the same 1.5 offset rule as the
		// first row name, so both columns start from introText2.
		freeGamesText.a((int)(n() * 0.3), (int)(introText2.m() - freeGamesText.o() * 1.5));
		bulletText3.a((int)(n() * 0.3), (int)(freeGamesText.m() - bulletText3.o()));
		bulletText4.a((int)(n() * 0.3), (int)(bulletText3.m() - bulletText4.o()));
		bulletText5.a((int)(n() * 0.3), (int)(bulletText4.m() - bulletText5.o()));
		
		// The 1.25 factor gives good luck a smaller gap than the intro lines above it.
		goodLuckText.a((int)((n() / 2) - (goodLuckText.n() / 2)), (int)(bulletText5.m() - goodLuckText.o() * 1.25));
		
		c(firstRowText);
		c(secondRowText);
		c(thirdRowText);
		c(fourthRowText);
		c(freeGamesText);
		c(bulletText3);
		c(bulletText4);
		c(bulletText5);
		c(goodLuckText);
		
		// The button keeps a reference to this screen so it can change the screen's state before
		// calling the listener.
		ThreeStateButton continueButton = new IntroContinueButton(this, continueListener);
		c(continueButton);
		continueButton.a((int)((n() / 2) - (continueButton.n() / 2)), dimens.continueButtonY);
	}
	
}
