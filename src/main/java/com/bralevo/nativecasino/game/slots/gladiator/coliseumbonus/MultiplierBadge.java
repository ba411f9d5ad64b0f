/*
 * Badge that draws a fixed title centred on a multiplier background, with a value label above it;
 * setText replaces the value, which starts as "X3".
 */
package com.bralevo.nativecasino.game.slots.gladiator.coliseumbonus;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

public class MultiplierBadge extends Group {

    /**
     * Only this label is a field because setText changes it after construction.
     */
    private Label multiplierLabel;

    public MultiplierBadge(String title) {
        GladiatorResources resources = GladiatorResources.getInstance();

        Image background = new Image(resources.getTexture(
                "gladiator/coliseumbonus/multiplier.png"));
        addActor(background);

        Label titleLabel = new Label(title,
                new Label.LabelStyle(resources.getFont("freeGamesMultiplierTitleFont.ttf"), null));
        addActor(titleLabel);

        // dummy multiplier value
        multiplierLabel = new Label("X3",
                new Label.LabelStyle(resources.getFont("freeGamesMultiplierValueFont.ttf"), null));
        addActor(multiplierLabel);

        // resize the group to fit background size
        setSize(background.getWidth(), background.getHeight());

        // center the labels
        titleLabel.setPosition((float) (int) (getWidth() / 2F - (titleLabel.getWidth() / 2F)),
                (float) (int) (background.getHeight() / 2F - (titleLabel.getHeight() / 2F)));
        // The value label spans the background width and centres its text, so values of any length
        // stay centred without moving the label.
        multiplierLabel.setWidth(background.getWidth());
        multiplierLabel.setAlignment(Align.center);
        // Its y equals the background height, so the value sits just above the badge's top edge
        // rather than inside it.
        multiplierLabel.setPosition(0, background.getHeight());
    }

    public void setText(String text) {
        multiplierLabel.setText(text);
    }
}
