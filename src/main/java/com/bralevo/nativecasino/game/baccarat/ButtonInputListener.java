/*
 * Turns scene2d touch events into a BaseButton's press feedback and click, sharing the button's
 * state with ResetPressedTask.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;

class ButtonInputListener extends InputListener {

    final BaseButton owner;

    ButtonInputListener(BaseButton owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // only the first pointer may press a button in the normal state
        if (pointer > 0 || owner.state != ButtonState.Normal) {
            // Returning false sends this pointer's later drag and up events elsewhere; returning
            // true routes them here.
            return false;
        }
        owner.showPressed();
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The up look returns at once, but state stays Pressed for 0.5 s, so touchDown refuses any
        // new tap until the timer resets it.
        owner.background.setDrawable(owner.upDrawable);
        final ResetPressedTask resetTask = new ResetPressedTask(this);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // a button disabled in the meantime keeps its state
                if (owner.state == ButtonState.Pressed) {
                    resetTask.run();
                }
            }
        }, 0.5f);

        // onClick fires only when the release lands inside the button's bounds.
        if (owner.isHit(x, y)) {
            owner.onClick();
        }
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        boolean inside = owner.isHit(x, y);

        // Dragging outside cancels the press, and dragging back inside shows it again.
        if (owner.state == ButtonState.Pressed && !inside) {
            owner.resetToNormal();
        } else
        if (owner.state == ButtonState.Normal && inside) {
            owner.showPressed();
        }
    }

}
