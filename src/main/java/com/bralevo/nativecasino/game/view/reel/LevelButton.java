package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

class LevelButton extends Group {
    final CheatsMenu menu;
    Label label;

    /**
     * level is 0-based and the label shows level+1; size is three times the measured "0", so all
     * five buttons match.
     */
    public LevelButton(CheatsMenu menu, Label.LabelStyle labelStyle, int level) {
        this.menu = menu;
        // Own style copy so highlight can recolour this button alone.
        Label.LabelStyle buttonStyle = new Label.LabelStyle(labelStyle);
        label = new Label(String.valueOf(level + 1), buttonStyle);
        float width = labelStyle.a.a("0").a;
        float height = labelStyle.a.a("0").b;
        d(width *3);
        e(height *3);
        label.a(
                (int)(n()/2-label.n()/2),
                (int)(o()/2-label.o()/2)
        );
        c(label);
        a(new LevelClickListener(this, menu, level));
    }
}
