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
        this.valueLabel = new Label(null, style);
        c(this.icon.n(), this.icon.o());
        c(this.icon);
        c(this.valueLabel);
        this.valueLabel.c(0.2f * o());
    }

    public void setAmount(long jackpotValue) {
        this.valueLabel.a(MoneyFormatter.getInstance().format(jackpotValue));
        this.valueLabel.c(this.valueLabel.M(), this.valueLabel.N());
        this.valueLabel.b((float) (((int) (n() - this.valueLabel.n())) / 2));
    }

    public void setHighlighted(boolean value) {
        this.icon.a(new TextureRegionDrawable(new TextureRegion(value ? this.onTexture : this.offTexture)));
    }
}
