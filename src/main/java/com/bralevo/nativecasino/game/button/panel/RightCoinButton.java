/*
 * Right half of the coin selector. All its settings come from CoinsPanel, which creates it with
 * code 5. A click is passed to the shared ButtonClickListener, and the listener uses getCode to
 * tell it from the left arrow.
 */
package com.bralevo.nativecasino.game.button.panel;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;

class RightCoinButton extends ActionButton {
    final CoinsPanel panel;
    final ButtonClickListener listener;

    RightCoinButton(CoinsPanel panel, int code, String text, String normalBGPath, String pressedBGPath, String disabledBGPath, Label.LabelStyle normalStyle, Label.LabelStyle disabledStyle, ButtonClickListener listener) {
        super(code, text, normalBGPath, pressedBGPath, disabledBGPath, normalStyle, disabledStyle);
        this.panel = panel;
        this.listener = listener;
    }

    @Override
    protected void fireClick() {
        listener.onClick(this);
    }
}
