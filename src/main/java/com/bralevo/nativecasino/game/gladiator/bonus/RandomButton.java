/*
 * Random button on the bonus choice panel; pressing it calls the listener's onRandom, which passes
 * no choices, unlike ApplyButton.
 */
package com.bralevo.nativecasino.game.gladiator.bonus;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.game.view.reel.LabeledBox;

class RandomButton extends LabeledBox {
    final BonusChoicePanel panel;
    final BonusListener listener;

    RandomButton(BonusChoicePanel panel, Label.LabelStyle style, String text, BonusListener listener) {
        super(style, text);
        this.panel = panel;
        this.listener = listener;
    }

    @Override
    protected void onPressed() {
        listener.onRandom();
    }
}
