package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Board of twenty buttons chosen through a colour-coded touch mask. It keeps track of which
 * positions already show a prize.
 */
public class MagicSevenBoard extends Group {
	/** Indices of the buttons whose prizes are already shown on the board */
	ArrayList revealedIndices;
	/** Stores the index of the button pressed by the user, -1 otherwise */
	int pressedIndex = -1;
	/** Colours of the touch mask image; the position of each colour is the index of its button */
	private static final String[] colorCodes = new String[] {
		"ffcc00",
		"38843a",
		"613884",
		"843883",
		"843838",
		"845c38",
		"e26a00",
		"0500e2",
		"c85e00",
		"007fc8",
		"00c805",
		"6563b1",
		"cc8d55",
		"a84f00",
		"cc5f5f",
		"552154",
		"6200b6",
		"749874",
		"00f206",
		"003dc8"
	};
	private com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens layout;
	private ColorLookup hitMap;
	SpinAnimationActor effects;
	/** For quick access to the view of each revealed prize icon */
	private HashMap prizeWidgets;
	
	public MagicSevenBoard(Pixmap palette, Array buttons, SelectionListener listener) {
		this.layout = Services.getDialogAssets();
		// A gatekeeper that reports index based on captured pixel colors
		Map colorMap = new HashMap();
		// Index i maps to colorCodes[i], so reordering the array renumbers every button for
		// buttonX, buttonY and the button list.
		for (int i = 0; i < colorCodes.length; i++) {
			colorMap.put(new ColorKey(colorCodes[i]), i);
		}
		hitMap = new ColorLookup(palette, colorMap);
		// A house for overlays of selection animation
		effects = new SpinAnimationActor();
		addActor(effects);
		// Information collections
		prizeWidgets = new HashMap();
		revealedIndices = new ArrayList();
		// Touch handling for the track buttons
		addListener(new BoardClickListener(this, buttons, listener));
	}
	
	public void reset() {
		for (Object prizeView : prizeWidgets.values()) {
			((PrizeView)prizeView).remove();
		}
		prizeWidgets.clear();
		revealedIndices.clear();
	}
	
	/**
	 * Returns -1 when the colour under the point is not one of colorCodes, for example between
	 * buttons.
	 */
	public int indexAt(float x, float y) {
		Integer index = (Integer)hitMap.valueAt(x, y);
		return index == null ? -1 : index;
	}
	
	public void showPrize(BonusPrizeInfo prize, int index, long winAmount) {
		// The index is recorded before the widget is placed, and the selection animation is
		// stopped once the prize is on the board.
		revealedIndices.add(index);
		placePrize(prize, index, winAmount);
		effects.stop();
	}
	
	/** Adds a visual representation of a prize to the game board */
	private void placePrize(BonusPrizeInfo prize, int position, long winAmount) {
		PrizeView widget = new PrizeView(prize, winAmount);
		// Uses the same offset as the selection animation, so the prize is centred where that
		// animation played; the casts truncate to whole pixels.
		widget.setPosition((int)(buttonX(position) - getX() - widget.getWidth() / 2f), (int)(buttonY(position) - getY() - widget.getHeight() / 2f));
		addActor(widget);
		prizeWidgets.put(position, widget);
	}

	/** Opens all unrevealed prizes at the end of the feature */
	public void showRemaining(ArrayList bonusPrizes, long totalPrize) {
		for (int i = 0; i < bonusPrizes.size(); i++) {
			// Keys are boxed Integers from placePrize, so containsKey(i) finds positions already
			// revealed. List index i is taken as the button index.
			if (!prizeWidgets.containsKey(i)) {
				placePrize((BonusPrizeInfo)bonusPrizes.get(i), i, totalPrize);
				((PrizeView)prizeWidgets.get(i)).dim();
			}
		}
	}
	
	/**
	 * X positions mirror around the middle: 0-8 run from X5 to X1 and back, and 9-19 run from X6
	 * to X10 and back. Index 14, and any index outside 0-19, falls through to X11.
	 */
	public int buttonX(int index) {
		switch (index) {
		case 4:
			return layout.magicSevenButtonX1;
		case 3:
		case 5:
			return layout.magicSevenButtonX2; 
		case 2:
		case 6:
			return layout.magicSevenButtonX3;
		case 1:
		case 7:
			return layout.magicSevenButtonX4;
		case 0:
		case 8:
			return layout.magicSevenButtonX5;
		case 13:
		case 15:
			return layout.magicSevenButtonX10;
		case 12:
		case 16:
			return layout.magicSevenButtonX9;
		case 11:
		case 17:
			return layout.magicSevenButtonX8;
		case 10:
		case 18:
			return layout.magicSevenButtonX7;
		case 9:
		case 19:
			return layout.magicSevenButtonX6;
		default:
			return layout.magicSevenButtonX11;
		}
	}

	/**
	 * Rows: 0, 1 and 17-19 share Y1, and pairs 2/16 to 6/12 take Y2 to Y6. Indices 7-11, 14 and
	 * any other index take Y7.
	 */
	public int buttonY(int index) {
		switch (index) {
		case 0:
		case 1:
		case 17:
		case 18:
		case 19:
			return layout.magicSevenButtonY1;
		case 2:
		case 16:
			return layout.magicSevenButtonY2;
		case 3:
		case 15:
			return layout.magicSevenButtonY3;
		case 4:
		case 14:
			return layout.magicSevenButtonY4;
		case 5:
		case 13:
			return layout.magicSevenButtonY5;
		case 6:
		case 12:
			return layout.magicSevenButtonY6;
		default:
			return layout.magicSevenButtonY7;
		}
	}
}
