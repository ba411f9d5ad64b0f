/*
 * A row heading with two looks, each an image plus a label in its own font, stacked in one group;
 * setSelected shows one look and hides the other. It starts in the unselected look. Both labels
 * wrap at the button's width and are centred, with vertical positions given as dimens fractions of
 * the height.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

public class RowTitleButton extends Group {

	private Image unselectedImage;
	private Image selectedImage;
	private Label unselectedLabel;
	private Label selectedLabel;
	
	public RowTitleButton(String title) {
		GladiatorResources resources = GladiatorResources.getInstance();
		unselectedImage = new Image(resources.getTexture("gladiator/coliseumbonus/bt-pr.png"));
		selectedImage = new Image(resources.getTexture("gladiator/coliseumbonus/bt_norm.png"));
		
		addActor(unselectedImage);
		// Added after the unselected image, so when it is shown the selected image is drawn over
		// it.
		addActor(selectedImage);
		
		selectedImage.setVisible(false);
		
		GladiatorDimens dimens = Services.getBackgroundAssets();
		
		// The size comes from the unselected image and must be set before the label widths, which
		// read getWidth().
		setSize(unselectedImage.getWidth(), unselectedImage.getHeight());
		
		unselectedLabel = new Label(title, new LabelStyle(resources.getFont("coliseumBonusTitle.ttf"), null));
		selectedLabel = new Label(title, new LabelStyle(resources.getFont("coliseumBonusTitleSelected.ttf"), null));
		
		// The labels are added after the images, so the text draws above both of them.
		addActor(unselectedLabel);
		addActor(selectedLabel);
		
		unselectedLabel.setWidth(getWidth());
		unselectedLabel.setWrap(true);
		unselectedLabel.setAlignment(Align.center);
		// The label offset is a dimens fraction times getHeight(). For example, 0.5 with a
		// getHeight() of 80 gives 40, minus half the label's getHeight().
		unselectedLabel.setPosition(0, (int)(dimens.coliseumRowTitleLabelY * getHeight() - unselectedLabel.getHeight() / 2));
		
		selectedLabel.setWidth(getWidth());
		selectedLabel.setWidth(getWidth());
		selectedLabel.setWrap(true);
		selectedLabel.setAlignment(Align.center);
		// Uses its own dimens fraction, so the two labels can sit at different heights.
		selectedLabel.setPosition(0, (int)(dimens.coliseumRowTitleSelectedLabelY * getHeight() - selectedLabel.getHeight() / 2));
		selectedLabel.setVisible(false);
	}
	
	/**
	 * The two looks always get opposite setVisible flags.
	 */
	public void setSelected(boolean selected) {
		unselectedImage.setVisible(!selected);
		selectedImage.setVisible(selected);
		unselectedLabel.setVisible(!selected);
		selectedLabel.setVisible(selected);
	}
	
}
