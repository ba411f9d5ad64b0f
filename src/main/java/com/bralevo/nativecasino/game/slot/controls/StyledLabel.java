/*
 * Label that swaps between two given styles: setHighlighted(true) applies the highlight style, and
 * false restores the normal style it starts with.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

class StyledLabel extends Label {

    final RightPanel panel;
    private LabelStyle normalStyle;
    private LabelStyle highlightStyle;


    public StyledLabel( RightPanel panel, String text, LabelStyle normalStyle, LabelStyle highlightStyle ) {
        super( text, normalStyle );
        this.panel = panel;
        this.normalStyle = normalStyle;
        this.highlightStyle = highlightStyle;
    }

    public void setHighlighted( boolean highlighted ) {
        setStyle( highlighted ? highlightStyle : normalStyle );
    }
}
