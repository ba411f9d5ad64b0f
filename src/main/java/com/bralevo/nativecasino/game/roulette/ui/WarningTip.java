/*
 * Red two-line warning tip shown beside a favourite-bets row: one tip image with two labels
 * stacked below its top edge. show replaces both texts, lays them out again, places the group left
 * of its parent's origin at the slot's row, and hides it 1.5 s later through a HideWarningTask.
 * The constructor fills the labels with the no-bets and place-chips messages.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;

class WarningTip extends Group{
	private Image tipImage;
	private Label noBetsLabel;
	private Label placeChipsLabel;
	private Timer.Task hideTask;
	final FavoriteBetsPanel table;
	
	public WarningTip(FavoriteBetsPanel aTable) {
		super();
		table = aTable;
		tipImage = new Image(RouletteResources.getInstance().getTexture("roulette/tips/red_tip_right.png"));

        // Both styles share one font and differ only in colour: the first label gets the fromArgb
        // colour, the second plain white.
        Label.LabelStyle redStyle = new Label.LabelStyle(RouletteResources.getInstance().getFont("warn_tip_font.ttf"), ColorUtils.fromArgb(-575226L));
        Label.LabelStyle whiteStyle = new Label.LabelStyle(RouletteResources.getInstance().getFont("warn_tip_font.ttf"), Color.WHITE);
        final I18nManager i18n = I18nManager.getInstance();
		noBetsLabel = new Label(i18n.translate("No_bets_on_table"), redStyle);
		// Each x stays 1, while updateLayout overwrites the y values and widths.
		noBetsLabel.setPosition(1, 1);
		placeChipsLabel = new Label(i18n.translate("Please_place_some_chips"), whiteStyle);
		placeChipsLabel.setPosition(1, 1);
		
		addActor(tipImage);
		addActor(noBetsLabel);
		addActor(placeChipsLabel);
		
		updateLayout();
	}
	
	private void updateLayout(){
		RouletteDimens config = Services.getTextureSet();
		// Both labels get the tip image's width minus the red-tip left padding from the current
		// texture set.
		noBetsLabel.setWidth(tipImage.getWidth() - config.redTipLeftPadding);
		// The second label's offset also subtracts the first label's
		// getStyle().font.getLineHeight(), so restyling the first label moves the second one too.
		noBetsLabel.setY(tipImage.getHeight() - noBetsLabel.getStyle().font.getLineHeight());
		placeChipsLabel.setWidth(tipImage.getWidth() - config.redTipLeftPadding);
		// Places the second label one line of each font below the image's top, directly under the
		// first.
		placeChipsLabel.setY(tipImage.getHeight() - noBetsLabel.getStyle().font.getLineHeight() - placeChipsLabel.getStyle().font.getLineHeight());
	}
	
	public void show(int slotIndex, String firstLine, String secondLine){
		noBetsLabel.setText(firstLine);
		placeChipsLabel.setText(secondLine);
		updateLayout();
		setVisible(true);
		// The y value centres the tip on row slotIndex. For example, rowHeight 60, padding 20,
		// image getHeight() 40 and slot 2 give 120 + 10 + 30 - 20 = 140.
		setPosition(-tipImage.getWidth(), slotIndex * table.rowHeight 
				+ table.styleConfig.favBetsPaddingBottom / 2f + table.rowHeight / 2f - tipImage.getHeight() / 2f);
		// A hide still pending from an earlier show is cancelled, so it cannot hide this newer
		// message before its own 1.5 s are up.
		if(hideTask != null){
			if(hideTask.isScheduled()){
				hideTask.cancel();
			}
		}
		hideTask = new HideWarningTask(this);
		Timer.schedule(hideTask, 1.5f);
	}
}
