/*
 * Provides the bet button (code 6), whose translated caption sits in its left part and whose bet
 * number label sits near its right edge. Clicks go to the ButtonClickListener given to the
 * constructor. The number shrinks while the button is pressed together with the caption. Enabling
 * and disabling swap the number's font and move it to a separate y position from the dimensions
 * object.
 */
package com.bralevo.nativecasino.game.button.panel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.bralevo.nativecasino.game.button.ButtonState;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class BetButton extends ActionButton {
    /**
     * Supplies the number label's offset from the right edge and its two y positions, one for
     * enabled and one for disabled.
     */
    private JacksOrBetterDimens settings;

    private ButtonClickListener listener;

    private Label numberLabel;

    public BetButton(ButtonClickListener listener) {
        super(
                6,
                I18nManager.getInstance().translate("BET"),
                "jacks_or_better/controls/btnBetNormal.png",
                "jacks_or_better/controls/btnBetPressed.png",
                "jacks_or_better/controls/btnBetDisabled.png",
                GameAssets.getInstance().getBottomButtonLabelStyle(),
                GameAssets.getInstance().getBottomButtonDisabledLabelStyle()
        );

        this.listener = listener;

        // Must be set before setBetNumber below, because updateNumberLabel reads these dimensions.
        this.settings = Services.getChipAssets();

        // Starts at "1" in the normal bet number font; setBetNumber then positions it.
        numberLabel = new Label("1", new Label.LabelStyle(GameAssets.getInstance().loadFont("bet_number_font"), Color.WHITE));
        addActor(numberLabel);
        setBetNumber(1);
    }

    @Override
    protected void fireClick() {
        listener.onClick(this);
    }

    @Override
    protected int getTextX() {
        // Called from the base constructor through setText before this class's fields are set, so
        // it uses only the inherited background and caption. It centres the caption around 29% of
        // the width: a width of 300 and text 40 wide give 87 - 20 = 67.
        return (int)(background.getWidth()*0.29f - new GlyphLayout(caption.getStyle().font, caption.getText()).width/2);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Matches the caption going back to full size on release.
        numberLabel.setFontScale(1.0f);
    }

    @Override
    protected void onPress() {
        super.onPress();
        // Shrinks the number by the same 0.94 factor as the caption while pressed.
        numberLabel.setFontScale(0.94f);
    }

    public void setBetNumber(int betNumber) {
        // The number's width changes with its digits, so it is placed again after each change.
        numberLabel.setText(String.valueOf(betNumber));
        updateNumberLabel();
    }

    @Override
    public void disable() {
        super.disable();
        // The disabled font may have a different width, so the label is placed again after the
        // swap.
        numberLabel.setStyle(new Label.LabelStyle(GameAssets.getInstance().loadDisabledFont("bet_number_font"), Color.WHITE));
        updateNumberLabel();
    }

    @Override
    public void enable() {
        super.enable();
        numberLabel.setStyle(new Label.LabelStyle(GameAssets.getInstance().loadFont("bet_number_font"), Color.WHITE));
        updateNumberLabel();
    }

    /**
     * Centres the number around a point betBtnNumberLabelX in from the right edge: a width of 300,
     * an offset of 50 and text 20 wide give x = 240. Only the y depends on whether the button is
     * Disabled.
     */
    private void updateNumberLabel() {
        if (state == ButtonState.Disabled)
            numberLabel.setPosition((int)(getWidth() - settings.betBtnNumberLabelX - new GlyphLayout(numberLabel.getStyle().font, numberLabel.getText()).width/2), settings.betBtnNumberLabelDisabledY);
        else
            numberLabel.setPosition((int)(getWidth() - settings.betBtnNumberLabelX - new GlyphLayout(numberLabel.getStyle().font, numberLabel.getText()).width/2), settings.betBtnNumberLabelY);
    }
}
