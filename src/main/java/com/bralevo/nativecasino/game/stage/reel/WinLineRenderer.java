/*
 * Supplies HotNumberBoard with the payline markers for this game. Each line takes its texture from
 * the asset cache and a colour code from colorHexes. Switches on Payline choose a row fraction and
 * a horizontal offset for each line.
 */
package com.bralevo.nativecasino.game.stage.reel;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.clovergold.model.Payline;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.game.model.PayLine;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;

public class WinLineRenderer extends HotNumberBoard {

	public WinLineRenderer(int width, int height, float originX, float originY) {
		super(width, height, originX, originY, Payline.values(), CloverGoldAssets.getInstance(), Services.getFontAssets());
	}

	@Override
	protected Texture getCellImage(PayLine line) {
		return CloverGoldAssets.getInstance().getPaylineTexture(line.getLineIndex());
	}

	@Override
	protected String getCellLabel(PayLine line) {
		return colorHexes[line.getLineIndex()];
	}

	@Override
	protected float getCellRow(PayLine line) {
		// Returns a fraction of the board height in sixths: 1/2 for the large first group, then
		// 5/6, 2/3 and 1/3, with 1/6 for LINE_3 and any line not listed.
		switch ((Payline) line) {
			case LINE_1: case LINE_4: case LINE_5: case LINE_8:
			case LINE_9: case LINE_10: case LINE_11:
			case LINE_18: case LINE_19: case LINE_20:
			case LINE_21: case LINE_22: case LINE_23:
			case LINE_24: case LINE_25:
				return 1f/2;
			case LINE_2:
				return 5f/6;
			case LINE_6: case LINE_12: case LINE_14: case LINE_16:
				return 2f/3;
			case LINE_7: case LINE_13: case LINE_15: case LINE_17:
				return 1f/3;
			case LINE_3: default:
				return 1f/6;
		}
	}

	@Override
	protected float getCellOffset(PayLine item, float cellWidth) {
		// Picks one of three placements: the font config's win line width from the left, half a
		// cell, or a cell width minus the dialog config's win line width; for example, cellWidth
		// 120 gives 60 in the middle case.
		switch ((Payline) item) {
			case LINE_7: case LINE_15: case LINE_17: case LINE_4:
			case LINE_18: case LINE_20: case LINE_23: case LINE_25:
			case LINE_12:
				return Services.getFontAssets().winLineWidth;
			case LINE_1: case LINE_8: case LINE_9: case LINE_10:
			case LINE_11: case LINE_3: case LINE_2:
				return 0.5f * cellWidth;
			case LINE_13: case LINE_5: case LINE_14: case LINE_16:
			case LINE_6: default:
				return cellWidth - Services.getDialogAssets().winLineWidth;
		}
	}

	/**
	 * Indexed by getLineIndex, so the 25 entries cover indices 0 to 24, and any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] colorHexes = { "ffde00", "02a700", "1ae500", "00baff", "a900ff",
			"0100ec", "f100f0", "ff9600", "ff0700", "a68d3d", "8402fa", "d951f7", "30ee82", "ffb25d",
			"e883e0", "ffe96c", "d93233", "8a6538", "97d64a", "d7004b", "91d800", "7adbf8", "49ff4a",
			"77b977", "ff77cc"
	};
}
