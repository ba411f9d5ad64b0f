/*
 * Receives the button that was clicked; getCode tells the buttons apart.
 */
package com.bralevo.nativecasino.game.button;

public interface ButtonClickListener {
    void onClick(ActionButton button);
}
