/*
 * Click listener on each first-row hand of MiddleHandPanel; any click on that hand passes the same
 * hand to the panel's focusHand, so the hand becomes the focused one.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstRowClickListener extends ClickListener {
    final MiddleHandPanel panel;
    final CardHand card;

    FirstRowClickListener(MiddleHandPanel panel, CardHand card) {
        this.panel = panel;
        this.card = card;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.focusHand(card);
    }
}
