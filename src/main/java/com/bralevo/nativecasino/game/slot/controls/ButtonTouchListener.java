/*
 * Turns scene2d touches on a ThreeStateButton into the pressed look, a reset and a click. A touch
 * is taken only on the first pointer while the button is Normal, and only a taken touch gets the
 * later drag and release events. Those events swap between Normal and Pressed as the finger leaves
 * or re-enters the bounds.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ButtonTouchListener extends InputListener {

    final ThreeStateButton button;

    ButtonTouchListener(ThreeStateButton button) {

        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean willProcess = false;

        if (pointer <= 0) {
            if (this.button.state2 == ButtonState.Normal) {
                this.button.longPressed = false;
                this.button.showPressed();
                willProcess = true;
            }
        }
        return willProcess;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.onTap();
        // A click needs both conditions: no long press fired during this touch, and a release
        // point inside the bounds.
        if (!this.button.longPressed && this.button.containsPoint(x, y)) {
            this.button.onClick();
        }
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        boolean contains = this.button.containsPoint(x, y);
        if (this.button.state2 == ButtonState.Pressed && !contains) {
            this.button.onTap();
        } else if (this.button.state2 == ButtonState.Normal && contains) {
            this.button.showPressed();
        }
    }
}
