/*
 * Moves a ReelStrip vertically: pan drags it directly, and fling ends with a snap to a whole
 * symbol and an updated currentIndex. Both first clear the strip's actions, so a drag or fling
 * stops any move under way. Both also keep y between 0 and -(stripHeight - bounceDistance).
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ReelDragListener extends ActorGestureListener {

    final ReelStrip strip;

    ReelDragListener(ReelStrip strip) {
        this.strip = strip;
    }

    @Override
    public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
        strip.getActions().clear();
        float newY = (strip.getY() + deltaY);
        if (newY > 0.0f)
            newY = 0.0f;
        // E.g. 9 cells of 100 give stripHeight 900 and bounceDistance 300, so y stays within -600
        // to 0.
        if (Math.abs(newY) > strip.stripHeight - strip.bounceDistance) {
            newY = -(strip.stripHeight - strip.bounceDistance);
        }
        strip.setY(newY);
    }

    @Override
    public void fling(InputEvent event, float x, float y, int button) {
        strip.getActions().clear();
        // getTop is y plus height, so with those numbers a strip below y -600 is left where it is.
        if (strip.getTop() < strip.bounceDistance) {
            return;
        }
        float newY = (strip.getY() + y);
        if (newY > 0.0f)
            newY = 0.0f;
        float duration = 1.0f;
        if (Math.abs(newY) > strip.stripHeight - strip.bounceDistance) {
            // Going past the limit stretches the time: newY -900 against a limit of 600 gives 1.5,
            // a 0.75 second move after halving.
            duration *= Math.abs(newY) / (strip.stripHeight - strip.bounceDistance);
            newY = -(strip.stripHeight - strip.bounceDistance);
        }
        // Rounds to the nearest whole symbol: -260 with a symbol height of 100 gives -3, so y
        // becomes -300. currentIndex is the mirror of 3, which is 4 for 8 symbols.
        int verticalDirection = Math.round(newY / strip.symbolHeight);
        strip.currentIndex = strip.reverseIndexOf(Math.abs(verticalDirection));
        newY = verticalDirection*strip.symbolHeight;
        strip.addAction(Actions.moveTo(strip.getX(), newY, duration*0.5f));
    }

}
