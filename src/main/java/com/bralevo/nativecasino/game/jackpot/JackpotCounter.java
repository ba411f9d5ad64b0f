/*
 * Icon with a centered money label on top that shows one jackpot amount and switches between an
 * off texture and an on texture when highlighted.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.common.format.MoneyFormatter;

class JackpotCounter extends Group {
    private Image icon;
    private Texture offTexture;
    private Texture onTexture;
    private Label valueLabel;

    public JackpotCounter(Texture iconOff, Texture iconOn, Label.LabelStyle style) {
        this.offTexture = iconOff;
        this.onTexture = iconOn;
        this.icon = new Image(iconOff);
        // Starts with no text until setAmount is called.
        this.valueLabel = new Label(null, style);
        setSize(this.icon.getWidth(), this.icon.getHeight());
        addActor(this.icon);
        addActor(this.valueLabel);
        // The label sits 20 percent of the icon height above the bottom edge.
        this.valueLabel.setY(0.2f * getHeight());
    }

    public void setAmount(long jackpotValue) {
        this.valueLabel.setText(MoneyFormatter.getInstance().format(jackpotValue));
        // Sizing the label to its preferred size before centering makes its width match the new
        // text; a 200-wide icon with 120-wide text gives x = 40.
        this.valueLabel.setSize(this.valueLabel.getPrefWidth(), this.valueLabel.getPrefHeight());
        this.valueLabel.setX((float) (((int) (getWidth() - this.valueLabel.getWidth())) / 2));
    }

    public void setHighlighted(boolean value) {
        // Each call wraps the chosen texture in a new drawable.
        this.icon.setDrawable(new TextureRegionDrawable(new TextureRegion(value ? this.onTexture : this.offTexture)));
    }
}
