/*
 * Level selector: a digit label centred in a box three times the size of a "0" glyph. Clicking it
 * sets the overlay's level.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

class LevelButton extends Group { 
	
	final CheatsOverlay owner;
	Label label;

	public LevelButton(CheatsOverlay overlay, LabelStyle template, int i) {
		this.owner = overlay;
		// The style is copied so that highlightLevel can recolour this label alone.
		LabelStyle thin = new LabelStyle(template);
		label = new Label(String.valueOf(i + 1), thin);
		float width = new GlyphLayout(template.font, "0").width;
		float height = new GlyphLayout(template.font, "0").height;
		setWidth(width * 3);
		setHeight(height * 3);
		label.setPosition((int)(getWidth() / 2 - label.getWidth() / 2), (int)(getHeight() / 2 - label.getHeight() / 2));
		addActor(label);
		addListener(new LevelClickListener(this, overlay, i));
	}
}
