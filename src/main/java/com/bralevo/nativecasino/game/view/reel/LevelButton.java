/*
 * Group showing one level number, level + 1, in a box three times the size of a "0" glyph, with
 * its label centred; a click goes through LevelClickListener to the menu's highlight.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

class LevelButton extends Group {
    final CheatsMenu menu;
    Label label;

    public LevelButton(CheatsMenu menu, Label.LabelStyle labelStyle, int level) {
        this.menu = menu;
        // Copied so highlight can recolour this label without affecting the others.
        Label.LabelStyle buttonStyle = new Label.LabelStyle(labelStyle);
        label = new Label(String.valueOf(level + 1), buttonStyle);
        float width = new GlyphLayout(labelStyle.font, "0").width;
        float height = new GlyphLayout(labelStyle.font, "0").height;
        setWidth(width *3);
        setHeight(height *3);
        label.setPosition(
                (int)(getWidth()/2-label.getWidth()/2),
                (int)(getHeight()/2-label.getHeight()/2)
        );
        addActor(label);
        addListener(new LevelClickListener(this, menu, level));
    }
}
