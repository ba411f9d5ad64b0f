package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

/**
 * Row header with an unselected and a selected look. Each look has its own image and label font,
 * and setSelected switches between them.
 */
public class RowTitleButton extends Group {

	private Image unselectedImage;
	private Image selectedImage;
	private Label unselectedLabel;
	private Label selectedLabel;
	
	public RowTitleButton(String title) {
		GladiatorResources resources = GladiatorResources.getInstance();
		unselectedImage = new Image(resources.getTexture("gladiator/coliseumbonus/bt-pr.png"));
		selectedImage = new Image(resources.getTexture("gladiator/coliseumbonus/bt_norm.png"));
		
		c(unselectedImage);
		c(selectedImage);
		
		selectedImage.a(false);
		
		GladiatorDimens dimens = Services.getBackgroundAssets();
		
		c(unselectedImage.n(), unselectedImage.o());
		
		unselectedLabel = new Label(title, new LabelStyle(resources.getFont("coliseumBonusTitle.ttf"), null));
		selectedLabel = new Label(title, new LabelStyle(resources.getFont("coliseumBonusTitleSelected.ttf"), null));
		
		c(unselectedLabel);
		c(selectedLabel);
		
		unselectedLabel.d(n());
		unselectedLabel.c(true);
		unselectedLabel.e(1);
		// The label offset is a dimens fraction times o(). For example, 0.5 with an o() of 80
		// gives 40, minus half the label's o().
		unselectedLabel.a(0, (int)(dimens.coliseumRowTitleLabelY * o() - unselectedLabel.o() / 2));
		
		selectedLabel.d(n());
		selectedLabel.d(n());
		selectedLabel.c(true);
		selectedLabel.e(1);
		// The selected label uses its own fraction, so the two looks can place text at different
		// heights.
		selectedLabel.a(0, (int)(dimens.coliseumRowTitleSelectedLabelY * o() - selectedLabel.o() / 2));
		selectedLabel.a(false);
	}
	
	/**
	 * The two looks always get opposite a() flags.
	 */
	public void setSelected(boolean selected) {
		unselectedImage.a(!selected);
		selectedImage.a(selected);
		unselectedLabel.a(!selected);
		selectedLabel.a(selected);
	}
	
}
