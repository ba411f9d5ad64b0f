/*
 * Touch handling shared by every StateButton: a press shows the pressed image, and dragging off
 * and back toggles between pressed and normal. A release inside the bounds plays the click sound
 * and calls onClick. Disabled buttons keep their state and never click.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;

class ButtonInputListener extends InputListener {

    final StateButton stateButton;

    ButtonInputListener(StateButton stateButton) {
        this.stateButton = stateButton;
    }

    // Touch down
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (stateButton.state != ButtonState.DISABLED) {
            stateButton.setState(ButtonState.PRESSED);
        }
        // Returning true claims the touch, so this listener also receives the drag and release
        // events.
        return true;
    }

    // Touch up: clicks only when released inside the button
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (stateButton.state != ButtonState.DISABLED) {
            stateButton.setState(ButtonState.NORMAL);
            // x and y are local to the button, so containsPoint compares them against 0 and the
            // button's size.
            if (stateButton.containsPoint(x, y)) {
                RouletteSoundPlayer.getInstance().playClick();
                stateButton.onClick();
            }
        }
    }

    // Touch dragged
    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {

        boolean inside = stateButton.containsPoint(x, y);

        // A disabled state matches neither branch and is left unchanged.
        if (stateButton.state == ButtonState.PRESSED && !inside) {
            stateButton.setState(ButtonState.NORMAL);
        } else if (stateButton.state == ButtonState.NORMAL && inside) {
            stateButton.setState(ButtonState.PRESSED);
        }
    }
}
