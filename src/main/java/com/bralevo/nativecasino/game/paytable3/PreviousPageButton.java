/*
 * Back arrow: hides the current page, steps pageIndex down and shows the new page, wrapping from
 * the first page to the last.
 */
package com.bralevo.nativecasino.game.paytable3;

import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;

class PreviousPageButton extends ThreeStateButton {
	final PaytableScreen screen;

	PreviousPageButton(PaytableScreen screen, String normalTexture, String downTexture, String disabledTexture, GameAssetLoader assetLoader) {
		super(normalTexture, downTexture, disabledTexture, assetLoader);
		this.screen = screen;
	}

	@Override
	protected void onClick() {
		SlotSoundManager.getInstance().playButton();
		screen.pages.get(screen.pageIndex).setVisible(false);
		screen.pageIndex--;
		// From index 0 the index becomes -1 and wraps to size - 1, which is 4 with five pages. The
		// old page is hidden first, so only the new one stays visible.
		if (screen.pageIndex < 0) {
			screen.pageIndex = screen.pages.size() - 1;
		}
		screen.pages.get(screen.pageIndex).setVisible(true);
	}
}
