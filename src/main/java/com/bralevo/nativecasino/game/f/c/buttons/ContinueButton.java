/*
 * Builds the abstract continue button from its normal and pressed images, with the normal one
 * reused for the third state, and lays a translated "CONTINUE" caption across it; subclasses such
 * as the summary's button supply onClick.
 */
package com.bralevo.nativecasino.game.f.c.buttons;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;

/**
 * Continue button
 *
 */
public abstract class ContinueButton extends ThreeStateButton {



    /**
     * Constructor
     */
    public ContinueButton()
    {
        super("frankie_dettori/buttons/btn_continue_normal.png",
                "frankie_dettori/buttons/btn_continue_pressed.png",
                "frankie_dettori/buttons/btn_continue_normal.png",
                FrankieDettoriAssets.getInstance());

        Label label = new Label(I18nManager.getInstance().translate("CONTINUE"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/button_font.fnt"),null));
        addActor(label);

        // Giving the label the full button width lets Align.center centre the text without
        // measuring it.
        label.setWidth(getWidth());
        label.setAlignment(Align.center);
        // Same 40% rule as the back button, so both captions line up at the same height.
        label.setY((int)(getHeight()/2-0.40f*label.getHeight()));
    }
}
