/*
 * Maps a touch release on the neighbour panel to one of its six equal sections and selects that
 * section.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class NeighbourInputListener extends InputListener {
    final NeighbourPanel panel;

    NeighbourInputListener(NeighbourPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch so that touchUp is delivered to this listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The panel is split into six equal sections
        int index = ((int) x * 6) / ((int) this.panel.getWidth());
        // For example, x 150 on a 300-wide panel gives 900 / 300 = 3. Results outside 0 to 5
        // select nothing.
        if (index >= 0 && index < 6) {
            this.panel.selectNeighbour(index);
        }
    }
}
