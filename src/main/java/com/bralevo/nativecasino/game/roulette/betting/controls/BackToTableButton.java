/*
 * Button that sends the view back to the table. It sits at the same screen spot as the auto-start
 * button, draws a translated label that is dimmed while disabled, and on a released click calls
 * TableActions.backToTable.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.ui.TableActions;

/**
 * The button to return back to the table view.
 */
public class BackToTableButton extends StateButton {

    protected final TableActions table;

    private Label label;

    public BackToTableButton(TableActions table, RouletteDimens settings) {
        super(
                "roulette/buttons/btn_back_to_table_normal.png",
                "roulette/buttons/btn_back_to_table_pressed.png",
                "roulette/buttons/btn_back_to_table_disabled.png");

        this.table = table;
        // Same placement rule as AutoStartButton: Gdx.graphics.getWidth() minus
        // normalImage.getWidth() minus wheelBtnMarginX.
        setPosition(Gdx.graphics.getWidth() - normalImage.getWidth() - settings.wheelBtnMarginX, settings.wheelBtnMarginY);

        // Add label
        BitmapFont font = RouletteResources.getInstance().getFont();
        // The scale is set on the font object before the label is built, so the label's measured
        // size, used for centring below, reflects it; any other label built on this font object
        // sees this scale too.
        font.getData().setScale(settings.backToTableButtonLabelFontScale);
        label = new Label(
                I18nManager.getInstance().translate("BACK_TO_TABLE"),
                new Label.LabelStyle(font, Color.WHITE));
        label.setPosition(1, 1);
        // Offsets are truncated to whole units. y is a quarter of normalImage.getHeight() minus
        // half the label's getHeight().
        label.setPosition((float) (int) ((normalImage.getWidth() - label.getWidth()) / 2.0f),  (float) (int) (normalImage.getHeight() / 4.0f - label.getHeight() / 2.0f));
        // As a child of the button group, the label moves with it and is drawn over the state
        // images added earlier.
        addActor(label);
    }

    @Override
    protected void onClick() {
        // Reached only from ButtonInputListener, on a release inside the button while it is not
        // disabled.
        table.backToTable();
    }

    @Override
    protected void applyDisabled(boolean disabled) {
        // A grey of 0.6 on each channel dims the label while disabled; 1 restores full colour.
        float color = disabled ? 0.6f : 1;
        label.setColor(color, color, color, 1);
    }
}
