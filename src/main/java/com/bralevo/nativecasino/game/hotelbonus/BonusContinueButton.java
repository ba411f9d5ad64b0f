/*
 * Abstract three-state button that uses the bonus continue images and carries a translated
 * CONTINUE label, centred horizontally and set just below mid-height. A subclass supplies what the
 * button does.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

public abstract class BonusContinueButton extends ThreeStateButton {
	public BonusContinueButton() {
		super("hotel_of_horror/bonus/btn_continue_bonus.png", "hotel_of_horror/bonus/btn_continue_bonus_press.png", "hotel_of_horror/bonus/btn_continue_bonus.png", HotelOfHorrorAssets.getInstance());

		Label label = new Label(I18nManager.getInstance().translate("CONTINUE"), HotelOfHorrorAssets.getInstance().getBonusContinueStyle());
		addActor(label);
		// For example, an 80-high button with a 40-high label puts the label at y = 40 - 18 = 22.
		label.setPosition((int) ((getWidth() - label.getWidth()) / 2), (int) (getHeight() / 2f - .45f * label.getHeight()));
	}
}
