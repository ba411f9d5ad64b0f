/*
 * Three-state button that uses the continue artwork for both its normal and disabled states and
 * carries a translated CONTINUE label. The class is left abstract for subclasses to complete.
 */
package com.bralevo.nativecasino.game.ironman2.screen.base;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

public abstract class ContinueButton extends ThreeStateButton {
    public ContinueButton() {
        super("iron_man2/controls/continue_btn_normal.png", "iron_man2/controls/continue_btn_pressed.png", "iron_man2/controls/continue_btn_normal.png", IronMan2Assets.getInstance());
        Label continueLabel = new Label(I18nManager.getInstance().translate("CONTINUE"), new Label.LabelStyle(IronMan2Assets.getInstance().getFont("iron_man2/fonts/continue_btn_font.fnt"), null));
        addActor(continueLabel);
        // The label spans the button's full width, so center alignment puts the text in the
        // middle; its vertical offset comes from the shared table asset value.
        continueLabel.setWidth(getWidth());
        continueLabel.setAlignment(Align.center);
        continueLabel.setY((float) Services.getTableAssets().continueButtonLabelY);
    }
}
