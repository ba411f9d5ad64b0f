/*
 * Builds a modal paytable. A background and a bordered content group are centred on screen. The
 * five pages are stacked inside the content group, with previous, next and back buttons. The page
 * buttons read and change pages and pageIndex through package access. pageIndex starts at 0, which
 * matches symbolsPage being the one page left visible.
 */
package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.TempleTroveDimens;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

import java.util.ArrayList;

/**
 * The pages are held in fixed order: symbols, rules, lines, features, bonus. Only the page at
 * pageIndex is shown with setVisible(true).
 */
public class PaytableScreen extends ModalStage {

	/**
	 * Shared with the page buttons; their wrap-around uses pages.size().
	 */
	ArrayList<Actor> pages;
	int pageIndex;
	
	public PaytableScreen() {
		
		
		
		// Only the button offsets are read from dims.
		TempleTroveDimens dims = Services.getSoundAssets();
		
		Image bg = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/main_bg.jpg"));
		addActor(bg);
		// Gdx.graphics.getWidth() / 2 is integer division done before the float half-width is
		// subtracted, so a width of 1281 contributes 640.
		bg.setPosition((int) (Gdx.graphics.getWidth() / 2 - bg.getWidth() / 2f),(int)( Gdx.graphics.getHeight() / 2 - bg.getHeight() / 2f));
		
		Group content = new Group();
		// The paytable border is added first so main_border draws above it. The content size is
		// taken from main_border.
		content.addActor(new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/main_border_paytable.png")));
		Image border = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/main_border.png"));
		content.addActor(border);
		content.setSize(border.getWidth(), border.getHeight());
		
		pages = new ArrayList<>();
		
		PaytableSymbolsPage symbolsPage = new PaytableSymbolsPage();
		pages.add(symbolsPage);
		
		PaytableRulesPage rulesPage = new PaytableRulesPage();
		pages.add(rulesPage);
		
		LinesPage linesPage = new LinesPage();
		pages.add(linesPage);
		
		FeaturesPage featuresPage = new FeaturesPage();
		pages.add(featuresPage);
		
		BonusPage bonusPage = new BonusPage();
		pages.add(bonusPage);
		
		for (Actor page : pages) {
			content.addActor(page);
			// The y is 52% of content.getHeight() minus half of page.getHeight(), so 600 and 400
			// give 112.
			page.setPosition((int) (content.getWidth() / 2f - page.getWidth() / 2f), (int) (content.getHeight() * 0.52f - page.getHeight() / 2f));
			// Every page starts hidden so that showing symbolsPage below leaves exactly one
			// visible.
			page.setVisible(false);
		}
		
		symbolsPage.setVisible(true);
		
		ThreeStateButton btnPrev = new PreviousPageButton(this, "temple_trove/paytable/btn_left.png", "temple_trove/paytable/btn_left_pressed.png", "temple_trove/paytable/btn_left_disabled.png", TempleTroveGame.getInstance());
		// The dims offsets are used as given, measured from content's bottom-left corner.
		btnPrev.setPosition(dims.paytableBtnX, dims.paytableBtnY);
		content.addActor(btnPrev);
		
		ThreeStateButton btnNext = new NextPageButton(this, "temple_trove/paytable/btn_right.png", "temple_trove/paytable/btn_right_pressed.png", "temple_trove/paytable/btn_right_disabled.png", TempleTroveGame.getInstance());
		// Mirrors btnPrev: content.getWidth() minus the same offset minus the button's own
		// getWidth().
		btnNext.setPosition(content.getWidth() - dims.paytableBtnX - btnNext.getWidth(), dims.paytableBtnY);
		content.addActor(btnNext);
		
		PaytableBackButton btnBack = new ClosePaytableButton(this);
		// Centred horizontally in content at a fixed y from dims.
		btnBack.setPosition((int) (content.getWidth() / 2f - btnBack.getWidth() / 2f), dims.paytableBackBtnY);
		content.addActor(btnBack);
		
		// Centres content on screen, with the same integer halving of the screen size as the
		// background.
		content.setPosition(((int) (Gdx.graphics.getWidth() / 2 - content.getWidth() / 2f)), (int) (Gdx.graphics.getHeight() / 2 - content.getHeight() / 2f));
		addActor(content);
	}
}
