/*
 * Builds an abstract back button from the normal and pressed images, reusing the normal image for
 * the third state, and lays a translated "BACK" caption over it in the button font.
 */
package com.bralevo.nativecasino.game.f.c.buttons;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;

public abstract class BackButton extends ThreeStateButton {
    /**
     * Constructor
     */
    public BackButton()
    {
        super("frankie_dettori/buttons/btn_back_normal.png",
                "frankie_dettori/buttons/btn_back_pressed.png",
                "frankie_dettori/buttons/btn_back_normal.png",
                FrankieDettoriAssets.getInstance());

        Label label = new Label(I18nManager.getInstance().translate("BACK"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/button_font.fnt"),null));
        addActor(label);

        label.setWidth(getWidth());
        label.setAlignment(Align.center);
        // The label's bottom goes at half the button height minus 40% of the label height; for a
        // 100 px button and a 30 px label that is 50 − 12 = 38, so the text sits slightly above
        // true centre.
        label.setY((int)(getHeight()/2-0.40f*label.getHeight()));
    }
}
