/*
 * One entry in the hand-count list of HandsPanel, using the top-bar images and an initially empty
 * label. A click sends the button's index back to the panel. The first button also swaps the
 * panel's arrow image on press and release, according to whether the list is open, judged by
 * whether the second button is visible.
 */
package com.bralevo.nativecasino.game.hands;

import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class HandButton extends ActionButton {

	final HandsPanel panel;
	protected final int index;

	public HandButton(HandsPanel parent, int index) {

		super(9, "", "jacks_or_better/controls/btnTopNormal.png",
			"jacks_or_better/controls/btnTopPressed.png",
			"jacks_or_better/controls/btnTopDisabled.png",
			GameAssets.getInstance().getTopButtonLabelStyle(),
			GameAssets.getInstance().getTopButtonDisabledLabelStyle());
		this.panel = parent;
		this.index = index;

	}

	@Override
	protected void fireClick() {
		panel.onClick(index);
	}

	@Override
	protected void onRelease() {
		super.onRelease();
		// Only the first button owns the arrow: after release it points down while the other
		// buttons are visible and up while they are hidden.
		if (index == 0)
			panel.handImage.setDrawable(((HandButton) panel.handButtons
					.get(1)).isVisible() ? panel.handDownNormalDrawable
					: panel.handUpNormalDrawable);
	}

	@Override
	protected void onPress() {
		super.onPress();
		// The pressed image is the reverse of the released one: up-pressed while the list is open,
		// down-pressed while it is closed.
		if (index == 0)
			panel.handImage.setDrawable(((HandButton) panel.handButtons
					.get(1)).isVisible() ? panel.handUpPressedDrawable
					: panel.handDownPressedDrawable);
	}

	/**
	 * Returns the panel's current selection, the head of its value list, whatever this button's
	 * index is.
	 */
	public int getHandValue() {
		return (Integer) panel.handValues.get(0);
	}

}
