/*
 * In Gestures mode a touch steers ropeInput: the right half of the screen moves it right, the left
 * half moves it left, and lifting the touch stops it.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GestureClickListener extends ClickListener {
    final BonusGame owner;

    GestureClickListener(BonusGame owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning false leaves the touch unhandled, so in other modes no touchUp arrives for it.
        if (owner.mode != ControlMode.Gestures) {
            return false;
        }
        if (x > Gdx.graphics.getWidth() / 2) {
            owner.ropeInput.startRight();
        } else {
            owner.ropeInput.startLeft();
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        owner.ropeInput.stopMoving();
        super.touchUp(event, x, y, pointer, button);
    }
}
