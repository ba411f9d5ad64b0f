/*
 * Base class for the popups' continue buttons. It builds a ThreeStateButton from three popup
 * textures, with the first and third being the same file, and lays a translated CONTINUE label
 * over it. Subclasses add only the click handling through onClick, so every continue button shares
 * this look and text placement.
 */
package com.bralevo.nativecasino.game.carnival.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

abstract public class ContinueButton extends ThreeStateButton {

    public ContinueButton ()
    {
        super ("football_carnival/out-01-bt1.png", "football_carnival/out-01-bt2.png", "football_carnival/out-01-bt1.png",
                FootballCarnivalAssets.getInstance ());

        // The style passes null as its colour, and the label's width comes from the font and the
        // translated text, so the centring below adapts to each language's text length.
        Label continueLabel = new Label (I18nManager.getInstance().translate ("CONTINUE"),
                new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("football_carnival/fonts/continue_font.fnt"), null));
        addActor (continueLabel);
        final FootballCarnivalDimens dimens = Services.getIconAssets ();
        // The x is (getWidth() - label getWidth())/2 cast to int, so an odd difference loses its
        // half: 201/2 gives 100.
        continueLabel.setPosition ((int)((getWidth () - continueLabel.getWidth ())/2), dimens.continueBtnTextY);
    }
}
