package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.ui.TableActions;

/**
 * The button that starts the auto start mode.
 */
public class AutoStartButton extends StateButton {

    private final TableActions table;

    protected Label label;

    public AutoStartButton(TableActions table, RouletteDimens settings) {
        super(
                "roulette/buttons/btn_wheel_normal.png",
                "roulette/buttons/btn_wheel_pressed.png",
                "roulette/buttons/btn_wheel_disabled.png");

        this.table = table;
        // x is Gdx.graphics.getWidth() minus normalImage.getWidth() minus wheelBtnMarginX, e.g.
        // 1280 − 200 − 20 = 1060.
        setPosition(Gdx.graphics.getWidth() - normalImage.getWidth() - settings.wheelBtnMarginX, settings.wheelBtnMarginY);

        // Add label
        label = new Label(
                I18nManager.getInstance().translate("AUTO_START"),
                new Label.LabelStyle(RouletteResources.getInstance().getFont(), Color.WHITE));
        label.setPosition(1, 1);
        // Both offsets are truncated to whole units. y is a quarter of normalImage.getHeight()
        // minus half the label's getHeight(), e.g. 80 and 20 give 10.
        label.setPosition((float) (int) ((normalImage.getWidth() - label.getWidth()) / 2.0f),  (float) (int) (normalImage.getHeight() / 4.0f - label.getHeight() / 2.0f));
        addActor(label);
    }


    @Override
    protected void onClick() {
        table.autoStart();
    }


    public void setText(String text) {
        label.setText(text);
    }

    @Override
    protected void applyDisabled(boolean disabled) {
        // Disabled passes 0.6 for the first three components and enabled passes 1. The last
        // argument is always 1.
        float color = disabled ? 0.6f : 1;
        label.setColor(color, color, color, 1);
    }
}
