/*
 * Builds the paytable back button from three fixed textures, with the disabled state reusing the
 * normal image, and overlays a translated "Back" label on it.
 */
package com.bralevo.nativecasino.game.hohpaytable;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

public abstract class BackButtonBase extends ThreeStateButton {
    public BackButtonBase() {
        super("hotel_of_horror/paytable/btn_back_normal.png", "hotel_of_horror/paytable/btn_back_pressed.png", "hotel_of_horror/paytable/btn_back_normal.png", HotelOfHorrorAssets.getInstance());
        Label _label = new Label(I18nManager.getInstance().translate("Back"), HotelOfHorrorAssets.getInstance().getPaytableBackButtonStyle());
        addActor(_label);
        // Centres the label horizontally and puts its bottom 0.48 label heights below the button's
        // midline, which lifts it slightly above true centring; the int casts snap it to whole
        // pixels.
        _label.setPosition((int)((getWidth()-_label.getWidth())/2), (int)(getHeight()/2 - _label.getHeight()*(.48f)));
    }
}
