/*
 * Callbacks for when winning indices start and stop being highlighted.
 */
package com.bralevo.nativecasino.game.widget.animation;

import com.badlogic.gdx.utils.Array;

public interface WinListener {
    void onHighlight(Array<Integer> selected);
    void onClear(Array<Integer> selected);
}
