/*
 * Drop-down selector for the number of hands. A column of HandButtons shows the values in
 * handValues, with the current choice always in the first slot and the other buttons hidden until
 * the first one is clicked. Picking a count reorders the values, relabels every button, collapses
 * the list and notifies the shared click listener with the first button as the source. Opening and
 * closing the list is reported through HandsListener.
 */
package com.bralevo.nativecasino.game.hands;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.cheats.GameSounds;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class HandsPanel extends Group {
	
	/**
	 * The head of this list is the current selection; after selectHands the remaining values
	 * follow in ascending order.
	 */
	List handValues = new LinkedList<Integer>(
			Arrays.asList(new Integer[] { 1, 4, 10, 25 }));
	/**
	 * Button i displays handValues element i. Button 0 is the always-visible toggle.
	 */
	Array handButtons = new Array();
	
	private ButtonClickListener listener;
	private HandsListener callback;
	Drawable handDownNormalDrawable;
	Drawable handDownPressedDrawable;
	Drawable handUpNormalDrawable;
	Drawable handUpPressedDrawable;
	Image handImage;
	
	public HandsPanel(ButtonClickListener listener, HandsListener callback) {
		this.listener = listener;
		this.callback = callback;
		for (int i = 0; i < handValues.size(); i++) {
			HandButton b = new HandButton(this, i);
			// Buttons stack downward from the first, each one button height lower.
			b.setY(-i * b.getHeight());
			addActor(b);
			handButtons.add(b);
		}
		handDownNormalDrawable = new TextureRegionDrawable(new TextureRegion(
				GameAssets.getInstance().getTexture(
						"jacks_or_better/controls/handDownNormal.png")));
		handDownPressedDrawable = new TextureRegionDrawable(new TextureRegion(
				GameAssets.getInstance().getTexture(
						"jacks_or_better/controls/handDownPressed.png")));
		handUpNormalDrawable = new TextureRegionDrawable(new TextureRegion(
				GameAssets.getInstance().getTexture(
						"jacks_or_better/controls/handUpNormal.png")));
		handUpPressedDrawable = new TextureRegionDrawable(new TextureRegion(
				GameAssets.getInstance().getTexture(
						"jacks_or_better/controls/handUpPressed.png")));
		handImage = new Image(handDownNormalDrawable);
		addActor(handImage);
		// The arrow sits at 79% of the first button's width and is centred vertically on it.
		handImage.setPosition(
				(int) (((HandButton) handButtons.get(0)).getWidth() * 0.79f),
				(int) (((HandButton) handButtons.get(0)).getHeight() / 2f - handImage.getHeight() / 2f));

		// Starts with the first value, 1, selected and the list collapsed.
		selectHands((Integer) handValues.get(0));
	}
	
	public void onClick(int index) {
		if (index == 0) {
			// The first button flips the list, using the second button's visibility as the open
			// flag.
			setDoubleEnabled(!((HandButton)handButtons.get(1)).isVisible());
			GameSounds.getInstance().playButtonSound();
		} else {
			selectHands((Integer) handValues.get(index));
			// The selection is reported with the first button as the source, so the listener sees
			// a single hand-count button whichever entry was chosen.
			listener.onClick((ActionButton)handButtons.get(0));
		}

	}
	
	public void reset() {
		handImage.setDrawable(handDownNormalDrawable);
		setDoubleEnabled(false);
	}
	
	public boolean isDoubleSelected() {
		return ((HandButton)handButtons.get(1)).isVisible();
	}
	
	public int getSelectedHands() {
		return (Integer) handValues.get(0);
	}
	
	private void setDoubleEnabled(boolean enabled) {
		for (int i = 1; i < handButtons.size; i++)
			((HandButton)handButtons.get(i)).setVisible(enabled);
		// Opening the list reports onPanelHide and closing it reports onPanelShow.
		if (enabled)
			callback.onPanelHide();
		else
			callback.onPanelShow();
	}

	/**
	 * Trace with values [1, 4, 10, 25] and count 10: the sort keeps [1, 4, 10, 25], the remove
	 * gives [1, 4, 25], and the insert gives [10, 1, 4, 25]. The buttons then read 10, 1, 4 and 25
	 * hands. This collapses the list directly, so no HandsListener callback fires.
	 */
	public void selectHands(int count) {
		Collections.sort(handValues);
		// The cast makes this remove by value rather than by index.
		handValues.remove((Integer) count);
		handValues.add(0, count);
		for (int j = 0; j < handButtons.size; j++) {
			// A value of 1 gets the singular text; the others are formatted into N_HANDS.
			if (((Integer) handValues.get(j)) == 1)
				((HandButton)handButtons.get(j)).setText(I18nManager.getInstance().translate("1_HAND"));
			else
				((HandButton)handButtons.get(j)).setText(I18nManager.getInstance().format("N_HANDS", new Object[] { handValues.get(j) }));
			if (j > 0)
				((HandButton)handButtons.get(j)).setVisible(false);
		}
		handImage.setDrawable(handDownNormalDrawable);
	}
	
	public void showFirstButton() {
		((HandButton)handButtons.get(0)).enable();
	}
	
	public void hideFirstButton() {
		((HandButton)handButtons.get(0)).disable();
	}
}
