package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * Shows the 0-based index i as i + 1.
 */
class LevelButton extends Group { 
	
	final CheatsOverlay owner;
	Label label;

	public LevelButton(CheatsOverlay overlay, LabelStyle template, int i) {
		this.owner = overlay;
		// Each button gets its own style copy, so highlightLevel can recolour one label without
		// touching the others.
		LabelStyle thin = new LabelStyle(template);
		label = new Label(String.valueOf(i + 1), thin);
		float width = template.font.a("0").a;
		float height = template.font.a("0").b;
		d(width * 3);
		e(height * 3);
		label.a((int)(n() / 2 - label.n() / 2), (int)(o() / 2 - label.o() / 2));
		c(label);
		a(new LevelClickListener(this, overlay, i));
	}
}
