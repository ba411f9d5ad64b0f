/*
 * Abstract three-state button built from the continue-bonus textures, with the plain image passed
 * first and third and the pressed image second. A translated START label is added as a child and
 * centered horizontally.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

public abstract class ContinueButton extends ThreeStateButton {

    public ContinueButton() {

        super("hotel_of_horror/bonus/btn_continue_bonus.png",
                "hotel_of_horror/bonus/btn_continue_bonus_press.png",
                "hotel_of_horror/bonus/btn_continue_bonus.png",
                HotelOfHorrorAssets.getInstance());

        Label label = new Label(
                I18nManager.getInstance().translate("START"),
                HotelOfHorrorAssets.getInstance().getBonusContinueStyle());

        addActor(label);
        // The label spans from 0.45 of its height below the middle to 0.55 above it, so its center
        // sits 5% of its height above the button's middle; int casts keep it pixel-aligned.
        label.setPosition(
                (int) ((getWidth() - label.getWidth()) / 2),
                (int) (getHeight() / 2 - label.getHeight() * 0.45f));
    }
}
