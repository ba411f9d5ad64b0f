/*
 * Forwards a gesture long press to its ThreeStateButton. It first sets the button's longPressed
 * flag, so ButtonTouchListener skips onClick when that same touch is released.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ButtonLongPressListener extends ActorGestureListener {

    final ThreeStateButton button;

    ButtonLongPressListener(ThreeStateButton button, float halfTapSquareSize, float tapCountInterval, float longPressDuration, float maxFlingDelay) {
        super(halfTapSquareSize, tapCountInterval, longPressDuration, maxFlingDelay);
        this.button = button;
    }

    @Override
    public boolean longPress(Actor actor, float x, float y) {
        button.longPressed = true;
        button.onLongPress();
        return false;
    }
}
