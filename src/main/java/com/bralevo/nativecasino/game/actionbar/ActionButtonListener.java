/*
 * Turns touches on one ActionButton into press feedback and activation. A touch-down claims the
 * touch, so scene2d sends the later drag and up events here. The press is lost when a drag leaves
 * the button and regained when it comes back.
 */
package com.bralevo.nativecasino.game.actionbar;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ActionButtonListener extends InputListener {

    final ActionButton owner;

    ActionButtonListener(ActionButton owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only the first pointer (0, or a negative value) and only a Normal button start a press;
        // returning true keeps the touch routed to this listener.
        if (pointer <= 0 && owner.state == ButtonState.Normal) {
            owner.pressDown();
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The button is reset even when the release is outside, so it never stays pressed; it
        // activates only when the release point is still within the bounds.
        owner.resetToNormal();
        if (owner.containsPoint(x, y)) {
            owner.onActivate();
        }
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        boolean inside = owner.containsPoint(x, y);

        // A Disabled button matches neither branch, so dragging leaves it unchanged.
        if (owner.state == ButtonState.Pressed && !inside) {
            owner.resetToNormal();
        } else if (owner.state == ButtonState.Normal && inside) {
            owner.pressDown();
        }
    }
}
