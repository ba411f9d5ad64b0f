/*
 * A labelled box that, when pressed, passes the panel's own selection arrays to the callback. They
 * are not copied, so a later reset changes the arrays the callback was given.
 */
package com.bralevo.nativecasino.game.cheats2;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.game.view.reel.LabeledBox;

class OkButton extends LabeledBox {
    final CheatPanel panel;
    final ConfirmCallback callback;

    OkButton(CheatPanel panel, LabelStyle labelStyle, String text, ConfirmCallback callback) {
        super(labelStyle, text);
        this.panel = panel;
        this.callback = callback;
    }

    @Override
    protected void onPressed() {
        callback.onConfirm(panel.firstSelection, panel.secondSelection);
    }
}
