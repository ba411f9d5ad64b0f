/*
 * Drives a TouchButton's press visuals from raw touch events. A first-finger touch on a Normal
 * button swaps in the pressed drawable and label style and marks the button Pressed. The release
 * restores the normal look and fires onClick unless a long press has already set the tapped flag.
 */
package com.bralevo.nativecasino.game.ironman2.screen.base;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ButtonPressListener extends InputListener {
    final TouchButton button;

    ButtonPressListener(TouchButton button) {
        this.button = button;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) {
        // Only pointer 0 is handled, and a Pressed or Disabled button ignores the touch; returning
        // false means touchUp is never delivered for that touch.
        if (pointer > 0 || this.button.state != ButtonState.Normal) {
            return false;
        }
        // Clears any long-press mark left from an earlier gesture so that this release can click.
        this.button.tapped = false;
        this.button.state = ButtonState.Pressed;
        this.button.image.setDrawable(this.button.pressedDrawable);
        this.button.label.setStyle(this.button.pressedLabelStyle);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int mouseButton) {
        this.button.image.setDrawable(this.button.normalDrawable);
        this.button.label.setStyle(this.button.normalLabelStyle);
        this.button.state = ButtonState.Normal;
        if (!this.button.tapped) {
            this.button.onClick();
        }
    }
}
