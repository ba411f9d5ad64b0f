/*
 * Click handler on a panel's focus hand that hides it at once, leaving its scale and position for
 * the next focusHand call to reset.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseFocusListener extends ClickListener {
           
    final HandPanel owner;
        
    CloseFocusListener(HandPanel owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.focusHand.setVisible(false);
    }

    
}
