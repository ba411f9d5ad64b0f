/*
 * Panel that sizes itself to a background image and draws a centered hint label over it. The label
 * starts with the translated tilt hint. setHintText replaces the text, showHint restores the tilt
 * text and shows the background, and hideBackground hides only the image while the label stays
 * visible.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class TiltHintPanel extends Group {

    private Image background;
    private Label hintLabel;

    public TiltHintPanel() {

        HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();

        background = new Image(assets.getTexture("hotel_of_horror/bonus/tilt_bg_bonus.png"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());

        hintLabel = new Label(I18nManager.getInstance().translate("Tilt_your_device_to_choose_a_track"),
                assets.getBonusTipStyle());

        // The label spans the panel's full width, so center alignment centers the text
        // horizontally; the y uses the label's height at construction to center it vertically.
        hintLabel.setWidth(getWidth());
        hintLabel.setAlignment(Align.center);
        hintLabel.setPosition(0, (int) (getHeight() / 2 - hintLabel.getHeight() / 2));
        addActor(hintLabel);
    }

    public void showHint() {

        setHintText(I18nManager.getInstance().translate("Tilt_your_device_to_choose_a_track"));
        showBackground();
    }

    public void setHintText(String text) {
        hintLabel.setText(text);
    }

    public void hideBackground() {
        background.setVisible(false);
    }

    public void showBackground() {
        background.setVisible(true);
    }
}
