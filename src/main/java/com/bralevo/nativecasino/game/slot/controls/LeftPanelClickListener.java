/*
 * Toggles a LeftPanel when its arrow strip is clicked. During the touch it draws the pressed
 * background while visible or the pressed arrow while hidden, and restores the normal image on
 * release.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LeftPanelClickListener extends ClickListener {

    final LeftPanel panel;

    LeftPanelClickListener(LeftPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean result = false;
        // No touch starts while a slide runs, so state and the images cannot change mid-animation.
        if (this.panel.getActions().size > 0){
            return result;
        }
        // Only x at or past panelWidth, the arrow strip, is taken; touches over the buttons' area
        // are left alone.
        if (x < this.panel.panelWidth) {
            return result;
        }
        this.panel.normalBackground.setVisible(false);
        this.panel.pressedBackground.setVisible(this.panel.state == PanelState.VISIBLE);
        this.panel.normalArrow.setVisible(false);
        this.panel.pressedArrow.setVisible(this.panel.state == PanelState.HIDE);
        // Returning super's result lets ClickListener track the touch and call clicked on a
        // release inside the panel.
        result = super.touchDown(event, x, y, pointer, button);
        return result;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.panel.normalBackground.setVisible(this.panel.state == PanelState.VISIBLE);
        this.panel.pressedBackground.setVisible(false);
        this.panel.normalArrow.setVisible(this.panel.state == PanelState.HIDE);
        this.panel.pressedArrow.setVisible(false);
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.panel.feedback.playClick();
        if (this.panel.state == PanelState.HIDE) {
            this.panel.show();
        }
        else {
            this.panel.hide();
        }
    }
}
