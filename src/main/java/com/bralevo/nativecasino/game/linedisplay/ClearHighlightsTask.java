/*
 * Timer task that empties the owner's highlighted lines and refreshes its rows, hiding rows shown
 * only by highlighting.
 */
package com.bralevo.nativecasino.game.linedisplay;

import com.badlogic.gdx.utils.Timer;

class ClearHighlightsTask extends Timer.Task {

    final LineHighlights owner;

    ClearHighlightsTask(LineHighlights owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.highlightedLines.clear();
        owner.refreshLines();
    }
}
