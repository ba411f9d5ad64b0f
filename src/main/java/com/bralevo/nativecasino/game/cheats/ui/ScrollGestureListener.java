/*
 * Scrolls a ReelColumn vertically by dragging and flinging. Its y stays between 0 and
 * -(totalHeight - visibleHeight). A pan moves it at once. A fling animates to a position snapped
 * to whole symbol heights and updates the column's centerIndex.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ScrollGestureListener extends ActorGestureListener {
    /** Outer reference. */
    final ReelColumn owner;

    ScrollGestureListener(ReelColumn owner) {
        this.owner = owner;
    }

    @Override
    public void fling(final InputEvent event, final float x, final float y, final int button) {
        // Stops any running move so it does not fight the new target.
        owner.getActions().clear();

        if (owner.getHeight() < owner.visibleHeight) return; // don't fling if list content is small than strip size

        // The fling's vertical velocity is added to the current y to get the target.
        float dst = owner.getY() + y;
        dst = dst > 0 ? 0 : dst;

        float time = 1;
        if (Math.abs(dst) > owner.totalHeight - owner.visibleHeight) {
            // Example: a range of 1000 and a target of -1500 give time 1.5 and a target clamped to
            // -1000, so the move takes 0.75 s.
            time = Math.abs(dst) / (owner.totalHeight - owner.visibleHeight);
            dst = -(owner.totalHeight - owner.visibleHeight);
        }

        // Example: symbolHeight 100 and a target of -240 round to -2 symbols, so the column moves
        // to -200.
        final int nSymbols = Math.round(dst / owner.symbolHeight);
        owner.centerIndex = owner.reversedRow(Math.abs(nSymbols));
        dst = nSymbols * owner.symbolHeight;
        final float finalTime = time * .5f;
        final float finalDst = dst;
        owner.addAction(Actions.moveTo(owner.getX(), finalDst, finalTime));
    }

    @Override
    public void pan(final InputEvent event, final float x, final float y, final float deltaX, final float deltaY) {
        // stop animation if drag
        owner.getActions().clear();

        // Same clamping as a fling, but with no snapping and no animation.
        float dst = owner.getY() + deltaY;
        dst = dst > 0 ? 0 : dst;
        if (Math.abs(dst) > owner.totalHeight - owner.visibleHeight) dst = -(owner.totalHeight - owner.visibleHeight);

        owner.setY(dst);
    }
}
