/*
 * Button that switches to the wheel view. It is placed at the right on the row shared with the
 * undo button, carries a centred translated label and calls TableActions.goToWheel on a click. It
 * starts disabled, so it does nothing until other code sets it to NORMAL.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.ui.TableActions;

/**
 * Button that takes to wheel view mode.
 */
public class GoToWheelButton extends StateButton {

    protected final TableActions table;

    protected Label label;

    public GoToWheelButton(TableActions table, RouletteDimens settings) {
        super(
                "roulette/buttons/btn_wheel_normal.png",
                "roulette/buttons/btn_wheel_pressed.png",
                "roulette/buttons/btn_wheel_disabled.png");
        this.table = table;
        // x is Gdx.graphics.getWidth() minus normalImage.getWidth() minus goToWheelPositionX. y is
        // the same buttonsPositionY used by UndoRebetButton.
        setPosition(Gdx.graphics.getWidth() - normalImage.getWidth() - settings.goToWheelPositionX, settings.buttonsPositionY);

        label = new Label(
                I18nManager.getInstance().translate("GO_TO_WHEEL"),
                new Label.LabelStyle(RouletteResources.getInstance().getFont(), Color.WHITE));
        label.setPosition(1, 1);
        // Offsets are truncated to whole units. y is a quarter of normalImage.getHeight() minus
        // half the label's getHeight().
        label.setPosition((float) (int) ((normalImage.getWidth() - label.getWidth()) / 2.0f),  (float) (int) (normalImage.getHeight() / 4.0f - label.getHeight() / 2.0f));
        addActor(label);

        // Set after the label exists because applyDisabled tints it; this dims the label to 0.6
        // and shows the disabled image.
        setState(ButtonState.DISABLED);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
    }

    @Override
    protected void onClick() {
        // Not reached while disabled, since ButtonInputListener skips onClick in that state.
        table.goToWheel();
    }

    @Override
    protected void applyDisabled(boolean disabled) {
        // Same dimming rule as the other labelled buttons: 0.6 grey while disabled, full colour
        // otherwise.
        float color = disabled ? 0.6f : 1;
        label.setColor(color, color, color, 1);
    }
}
