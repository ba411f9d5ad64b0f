/*
 * Builds a full-screen tutorial for the bonus. It has a header image at the top, two translated
 * hint lines under it, and two control buttons with a translated middle label between them and a
 * wrapped caption under each. The buttons pass the choice to the ControlListener: left as
 * Gestures, right as Accelerometer. Layout is computed once in the constructor from the screen
 * size and actor sizes, with coordinates cast to int so actors sit on whole pixels.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class TutorialGroup extends Group {

	public TutorialGroup(ControlListener listener) {
		setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		Services.getFontAssets();
		
		Image head = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/bonus_tutorial.jpg"));
		head.setPosition(
				(int)(Gdx.graphics.getWidth()/2 - head.getWidth()/2),
				(int)(Gdx.graphics.getHeight() - head.getHeight()));
		addActor(head);
		
		Label help1 = new Label(I18nManager.getInstance().translate("Help_Leprechaun_to_catch_golden_coins"), CloverGoldAssets.getInstance().getBonusTutorialBigStyle());
		addActor(help1);
		help1.setPosition(
				(int)(getWidth()/2 - help1.getWidth()/2),
				(int)(getHeight() - 0.12*head.getHeight() - help1.getHeight()));
		
		Label help2 = new Label(
				I18nManager.getInstance().translate("and_beware_of_treacherous_lightning_bolts"), 
				CloverGoldAssets.getInstance().getBonusTutorialMiddleStyle());
		addActor(help2);
		help2.setPosition(
				(int)(getWidth()/2 - help2.getWidth()/2),
				(int)(help1.getY() - help2.getHeight()));
		
		ThreeStateButton leftButton = new TutorialLeftButton(
				this,
        		"clover_gold/bonus/btn_tutorial_left_normal.png",
        		"clover_gold/bonus/btn_tutorial_left_pressed.png",
        		"clover_gold/bonus/btn_tutorial_left_normal.png",
        		CloverGoldAssets.getInstance(), listener);
		addActor(leftButton);

		ThreeStateButton rightButton = new TutorialRightButton(
				this, 
				"clover_gold/bonus/btn_tutorial_right_normal.png",
                "clover_gold/bonus/btn_tutorial_right_pressed.png",
                "clover_gold/bonus/btn_tutorial_right_normal.png",
				CloverGoldAssets.getInstance(), listener);
		addActor(rightButton);

		Label or = new Label(I18nManager.getInstance().translate("Choose_controls_"), 
				CloverGoldAssets.getInstance().getBonusTutorialMiddleAltStyle());
		addActor(or);

		Label tapLabel = new Label(
                I18nManager.getInstance().translate("TAP_LEFT_RIGHT_SIDE_OF_THE_SCREEN"),
				CloverGoldAssets.getInstance().getBonusTutorialSmallStyle());
        addActor(tapLabel);
        Label tiltLabel = new Label(
                I18nManager.getInstance().translate("TILT_YOUR_DEVICE"),
				CloverGoldAssets.getInstance().getBonusTutorialSmallStyle());
        addActor(tiltLabel);
		
        // Captions wrap within 1.3 button widths. The width must be set before getPrefHeight
        // below, so that the wrapped height is measured.
        tapLabel.setWrap(true);
        tapLabel.setAlignment(Align.top, Align.center);
        tapLabel.setWidth(leftButton.getWidth()*1.3f);

        tiltLabel.setWrap(true);
        tiltLabel.setAlignment(Align.top, Align.center);
        tiltLabel.setWidth(rightButton.getWidth()*1.3f);
        
		// The button row is raised 1.3 caption heights, which leaves room for the captions placed
		// under the buttons.
		int y = (int)(tapLabel.getPrefHeight()*1.3f);
		// The buttons leave a gap of 1.4 middle-label widths around the center. For example,
		// screen width 1280, middle label 100 and button 200 put the left button at 370 and the
		// right one at 710.
		leftButton.setPosition(
				(int)(getWidth()/2 - leftButton.getWidth() - or.getWidth()*0.7),
				y);
		rightButton.setPosition(
				(int)(getWidth()/2 + or.getWidth()*0.7),
				y);

		// The middle label's top edge sits at the buttons' vertical midpoint.
		or.setPosition(
				(int)(getWidth()/2 - or.getWidth()/2),
				(int)(y + leftButton.getHeight()/2 - or.getHeight()));

		// Each caption is centered under its button, with its bottom 0.3 button heights below the
		// button's bottom.
		tapLabel.setPosition(
				(int)(leftButton.getX() + leftButton.getWidth()/2 - tapLabel.getWidth()/2), 
				(int)(leftButton.getY() - leftButton.getHeight()*0.3f));

		tiltLabel.setPosition(
				(int)(rightButton.getX() + rightButton.getWidth()/2 - tiltLabel.getWidth()/2), 
				(int)(rightButton.getY() - rightButton.getHeight()*0.3f));
	}
}
