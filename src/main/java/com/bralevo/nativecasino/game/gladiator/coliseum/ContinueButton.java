/*
 * Base for a continue button that uses one texture for all three states. The translated CONTINUE
 * label is centered horizontally and set 0.4 of its height below the middle, truncated to whole
 * pixels: a 200x80 button with a 100x30 label puts the label at 50, 28.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

public abstract class ContinueButton extends ThreeStateButton {
    public ContinueButton() {
        super("gladiator/coliseumbonus/bt.png",
                "gladiator/coliseumbonus/bt.png",
                "gladiator/coliseumbonus/bt.png",
                GladiatorResources.getInstance());

        Label label = new Label(I18nManager.getInstance().translate("CONTINUE"), new Label.LabelStyle(GladiatorResources.getInstance().getFont("continueButtonFont.ttf"), null));
        addActor(label);
        label.setPosition((float)(int)((getWidth()-label.getWidth()) / 2), (float)(int)(getHeight() / 2 - (0.4f * label.getHeight())));
    }
}
