/*
 * Base for the bonus buttons: a three-state button using the bonus textures, with a caption
 * centred on it. Subclasses supply what onClick does.
 */
package com.bralevo.nativecasino.game.bonus3;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public abstract class BonusButton extends ThreeStateButton {

    public BonusButton(String name) {
        super("temple_trove/bonus/bonus_btn_normal.png", "temple_trove/bonus/bonus_btn_over.png", "temple_trove/bonus/bonus_btn_disabled.png", TempleTroveGame.getInstance());
        Label label = new Label(name, new LabelStyle(TempleTroveGame.getInstance().getFont("temple_trove/fonts/btn_bonus.fnt"), null));
        addActor(label);
        // Horizontal centring, e.g. button 200 wide and caption 60 gives x = 70; the int casts
        // keep the text on whole pixels.
        label.setPosition((float) (int) ((getWidth() - label.getWidth()) / 2), (float) (int) (getHeight() / 2 - label.getGlyphLayout().height * .7f));
    }

}
