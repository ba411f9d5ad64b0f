/*
 * Shows one paytable column as a scene2d group: a blue and a red background image stacked
 * together, with one label per payout value. The row starts unselected, with the blue image and
 * normal style showing. setSelected swaps which background is visible and restyles every label.
 * Touches go to a PaytableRowListener, which reads and writes the package-private callback, value,
 * selected and state fields directly. The row itself never calls the callback.
 */
package com.bralevo.nativecasino.game.paytable2;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class PaytableRow extends Group {
	final PaytableRowCallback callback;
	final Image blueBackground;
	final Image redBackground;
	final LabelStyle selectedStyle;
	final LabelStyle normalStyle;
	private final InputListener touchListener = new PaytableRowListener(this);
	/**
	 * Read by the listener: a tap on a row that is already selected reports nothing.
	 */
	boolean selected = false;
	/**
	 * Passed unchanged to the callback when the row is tapped.
	 */
	int value;
	private int[] values;
	private Label[] labels;
	/**
	 * Moved between Normal and Pressed by the listener so that a second press can't start before
	 * the first is released.
	 */
	PaytableRowState state;
	public PaytableRow(int value, int[] values, boolean isMax, PaytableRowCallback callback) {
		super();
		this.value = value;
		this.callback = callback;
		// The row keeps its own copy, so later changes to the caller's array don't reach this row.
		this.values = values.clone();
		GameAssets assets = GameAssets.getInstance();
		blueBackground = new Image(assets.getTexture("jacks_or_better/dynamic_paytable/paytableBgBlue.png"));
		addActor(blueBackground);
		redBackground = new Image(assets.getTexture("jacks_or_better/dynamic_paytable/paytableBgRed.png"));
		addActor(redBackground);
		// Hidden so the row starts matching selected == false.
		redBackground.setVisible(false);

		BitmapFont normalFont;
		BitmapFont selectedFont;
		// The max row uses its own pair of fonts; everything else is the same for every row.
		if (isMax) {
			normalFont = assets.getFont("jacks_or_better/fonts/paytable_last_item_normal.fnt");
			selectedFont = assets.getFont("jacks_or_better/fonts/paytable_last_item_selected.fnt");
		} else {
			normalFont = assets.getFont("jacks_or_better/fonts/paytable_item_normal.fnt");
			selectedFont = assets.getFont("jacks_or_better/fonts/paytable_item_selected.fnt");
		}
		// Each style takes its colour from its font, so the .fnt asset sets the text colour.
		normalStyle = new LabelStyle(normalFont, normalFont.getColor());
		selectedStyle = new LabelStyle(selectedFont, selectedFont.getColor());

		// Labels are listed top-down, so the values are shown in reverse order
		labels = new Label[values.length];
		for (int i = 0; i < values.length; i++) {
			// Example: values {1, 5, 25} gives labels[0] "25", labels[1] "5" and labels[2] "1".
			labels[i] = new Label("" + values[values.length - 1 - i], normalStyle);
			addActor(labels[i]);
			// x is the background's horizontal centre; y is the background height times
			// (paytableItemStartY - i * paytableItemStepY), so each later label moves by one step
			// fraction of the height; Align.center puts the label's centre on that point.
			labels[i].setPosition(blueBackground.getWidth() / 2, blueBackground.getHeight() * (Services.getChipAssets().paytableItemStartY - i * Services.getChipAssets().paytableItemStepY), Align.center);
		}
		addListener(touchListener);
		state = PaytableRowState.Normal;
	}

	public int[] getValues() {
		return values;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		if (selected) {
			redBackground.setVisible(true);
			blueBackground.setVisible(false);
			for (int i = 0; i < labels.length; i++) {
				labels[i].setStyle(selectedStyle);
			}
		} else {
			redBackground.setVisible(false);
			blueBackground.setVisible(true);
			for (int i = 0; i < labels.length; i++) {
				labels[i].setStyle(normalStyle);
			}
		}
	}
}
