/*
 * Builds the modal paytable screen: a background centred on the display, and a group holding the
 * frame, logo, four pages and three buttons, itself centred on the display. One page is shown at a
 * time. The previous and next buttons change that page through the package-visible pageIndex and
 * pages. The buttons cycle through the pages in list order.
 */
package com.bralevo.nativecasino.game.gladiator.paytable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

import java.util.ArrayList;

public class PaytableScreen extends ModalStage {

	/**
	 * Index into pages of the page now shown; it starts at 0, which matches the first page made
	 * visible below.
	 */
	int pageIndex;	
	/**
	 * Raw list, so each element is cast to Actor wherever it is used.
	 */
	ArrayList pages;

	public PaytableScreen() {
		
		final GladiatorDimens dimens = Services.getBackgroundAssets();
		
		Image backgroundPaytable = new Image(GladiatorResources.getInstance().getTextureRegion("gladiator/BG1.png"));
		backgroundPaytable.setPosition((int) (Gdx.graphics.getWidth() / 2 - backgroundPaytable.getWidth() / 2), (int) (Gdx.graphics.getHeight() / 2 - backgroundPaytable.getHeight() / 2));
		addActor(backgroundPaytable);
		
		Group mainGroup = new Group();
		addActor(mainGroup);
		
		Image frameBack = new Image(GladiatorResources.getInstance().getTextureRegion("gladiator/frame_back.png"));
		mainGroup.addActor(frameBack);
		// The frame's back image sets the group width that all later horizontal centring uses.
		mainGroup.setWidth(frameBack.getWidth());
		
		Image frame = new Image(GladiatorResources.getInstance().getTextureRegion("gladiator/frame.png"));
		mainGroup.addActor(frame);
		frame.setPosition((int) (mainGroup.getWidth() / 2 - frame.getWidth() / 2), dimens.slotBorderY);
		
		Image logo = new Image(GladiatorResources.getInstance().getTextureRegion("gladiator/Logo.png"));
		mainGroup.addActor(logo);				
		logo.setPosition((int) (mainGroup.getWidth() / 2 - logo.getWidth() / 2), frame.getTop() - dimens.logoShift);
		
		pages = new ArrayList();

		MainPaytablePage mainPaytablePage = new MainPaytablePage(frame.getWidth(), frame.getHeight());

		pages.add(mainPaytablePage);

		ColiseumBonusPage coliseumBonusPage = new ColiseumBonusPage(frame.getWidth(), frame.getHeight());

		pages.add(coliseumBonusPage);

		GladiatorBonusPage gladiatorBonusPage = new GladiatorBonusPage(frame.getWidth(), frame.getHeight());

		pages.add(gladiatorBonusPage);

		PaylinesPage paylinesPage = new PaylinesPage(frame.getWidth(), frame.getHeight());

		pages.add(paylinesPage);

		// All pages start hidden over the frame; only the first one is shown
		for (Object o : pages) {
			// Each page is built at the frame's size and placed at the frame's origin; it is added
			// after the frame and logo, so it draws over them, and touch is disabled on it.
			Actor paytablePage = (Actor)o;
			mainGroup.addActor(paytablePage);
			paytablePage.setPosition(frame.getX(), frame.getY());
			paytablePage.setVisible(false);
			paytablePage.setTouchable(Touchable.disabled);
		}

		mainPaytablePage.setVisible(true);

		ThreeStateButton prevPage = new PrevPageButton(this, "gladiator/paytable/bt-r.png",
				"gladiator/paytable/bt-r.png",
				"gladiator/paytable/bt-r.png",
				GladiatorResources.getInstance());
		// 60% of the button's width sticks out past the group's left edge, and it is centred
		// vertically on the frame back.
		prevPage.setPosition((int) (-0.6*prevPage.getWidth()), (int) (frameBack.getHeight() / 2 - prevPage.getHeight() / 2));

		ThreeStateButton nextPage = new NextPageButton(this, "gladiator/paytable/bt_l.png",
				"gladiator/paytable/bt_l.png",
				"gladiator/paytable/bt_l.png",
				GladiatorResources.getInstance());
		// Mirrors prevPage: 60% of this button sticks out past the group's right edge.
		nextPage.setPosition((int) (mainGroup.getWidth() - 0.4*nextPage.getWidth()), (int) (frameBack.getHeight() / 2 - nextPage.getHeight() / 2));

		BackButton b = new CloseButton(this);
		// Half of the close button lies above the frame's bottom edge and half below it.
		b.setPosition((int) (mainGroup.getWidth() / 2 - b.getWidth() / 2), (int) (frame.getY() - 0.5*b.getHeight()));
		
		mainGroup.addActor(prevPage);
		mainGroup.addActor(nextPage);
		mainGroup.addActor(b);
		
		// The height is taken from the logo's top and must be set before the centring; for a
		// screen 1280 wide and a group 1000 wide, the group's x is 140.
		mainGroup.setHeight(logo.getTop());
		mainGroup.setPosition((int) (Gdx.graphics.getWidth() / 2 - mainGroup.getWidth() / 2), (int) (Gdx.graphics.getHeight() / 2 - mainGroup.getHeight() / 2));
		
	}
	
}
