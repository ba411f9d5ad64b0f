/*
 * Button on the bonus choice panel that, when pressed, hands the panel's choices array itself, not
 * a copy, to the listener's onSelect, so the listener sees every slot's current index.
 */
package com.bralevo.nativecasino.game.gladiator.bonus;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.game.view.reel.LabeledBox;

class ApplyButton extends LabeledBox {
    final BonusChoicePanel panel;
    final BonusListener listener;

    ApplyButton(BonusChoicePanel panel, Label.LabelStyle style, String text, BonusListener listener) {
        super(style, text);
        this.panel = panel;
        this.listener = listener;
    }


    @Override
    protected void onPressed() {
        listener.onSelect(panel.choices);
    }
}
