/*
 * Dual-purpose button at the first button position: mode decides whether a click calls
 * TableActions.undo or rebet, and setMode swaps the translated label text and which of two icons
 * is visible. The label wraps within the button width, and both icons straddle the top edge.
 * applyDisabled dims the label and both icons together, so a disabled button looks grey in either
 * mode.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.ui.TableActions;

/**
 * The button to undo a bet or to invoke the re-bet action, depending on its current mode.
 * The displayed icon/label is changed according to the current mode.
 */
public class UndoRebetButton extends StateButton {

    /**
     * Null until setMode runs at the end of the constructor; onClick switches on it.
     */
    private UndoRebetMode mode;

    protected final TableActions table;

    private Label label;

    private Image clearIcon;

    private Image rebetIcon;

    public UndoRebetButton(TableActions table, RouletteDimens settings) {
        super(
                "roulette/buttons/btn_normal.png",
                "roulette/buttons/btn_pressed.png",
                "roulette/buttons/btn_disabled.png");
        this.table = table;

        setPosition(settings.firstButtonPositionX, settings.buttonsPositionY);

        // Create label
        BitmapFont font = RouletteResources.getInstance().getFont();
        // Resets the font object's scale to 1 before measuring, so a scale set earlier on this
        // font object, such as by BackToTableButton, does not carry over; this label's own scale
        // is applied through setFontScale instead.
        font.getData().setScale(1.0f);
        label = new Label(I18nManager.getInstance().translate("UNDO"), new Label.LabelStyle(font, Color.WHITE));
        label.setPosition(1, 1);
        label.setFontScale(settings.firstButtonLabelFontScale);
        // Wrapping at the normal image's width keeps long translations on the button; because the
        // label width is set equal to the image width, the x offset below works out to 0.
        label.setWrap(true);
        label.setWidth(normalImage.getWidth());
        (label.getStyle().font.getRegion()).getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Offsets are truncated to whole units. y is normalImage.getHeight() minus the label's
        // getHeight(), halved.
        label.setPosition((float) (int) ((normalImage.getWidth() - label.getWidth()) / 2.0f),  (float) (int) ((normalImage.getHeight() - label.getHeight()) / 2.0f));
        addActor(label);

        // Create clear icon
        clearIcon = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_clear.png"));
        // Only x is halved. y is normalImage.getHeight() minus half the icon's getHeight(), e.g. 80
        // and 32 give 64.
        clearIcon.setPosition((int) ((normalImage.getWidth() - clearIcon.getWidth()) / 2.0f), (int) (normalImage.getHeight() - clearIcon.getHeight() / 2.0f));
        addActor(clearIcon);

        // Create re-bet icon
        rebetIcon = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_rebet_2.png"));
        // Placed by the same rule as clearIcon, so both icons occupy the same spot and setMode
        // shows only one of them.
        rebetIcon.setPosition((int) ((normalImage.getWidth() - rebetIcon.getWidth()) / 2.0f), (int) (normalImage.getHeight() - rebetIcon.getHeight() / 2.0f));
        addActor(rebetIcon);

        // Runs last because it touches the label and both icons; it sets the text to UNDO and
        // hides the re-bet icon.
        setMode(UndoRebetMode.UNDO);
    }

    @Override
    protected void onClick() {
        switch (mode) {
            case REBET:
                table.rebet();
                break;
            // Any mode other than REBET, UNDO included, calls undo.
            default:
                table.undo();
                break;
        }
    }

    @Override
    protected void applyDisabled(boolean disabled) {
        float color = disabled ? 0.6f : 1;
        label.setColor(color, color, color, 1);
        clearIcon.setColor(color, color, color, 1);
        rebetIcon.setColor(color, color, color, 1);
    }

    public void setMode(UndoRebetMode mode) {
        this.mode = mode;

        switch (mode) {
            case REBET:
                label.setText(I18nManager.getInstance().translate("REBET"));
                break;
            default:
                label.setText(I18nManager.getInstance().translate("UNDO"));
                break;
        }
        // Changing the mode does not touch state, so a disabled button stays disabled and dimmed
        // across a switch.
        clearIcon.setVisible(mode == UndoRebetMode.UNDO);
        rebetIcon.setVisible(mode == UndoRebetMode.REBET);
    }

}
