/*
 * Jackpot bar that draws a logo image with four amount labels over it. The labels start empty;
 * setValues formats the four amounts from JackpotValues, sizes each label to its preferred size
 * and centres it on a configured x at a shared y. The group takes the logo's size.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;
import com.bralevo.nativecasino.game.ironman2.marvel.JackpotValues;

public class PowerBarView extends Group {

    private final IronMan2Dimens config;
    private Label ultimateLabel;
    private Label extraLabel;
    private Label superLabel;
    private Label powerLabel;

    public PowerBarView() {
        Image background = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/power_bar_logo.png"));
        LabelStyle style = new Label.LabelStyle(IronMan2Assets.getInstance().getFont("iron_man2/fonts/powerbar.ttf"),
                null);
        // Linear filtering is set on the font's texture itself, so it holds for every label using
        // this style.
        style.font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        ultimateLabel = new Label("", style);
        extraLabel = new Label("", style);
        superLabel = new Label("", style);
        powerLabel = new Label("", style);

        addActor(background);
        addActor(ultimateLabel);
        addActor(extraLabel);
        addActor(superLabel);
        addActor(powerLabel);

        // The group's size is the logo image's size; the labels are positioned inside it.
        setWidth(background.getWidth());
        setHeight(background.getHeight());

        // The dimensions are read here but used only by setValues.
        config = Services.getTableAssets();

    }

    public void setValues(JackpotValues jackpotBarInfo) {
        // Pairing: ultimateLabel shows the ultra power amount; the others match their names.
        ultimateLabel.setText(MoneyFormatter.getInstance().format(jackpotBarInfo.getUltraPowerAmount()));
        extraLabel.setText(MoneyFormatter.getInstance().format(jackpotBarInfo.getExtraPowerAmount()));
        superLabel.setText(MoneyFormatter.getInstance().format(jackpotBarInfo.getSuperPowerAmount()));
        powerLabel.setText(MoneyFormatter.getInstance().format(jackpotBarInfo.getPowerAmount()));

        // Each label is resized to its new preferred size first, because the centred setPosition
        // below subtracts half the current width and height. A label 90 wide placed at x 200 gets
        // its left edge at 155.
        ultimateLabel.setSize((int) ultimateLabel.getPrefWidth(), (int) ultimateLabel.getPrefHeight());
        extraLabel.setSize((int) extraLabel.getPrefWidth(), (int) extraLabel.getPrefHeight());
        superLabel.setSize((int) superLabel.getPrefWidth(), (int) superLabel.getPrefHeight());
        powerLabel.setSize((int) powerLabel.getPrefWidth(), (int) powerLabel.getPrefHeight());

        // center each label on its position on the bar
        ultimateLabel.setPosition(config.powerBarUltimateX, config.powerBarFontY, 1);
        extraLabel.setPosition(config.powerBarExtraX, config.powerBarFontY, 1);
        superLabel.setPosition(config.powerBarSuperX, config.powerBarFontY, 1);
        powerLabel.setPosition(config.powerBarPowerX, config.powerBarFontY, 1);

    }

}
