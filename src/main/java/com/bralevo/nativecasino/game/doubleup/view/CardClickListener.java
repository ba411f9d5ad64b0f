/*
 * Click handler for one AnimatedCard. Outside selection mode, a click turns the card and reports a
 * bet or a hold toggle. In selection mode, it picks the card through the table, and only while
 * nothing is selected.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CardClickListener extends ClickListener {
        
    final AnimatedCard owner;
    final GambleCallback host;
        
    CardClickListener(AnimatedCard owner, GambleCallback host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Assumes the card sits in a group whose parent is a GambleTable; the cast runs on every
        // click.
        GambleTable table = (GambleTable) owner.getParent().getParent();
        if (!owner.selectable) {
            owner.setFaceUp(!owner.faceUp);
            if (owner.faceUp) {
                host.onBet(owner.slot);
            } else {
                host.onHoldToggle(owner.slot);
            }
        } else if (table.getSelectedIndex() < 0) {
            table.selectCard(owner.slot);
            host.onGambleChoice(owner.slot);
        }
    }

    
}
