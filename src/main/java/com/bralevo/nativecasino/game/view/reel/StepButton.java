/*
 * Base for the per-reel UP and DOWN buttons: a centred label in a box as wide as one symbol and as
 * tall as the strip left above or below the centred reel row. Clicks reach the subclass's onClick.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

abstract class StepButton extends Group {
    final ReelRow row;
    protected ReelStrip reel;
    protected float buttonHeight;

    public StepButton(ReelRow row, String labelText, ReelStrip reel) {
        this.row = row;
        this.reel = reel;
        Label.LabelStyle buttonStyle = new Label.LabelStyle(
                row.assets.getFont("cheats_font.ttf"),
                Color.WHITE
        );
        Label label = new Label(labelText, buttonStyle);
        // Same value as the row's y, so the button exactly fills that strip.
        buttonHeight = (Gdx.graphics.getHeight()-reel.getBounceDistance())/2f;
        label.setPosition(
                (int)(reel.getSymbolWidth()/2f-label.getWidth()/2f),
                (int)(buttonHeight/2f-label.getHeight()/2f)
        );
        addActor(label);
        setWidth(reel.getSymbolWidth());
        setHeight(buttonHeight);
        addListener(new StepClickListener(this, row));
    }

    public abstract void onClick();
}
