/*
 * Receives both selection arrays when the panel's OK button is pressed.
 */
package com.bralevo.nativecasino.game.cheats2;

import com.badlogic.gdx.utils.Array;

public interface ConfirmCallback {
    void onConfirm(Array<Integer> firstSelection, Array<Integer> secondSelection);
}
