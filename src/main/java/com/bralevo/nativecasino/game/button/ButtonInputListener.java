/*
 * Turns touches on an ActionButton into its pressed look and a click. On touch down it shows the
 * pressed texture, shrinks the caption and calls onPress. On touch up it restores the normal look,
 * sets the state to Normal, calls onRelease and then fireClick.
 */
package com.bralevo.nativecasino.game.button;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ButtonInputListener extends InputListener {
    final ActionButton owner;

    ButtonInputListener(ActionButton owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only the first pointer presses the button
        if (pointer > 0) return false;

        // Returning true is what makes scene2d deliver the matching touchUp; a disabled or already
        // pressed button returns false and gets no click.
        if (owner.state == ButtonState.Normal) {
            owner.state = ButtonState.Pressed;
            owner.background.setDrawable(owner.pressedDrawable);
            owner.caption.setFontScale(0.94f*owner.fontScale);
            owner.onPress();
            return true;
        }

        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // touchUp only arrives after touchDown returned true, so this runs once per accepted
        // press.
        owner.background.setDrawable(owner.normalDrawable);
        owner.caption.setFontScale(1.0f*owner.fontScale);
        owner.state = ButtonState.Normal;
        owner.onRelease();
        // The click fires last, after the state is back to Normal, so a listener that disables the
        // button here leaves it Disabled.
        owner.fireClick();
    }
}
