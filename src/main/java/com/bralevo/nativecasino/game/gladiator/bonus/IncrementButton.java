/*
 * One of the nine slot buttons on the bonus choice panel; pressing it makes the panel cycle the
 * choice at this button's fixed index and relabel it.
 */
package com.bralevo.nativecasino.game.gladiator.bonus;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.game.view.reel.LabeledBox;

class IncrementButton extends LabeledBox {
    final BonusChoicePanel panel;
    final int index;

    IncrementButton(BonusChoicePanel panel, Label.LabelStyle style, String text, int index) {
        super(style, text);
        this.panel = panel;
        this.index = index;
    }

    @Override
    protected void onPressed() {
        panel.cycleMultiplier(index);
    }
}
