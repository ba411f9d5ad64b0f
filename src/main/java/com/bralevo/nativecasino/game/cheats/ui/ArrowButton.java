/*
 * Base class for a column's UP and DOWN buttons. Each is a white label centred in a box one symbol
 * wide and as tall as the gap between the strip and the screen edge, and it calls onClick when
 * clicked. Subclasses set the position and the scroll direction.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

@SuppressWarnings("rawtypes")
abstract class ArrowButton extends Group {
	
	final ReelStrip owner;
	protected ReelColumn column;
	protected float buttonY;
	
	public ArrowButton(ReelStrip reelStrip, String string, ReelColumn column) {
		this.owner = reelStrip;
		this.column = column;
		LabelStyle labelStyle = new LabelStyle(reelStrip.assets.getFont("cheats_font.ttf"), Color.WHITE);
		Label label = new Label(string, labelStyle);
		// A 720 screen with a visible height of 480 gives a button 120 high, with its label
		// centred at y 60.
		buttonY = (Gdx.graphics.getHeight() - column.getVisibleHeight()) / 2;
		label.setPosition((int)(column.getSymbolWidth() / 2 - label.getWidth() / 2), (int)(buttonY / 2 - label.getHeight() / 2));
		addActor(label);
		setWidth(column.getSymbolWidth());
		setHeight(buttonY);
		addListener(new ArrowClickListener(this, reelStrip));
	}

	public abstract void onClick();
}
