/*
 * Gesture listener that turns a long press on a TouchButton into onTap and sets the tapped flag,
 * so ButtonPressListener skips onClick on the release that follows.
 */
package com.bralevo.nativecasino.game.ironman2.screen.base;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ButtonTapListener extends ActorGestureListener {
    final TouchButton button;

    ButtonTapListener(TouchButton button, float halfTapSquareSize, float tapCountInterval, float longPressDuration, float maxFlingDelay) {
        super(halfTapSquareSize, tapCountInterval, longPressDuration, maxFlingDelay);
        this.button = button;
    }

    @Override
    public boolean longPress(Actor actor, float x, float y) {
        this.button.tapped = true;
        this.button.onTap();
        return false;
    }
}
