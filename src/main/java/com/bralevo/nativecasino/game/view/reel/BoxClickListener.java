/*
 * Routes a completed click anywhere on a LabeledBox to that box's onPressed, which each concrete
 * subclass defines.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BoxClickListener extends ClickListener {
    final LabeledBox owner;

    BoxClickListener(LabeledBox owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.onPressed();
    }
}
